/*
 * Gives typed access to a recent-item row rooted in a LinearLayout. The row has play and trash
 * images, a list row container, a native ad container and date and title texts. Both inflate
 * methods end in bind, which finds all six children by id under the root before it calls the
 * private constructor. A binding therefore always holds all six views.
 */
package lantevik.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lantevik.video.player.R;

public final class ItemRecentBinding implements ViewBinding {
    /**
     * The LinearLayout at the top of the row, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivTrash;

    /**
     * Found by id under the root, so unlike rootView it is a nested RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlList;

    @NonNull
    public final RelativeLayout rlNativeAd;

    @NonNull
    public final TextView tvListDate;

    @NonNull
    public final TextView tvListTitle;

    /**
     * Reached only from bind once every lookup has succeeded.
     */
    private ItemRecentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
        @NonNull ImageView ivTrash, @NonNull RelativeLayout rlList,
        @NonNull RelativeLayout rlNativeAd, @NonNull TextView tvListDate,
        @NonNull TextView tvListTitle) {
      this.rootView = rootView;
      this.ivPlay = ivPlay;
      this.ivTrash = ivTrash;
      this.rlList = rlList;
      this.rlNativeAd = rlNativeAd;
      this.tvListDate = tvListDate;
      this.tvListTitle = tvListTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // With false, inflate returns the row root, which bind expects, instead of the parent, and
      // the parent still supplies layout parameters.
      View root = inflater.inflate(R.layout.item_recent, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Checks iv_play, iv_trash, rl_list, rl_native_ad, tv_list_date and tv_list_title in that
     * order. The first one absent is named, so if rl_native_ad and tv_list_title are both missing,
     * only rl_native_ad is reported.
     */
    @NonNull
    public static ItemRecentBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        // id is updated before each lookup so the failure path reports the right view.
        id = R.id.iv_play;
        ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
        if (ivPlay == null) {
          break missingId;
        }

        id = R.id.iv_trash;
        ImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
        if (ivTrash == null) {
          break missingId;
        }

        id = R.id.rl_list;
        RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
        if (rlList == null) {
          break missingId;
        }

        id = R.id.rl_native_ad;
        RelativeLayout rlNativeAd = ViewBindings.findChildViewById(rootView, id);
        if (rlNativeAd == null) {
          break missingId;
        }

        id = R.id.tv_list_date;
        TextView tvListDate = ViewBindings.findChildViewById(rootView, id);
        if (tvListDate == null) {
          break missingId;
        }

        id = R.id.tv_list_title;
        TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvListTitle == null) {
          break missingId;
        }

        // A root that is not a LinearLayout causes a ClassCastException here.
        return new ItemRecentBinding((LinearLayout) rootView, ivPlay, ivTrash, rlList, rlNativeAd,
            tvListDate, tvListTitle);
      }
      // Runs only after a break, and builds the message from the failing id's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
