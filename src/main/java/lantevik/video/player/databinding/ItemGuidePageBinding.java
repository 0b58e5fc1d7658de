/*
 * Gives typed access to a guide page item: a RelativeLayout root holding one image view. bind,
 * which both inflate methods call, finds that image by id and builds the object only when the
 * image is present.
 */
package lantevik.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lantevik.video.player.R;

public final class ItemGuidePageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child view; bind throws instead of building a binding without it.
     */
    @NonNull
    public final ImageView imageView;

    private ItemGuidePageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView) {
      this.rootView = rootView;
      this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true requires a non-null parent.
     */
    @NonNull
    public static ItemGuidePageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false makes inflate return the layout root rather than the parent, and bind needs that
      // root.
      View root = inflater.inflate(R.layout.item_guide_page, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * There is only one lookup, so any failure always names imageView.
     */
    @NonNull
    public static ItemGuidePageBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        return new ItemGuidePageBinding((RelativeLayout) rootView, imageView);
      }
      // Reached only when the image lookup returns null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
