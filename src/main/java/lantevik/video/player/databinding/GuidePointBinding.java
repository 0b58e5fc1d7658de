/*
 * Binds a layout whose only view is an ImageView, so the root and pointImage are the same object
 * and bind does no id lookups.
 */
package lantevik.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lantevik.video.player.R;

public final class GuidePointBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView pointImage;

    private GuidePointBinding(@NonNull ImageView rootView, @NonNull ImageView pointImage) {
      this.rootView = rootView;
      this.pointImage = pointImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
      return rootView;
    }

    @NonNull
    public static GuidePointBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidePointBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.guide_point, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static GuidePointBinding bind(@NonNull View rootView) {
      // A cast of null does not throw in Java, so without this check a null root would produce a
      // binding with null fields.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // The root itself is the point image, so it is cast rather than searched for; a root that is
      // not an ImageView throws ClassCastException.
      ImageView pointImage = (ImageView) rootView;

      return new GuidePointBinding((ImageView) rootView, pointImage);
    }
}
