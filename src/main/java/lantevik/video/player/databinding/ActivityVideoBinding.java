/*
 * Binds the activity_video layout, exposing its RelativeLayout root and seven views: three
 * ImageViews, a CustomPlayerView, a SmoothProgressBar, an inner RelativeLayout and a TextView.
 * Inflation goes through an inflate overload into bind, or a caller with an existing root calls
 * bind directly. bind fetches each view by id and leaves a labeled block at the first null, so
 * only a full set of lookups yields an instance. Otherwise it throws a NullPointerException naming
 * the missing id.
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
import androidx.nemosofts.view.SmoothProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lantevik.video.player.R;
import lantevik.video.player.utils.player.CustomPlayerView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exoResize;

  @NonNull
  public final ImageView ivBackPlayer;

  @NonNull
  public final ImageView ivBatteryInfo;

  @NonNull
  public final CustomPlayerView nSoftsPlayerView;

  @NonNull
  public final SmoothProgressBar pbPlayer;

  @NonNull
  public final RelativeLayout rlPlayerMovieTop;

  @NonNull
  public final TextView tvPlayerTitle;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView exoResize,
      @NonNull ImageView ivBackPlayer, @NonNull ImageView ivBatteryInfo,
      @NonNull CustomPlayerView nSoftsPlayerView, @NonNull SmoothProgressBar pbPlayer,
      @NonNull RelativeLayout rlPlayerMovieTop, @NonNull TextView tvPlayerTitle) {
    this.rootView = rootView;
    this.exoResize = exoResize;
    this.ivBackPlayer = ivBackPlayer;
    this.ivBatteryInfo = ivBatteryInfo;
    this.nSoftsPlayerView = nSoftsPlayerView;
    this.pbPlayer = pbPlayer;
    this.rlPlayerMovieTop = rlPlayerMovieTop;
    this.tvPlayerTitle = tvPlayerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is this layout's root. When
    // attachToParent is true, the parent, which must then be non-null, receives it through
    // addView.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.exo_resize;
      ImageView exoResize = ViewBindings.findChildViewById(rootView, id);
      if (exoResize == null) {
        break missingId;
      }

      id = R.id.iv_back_player;
      ImageView ivBackPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPlayer == null) {
        break missingId;
      }

      id = R.id.iv_battery_info;
      ImageView ivBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryInfo == null) {
        break missingId;
      }

      id = R.id.nSoftsPlayerView;
      // The lookup's return type is taken from the assignment target, so a view with this id but
      // another class fails with ClassCastException rather than reaching the null check.
      CustomPlayerView nSoftsPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (nSoftsPlayerView == null) {
        break missingId;
      }

      id = R.id.pb_player;
      SmoothProgressBar pbPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayer == null) {
        break missingId;
      }

      id = R.id.rl_player_movie_top;
      RelativeLayout rlPlayerMovieTop = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayerMovieTop == null) {
        break missingId;
      }

      id = R.id.tv_player_title;
      TextView tvPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTitle == null) {
        break missingId;
      }

      // Every field is known non-null here; the root must be a RelativeLayout for the cast to
      // pass.
      return new ActivityVideoBinding((RelativeLayout) rootView, exoResize, ivBackPlayer,
          ivBatteryInfo, nSoftsPlayerView, pbPlayer, rlPlayerMovieTop, tvPlayerTitle);
    }
    // Turns the failing id into its full resource name so the message is readable, for example one
    // ending in id/pb_player when that bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
