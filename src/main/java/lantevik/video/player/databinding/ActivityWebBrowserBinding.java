/*
 * Binds the activity_web_browser layout, giving typed access to eleven views under a
 * RelativeLayout root: a FrameLayout, four ImageViews, a LinearLayout, a ProgressBar, an inner
 * RelativeLayout, a MaterialToolbar, a TextView and a WebView. Callers go through an inflate
 * overload or pass an inflated root straight to bind. bind looks the views up in field order and
 * constructs the binding only after all eleven are found. The first absent id stops the search and
 * is reported by name in a NullPointerException.
 */
package lantevik.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import lantevik.video.player.R;

public final class ActivityWebBrowserBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, as the ViewBinding contract asks.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivNone;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llAdView;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvSearchUrl;

  @NonNull
  public final WebView web;

  /**
   * Reachable only from bind, after every lookup has returned a view.
   */
  private ActivityWebBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flEmpty, @NonNull ImageView ivAdd, @NonNull ImageView ivNone,
      @NonNull ImageView ivOption, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout llAdView, @NonNull ProgressBar pbWeb, @NonNull RelativeLayout rlSearch,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvSearchUrl, @NonNull WebView web) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.ivAdd = ivAdd;
    this.ivNone = ivNone;
    this.ivOption = ivOption;
    this.ivSearchIcon = ivSearchIcon;
    this.llAdView = llAdView;
    this.pbWeb = pbWeb;
    this.rlSearch = rlSearch;
    this.toolbar = toolbar;
    this.tvSearchUrl = tvSearchUrl;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always gets this
    // layout's root. The manual addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBrowserBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress; after a break it still names the view that
    // came back null.
    int id;
    // Breaking out of this block skips the constructor, so no partly filled binding can escape.
    missingId: {
      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_none;
      ImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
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

      id = R.id.pb_web;
      ProgressBar pbWeb = ViewBindings.findChildViewById(rootView, id);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search_url;
      TextView tvSearchUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUrl == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout, or the cast throws a ClassCastException.
      return new ActivityWebBrowserBinding((RelativeLayout) rootView, flEmpty, ivAdd, ivNone,
          ivOption, ivSearchIcon, llAdView, pbWeb, rlSearch, toolbar, tvSearchUrl, web);
    }
    // For a layout without iv_option, fl_empty, iv_add and iv_none are found first, then the
    // iv_option lookup fails. The views after it are never checked, and the message carries the
    // resource name of iv_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
