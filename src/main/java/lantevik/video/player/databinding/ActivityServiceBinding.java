/*
 * Wraps the activity_service layout in typed references to its root RelativeLayout, a
 * MaterialToolbar and three TextViews. Callers either inflate the layout through an inflate
 * overload, which ends in bind, or hand an already inflated root to bind. bind looks up each
 * required view and throws if one is absent, so a constructed instance never holds a null field.
 * The references are final and fixed at bind time.
 */
package lantevik.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import lantevik.video.player.R;

public final class ActivityServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTitle;

  private ActivityServiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCopy,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params and
    // the manual addView does the attaching. This means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    // id always holds the last resource looked up, so a break leaves it naming the view that was
    // missing. For example, if tv_email is absent, btn_copy and toolbar were found first and the
    // error names tv_email.
    int id;
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityServiceBinding((RelativeLayout) rootView, btnCopy, toolbar, tvEmail,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
