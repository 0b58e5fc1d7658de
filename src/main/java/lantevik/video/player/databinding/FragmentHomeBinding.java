/*
 * Gives typed access to the home fragment layout: a banner container, a close image, an
 * empty-state frame, a progress bar and a recycler view. Both inflate methods end in bind, which
 * resolves every child by id under the given root. Only after all five are found does it call the
 * private constructor, so no field is ever null.
 */
package lantevik.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lantevik.video.player.R;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The RelativeLayout at the top of the layout; getRoot returns it, and bind casts the incoming
     * root to this type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final FrameLayout flEmpty;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RecyclerView rv;

    /**
     * Called only by bind once all five lookups have returned views.
     */
    private FragmentHomeBinding(@NonNull RelativeLayout rootView,
        @NonNull FrameLayout bannerContainer, @NonNull ImageView btnClose,
        @NonNull FrameLayout flEmpty, @NonNull ProgressBar pb, @NonNull RecyclerView rv) {
      this.rootView = rootView;
      this.bannerContainer = bannerContainer;
      this.btnClose = btnClose;
      this.flEmpty = flEmpty;
      this.pb = pb;
      this.rv = rv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // With false, inflate returns the layout root, which bind needs, and not the parent. The
      // parent still supplies layout parameters.
      View root = inflater.inflate(R.layout.fragment_home, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Checks banner_container, btn_close, fl_empty, pb and rv in that order and stops at the first
     * that is absent. If only rv is missing, the first four lookups succeed and the exception
     * names rv.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        // Assigning id before each lookup keeps the failing id available after the break.
        id = R.id.banner_container;
        FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
        if (bannerContainer == null) {
          break missingId;
        }

        id = R.id.btn_close;
        ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) {
          break missingId;
        }

        id = R.id.fl_empty;
        FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
        if (flEmpty == null) {
          break missingId;
        }

        id = R.id.pb;
        ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
        if (pb == null) {
          break missingId;
        }

        id = R.id.rv;
        RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
        if (rv == null) {
          break missingId;
        }

        // A root that is not a RelativeLayout causes a ClassCastException here.
        return new FragmentHomeBinding((RelativeLayout) rootView, bannerContainer, btnClose,
            flEmpty, pb, rv);
      }
      // Runs only after a break, and turns the failing id into its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
