/*
 * Gives typed access to a saved-site row: a favicon image, a trash image and a name text inside a
 * RelativeLayout that also serves as the row container. bind, called by both inflate methods,
 * looks up the three children by id and reuses the root for the container.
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

public final class ItemWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivWebFavicon;

    @NonNull
    public final ImageView ivWebTrash;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final RelativeLayout rlWeb;

    @NonNull
    public final TextView tvWebName;

    /**
     * Reached only from bind, with every view already found.
     */
    private ItemWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWebFavicon,
        @NonNull ImageView ivWebTrash, @NonNull RelativeLayout rlWeb,
        @NonNull TextView tvWebName) {
      this.rootView = rootView;
      this.ivWebFavicon = ivWebFavicon;
      this.ivWebTrash = ivWebTrash;
      this.rlWeb = rlWeb;
      this.tvWebName = tvWebName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemWebBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent.
     */
    @NonNull
    public static ItemWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false returns the row root rather than the parent, and bind needs that root.
      View root = inflater.inflate(R.layout.item_web, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Checks iv_web_favicon, iv_web_trash and tv_web_name in that order and throws naming the
     * first one missing.
     */
    @NonNull
    public static ItemWebBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.iv_web_favicon;
        ImageView ivWebFavicon = ViewBindings.findChildViewById(rootView, id);
        if (ivWebFavicon == null) {
          break missingId;
        }

        id = R.id.iv_web_trash;
        ImageView ivWebTrash = ViewBindings.findChildViewById(rootView, id);
        if (ivWebTrash == null) {
          break missingId;
        }

        // The root is the row container, so it is cast instead of looked up; a root that is not a
        // RelativeLayout throws ClassCastException here.
        RelativeLayout rlWeb = (RelativeLayout) rootView;

        id = R.id.tv_web_name;
        TextView tvWebName = ViewBindings.findChildViewById(rootView, id);
        if (tvWebName == null) {
          break missingId;
        }

        return new ItemWebBinding((RelativeLayout) rootView, ivWebFavicon, ivWebTrash, rlWeb,
            tvWebName);
      }
      // Only a failed lookup reaches this point.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
