/*
 * Gives typed access to the web home layout: an empty-state frame, a search icon, an ad container
 * column, a progress bar, a search bar row, a recycler view and a search URL text. Callers inflate
 * through either inflate method or bind an existing root. bind resolves all seven children by id
 * before building the object. The ids fl_empty, pb and rv are also used by the home fragment
 * layout, and each binding resolves them only under its own root.
 */
package lantevik.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lantevik.video.player.R;

public final class FragmentHomeWebBinding implements ViewBinding {
    /**
     * The layout's top RelativeLayout, exposed through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flEmpty;

    @NonNull
    public final ImageView ivSearchIcon;

    @NonNull
    public final LinearLayout llAdView;

    @NonNull
    public final ProgressBar pb;

    /**
     * A RelativeLayout found by id under the root, so it is a different object from rootView.
     */
    @NonNull
    public final RelativeLayout rlSearchMain;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvSearchUrl;

    /**
     * Called only from bind, after all seven lookups have succeeded.
     */
    private FragmentHomeWebBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flEmpty,
        @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llAdView, @NonNull ProgressBar pb,
        @NonNull RelativeLayout rlSearchMain, @NonNull RecyclerView rv,
        @NonNull TextView tvSearchUrl) {
      this.rootView = rootView;
      this.flEmpty = flEmpty;
      this.ivSearchIcon = ivSearchIcon;
      this.llAdView = llAdView;
      this.pb = pb;
      this.rlSearchMain = rlSearchMain;
      this.rv = rv;
      this.tvSearchUrl = tvSearchUrl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater) {
      // The result has no parent and no layout parameters from a container.
      return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static FragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the returned view the layout's own root, which bind expects, while the
      // parent still shapes its layout parameters.
      View root = inflater.inflate(R.layout.fragment_home_web, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Checks the seven ids in the order fl_empty, iv_search_icon, ll_adView, pb, rl_search_main,
     * rv, tv_search_url. The first one missing is reported, so if both pb and tv_search_url are
     * absent, only pb is named.
     */
    @NonNull
    public static FragmentHomeWebBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        // The id is stored before each lookup so the failure path can name it.
        id = R.id.fl_empty;
        FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
        if (flEmpty == null) {
          break missingId;
        }

        id = R.id.iv_search_icon;
        ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivSearchIcon == null) {
          break missingId;
        }

        id = R.id.ll_adView;
        LinearLayout llAdView = ViewBindings.findChildViewById(rootView, id);
        if (llAdView == null) {
          break missingId;
        }

        id = R.id.pb;
        ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
        if (pb == null) {
          break missingId;
        }

        id = R.id.rl_search_main;
        RelativeLayout rlSearchMain = ViewBindings.findChildViewById(rootView, id);
        if (rlSearchMain == null) {
          break missingId;
        }

        id = R.id.rv;
        RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
        if (rv == null) {
          break missingId;
        }

        id = R.id.tv_search_url;
        TextView tvSearchUrl = ViewBindings.findChildViewById(rootView, id);
        if (tvSearchUrl == null) {
          break missingId;
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        return new FragmentHomeWebBinding((RelativeLayout) rootView, flEmpty, ivSearchIcon,
            llAdView, pb, rlSearchMain, rv, tvSearchUrl);
      }
      // Reached only by a break from the block above.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
