/*
 * Binds the activity_web layout: a RelativeLayout root holding a FrameLayout, a LinearLayout, a
 * ProgressBar, a MaterialToolbar and a WebView, each kept in a final field. The inflate overloads
 * inflate detached, optionally add the root to a parent, and then run bind. bind resolves all five
 * views in order and throws, naming the first id it cannot find.
 */
package lantevik.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import lantevik.video.player.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final LinearLayout llAdView;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView web;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flEmpty,
      @NonNull LinearLayout llAdView, @NonNull ProgressBar pbWeb,
      @NonNull MaterialToolbar toolbar, @NonNull WebView web) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.llAdView = llAdView;
    this.pbWeb = pbWeb;
    this.toolbar = toolbar;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following addView so the view given to bind is the layout root;
    // with attachToParent true, a null parent fails there.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view, skipping the constructor and
    // falling through to the throw.
    missingId: {
      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws before any instance exists.
      return new ActivityWebBinding((RelativeLayout) rootView, flEmpty, llAdView, pbWeb, toolbar,
          web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
