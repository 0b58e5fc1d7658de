/*
 * Gives typed access to a recent-search row: a close image, a search image and a URL text inside a
 * RelativeLayout that is also the row container. Since the container is the root itself, bind
 * looks up only three children by id. Both inflate methods go through bind.
 */
package lantevik.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lantevik.video.player.R;

public final class ItemRecentSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSearch;

    /**
     * The same object as rootView, because bind assigns the cast root to it.
     */
    @NonNull
    public final RelativeLayout rlListSearch;

    @NonNull
    public final TextView tvSearchUrl;

    /**
     * Called only from bind, once all lookups have succeeded.
     */
    private ItemRecentSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
        @NonNull ImageView ivSearch, @NonNull RelativeLayout rlListSearch,
        @NonNull TextView tvSearchUrl) {
      this.rootView = rootView;
      this.ivClose = ivClose;
      this.ivSearch = ivSearch;
      this.rlListSearch = rlListSearch;
      this.tvSearchUrl = tvSearchUrl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent.
     */
    @NonNull
    public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the returned view the row root, which bind requires.
      View root = inflater.inflate(R.layout.item_recent_search, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Resolves iv_close, iv_search and tv_search_url in order and throws naming the first that is
     * absent.
     */
    @NonNull
    public static ItemRecentSearchBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
          break missingId;
        }

        id = R.id.iv_search;
        ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
        if (ivSearch == null) {
          break missingId;
        }

        // The root carries the row id, so it is cast rather than searched for; a root that is not
        // a RelativeLayout throws ClassCastException before tv_search_url is checked.
        RelativeLayout rlListSearch = (RelativeLayout) rootView;

        id = R.id.tv_search_url;
        TextView tvSearchUrl = ViewBindings.findChildViewById(rootView, id);
        if (tvSearchUrl == null) {
          break missingId;
        }

        return new ItemRecentSearchBinding((RelativeLayout) rootView, ivClose, ivSearch,
            rlListSearch, tvSearchUrl);
      }
      // Reached only through a break, with id holding the failed lookup.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
