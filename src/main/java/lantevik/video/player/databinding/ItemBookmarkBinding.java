/*
 * Gives typed access to a bookmark list row: an icon, a title and a URL text, plus the row
 * container. The row container is the root itself, so only three children are looked up by id.
 * Both inflate methods end in bind, which builds the object only when all three are found.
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

public final class ItemBookmarkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBookmark;

    /**
     * Holds the same object as rootView, because bind assigns the cast root to it.
     */
    @NonNull
    public final RelativeLayout rlListBookmark;

    @NonNull
    public final TextView tvBookmarkTitle;

    @NonNull
    public final TextView tvBookmarkUrl;

    /**
     * Called only from bind, with every view already resolved.
     */
    private ItemBookmarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBookmark,
        @NonNull RelativeLayout rlListBookmark, @NonNull TextView tvBookmarkTitle,
        @NonNull TextView tvBookmarkUrl) {
      this.rootView = rootView;
      this.ivBookmark = ivBookmark;
      this.rlListBookmark = rlListBookmark;
      this.tvBookmarkTitle = tvBookmarkTitle;
      this.tvBookmarkUrl = tvBookmarkUrl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent.
     */
    @NonNull
    public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the layout root as the returned view, and bind needs that view, not the
      // parent.
      View root = inflater.inflate(R.layout.item_bookmark, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Looks up iv_bookmark, tv_bookmark_title and tv_bookmark_url in that order and throws naming
     * the first one that is absent.
     */
    @NonNull
    public static ItemBookmarkBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.iv_bookmark;
        ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
        if (ivBookmark == null) {
          break missingId;
        }

        // The row id belongs to the root, so the root is cast instead of searched for; a root that
        // is not a RelativeLayout throws ClassCastException here, before the title lookup.
        RelativeLayout rlListBookmark = (RelativeLayout) rootView;

        id = R.id.tv_bookmark_title;
        TextView tvBookmarkTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvBookmarkTitle == null) {
          break missingId;
        }

        id = R.id.tv_bookmark_url;
        TextView tvBookmarkUrl = ViewBindings.findChildViewById(rootView, id);
        if (tvBookmarkUrl == null) {
          break missingId;
        }

        return new ItemBookmarkBinding((RelativeLayout) rootView, ivBookmark, rlListBookmark,
            tvBookmarkTitle, tvBookmarkUrl);
      }
      // Only a failed lookup leads here; the id is converted to its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
