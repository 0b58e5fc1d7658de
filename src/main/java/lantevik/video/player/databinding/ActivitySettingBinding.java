/*
 * Wraps the activity_setting layout so a screen can reach its fourteen views through final fields:
 * a toolbar, an ImageView, seven LinearLayout rows and five TextViews, all under a LinearLayout
 * root. Both inflate overloads finish in bind, which is also the entry point when a root view
 * already exists. bind resolves the views one by one in a fixed order and builds an instance only
 * once every lookup has succeeded, so the fields can be used without null checks.
 */
package lantevik.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import lantevik.video.player.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDarkMode;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llNotifications;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llPrivacyData;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCachesize;

  @NonNull
  public final TextView tvClassic;

  @NonNull
  public final TextView tvDark;

  @NonNull
  public final TextView tvDarkBlue;

  @NonNull
  public final TextView tvDarkGrey;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDarkMode,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llCache,
      @NonNull LinearLayout llNotifications, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llPrivacyData, @NonNull LinearLayout llService,
      @NonNull LinearLayout llTerms, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvCachesize, @NonNull TextView tvClassic, @NonNull TextView tvDark,
      @NonNull TextView tvDarkBlue, @NonNull TextView tvDarkGrey) {
    this.rootView = rootView;
    this.ivDarkMode = ivDarkMode;
    this.llAbout = llAbout;
    this.llCache = llCache;
    this.llNotifications = llNotifications;
    this.llPrivacy = llPrivacy;
    this.llPrivacyData = llPrivacyData;
    this.llService = llService;
    this.llTerms = llTerms;
    this.toolbar = toolbar;
    this.tvCachesize = tvCachesize;
    this.tvClassic = tvClassic;
    this.tvDark = tvDark;
    this.tvDarkBlue = tvDarkBlue;
    this.tvDarkGrey = tvDarkGrey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens in the next step so that bind always
    // receives the layout's own root rather than the parent. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read which id failed.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view ends the block without checking
      // later views, so only one missing id is ever reported per call.
      id = R.id.iv_dark_mode;
      ImageView ivDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkMode == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_cache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_notifications;
      LinearLayout llNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llNotifications == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_privacy_data;
      LinearLayout llPrivacyData = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyData == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_terms;
      LinearLayout llTerms = ViewBindings.findChildViewById(rootView, id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cachesize;
      TextView tvCachesize = ViewBindings.findChildViewById(rootView, id);
      if (tvCachesize == null) {
        break missingId;
      }

      id = R.id.tv_classic;
      TextView tvClassic = ViewBindings.findChildViewById(rootView, id);
      if (tvClassic == null) {
        break missingId;
      }

      id = R.id.tv_dark;
      TextView tvDark = ViewBindings.findChildViewById(rootView, id);
      if (tvDark == null) {
        break missingId;
      }

      id = R.id.tv_dark_blue;
      TextView tvDarkBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkBlue == null) {
        break missingId;
      }

      id = R.id.tv_dark_grey;
      TextView tvDarkGrey = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkGrey == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the NullPointerException below.
      return new ActivitySettingBinding((LinearLayout) rootView, ivDarkMode, llAbout, llCache,
          llNotifications, llPrivacy, llPrivacyData, llService, llTerms, toolbar, tvCachesize,
          tvClassic, tvDark, tvDarkBlue, tvDarkGrey);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing tv_dark
    // yields a message ending in id/tv_dark, prefixed by the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
