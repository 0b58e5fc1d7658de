/*
 * Gives typed access to the views of the login dialog layout: four text buttons, a user-agreement
 * button, a check box, a content column, phone and password fields and a top image. Callers either
 * inflate the layout through an inflate method or pass an already inflated root to bind. Both
 * paths end in bind, which looks up every required child by id before it builds the object. The
 * fields are final and set once, so a binding either holds every view or is never created.
 */
package lantevik.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lantevik.video.player.R;

public final class DialogLoginBinding implements ViewBinding {
    /**
     * The layout's top view, which getRoot returns; the cast in bind requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnForget;

    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final TextView btnPrivate;

    @NonNull
    public final TextView btnSend;

    @NonNull
    public final TextView btnUserAgree;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final EditText editPhone;

    @NonNull
    public final EditText editPwd;

    @NonNull
    public final ImageView imgTop;

    /**
     * Reached only from bind after every lookup has succeeded, so no argument is null.
     */
    private DialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnForget,
        @NonNull TextView btnLogin, @NonNull TextView btnPrivate, @NonNull TextView btnSend,
        @NonNull TextView btnUserAgree, @NonNull CheckBox checkbox,
        @NonNull LinearLayout contentLayout, @NonNull EditText editPhone,
        @NonNull EditText editPwd, @NonNull ImageView imgTop) {
      this.rootView = rootView;
      this.btnForget = btnForget;
      this.btnLogin = btnLogin;
      this.btnPrivate = btnPrivate;
      this.btnSend = btnSend;
      this.btnUserAgree = btnUserAgree;
      this.checkbox = checkbox;
      this.contentLayout = contentLayout;
      this.editPhone = editPhone;
      this.editPwd = editPwd;
      this.imgTop = imgTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * With no parent, the root gets no layout parameters from a container and is attached nowhere.
     */
    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false makes inflate return the layout's own root rather than the parent, so bind
      // gets the right view. The parent is still passed so that layout parameters can be built for
      // the root.
      View root = inflater.inflate(R.layout.dialog_login, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Looks up ten children in a fixed order and throws on the first one that is absent. For
     * example, if both btn_login and edit_pwd are missing, the message names only btn_login.
     */
    @NonNull
    public static DialogLoginBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        // id is set before each lookup so that after a break it still holds the id that failed.
        id = R.id.btn_forget;
        TextView btnForget = ViewBindings.findChildViewById(rootView, id);
        if (btnForget == null) {
          break missingId;
        }

        id = R.id.btn_login;
        TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin == null) {
          break missingId;
        }

        id = R.id.btn_private;
        TextView btnPrivate = ViewBindings.findChildViewById(rootView, id);
        if (btnPrivate == null) {
          break missingId;
        }

        id = R.id.btn_send;
        TextView btnSend = ViewBindings.findChildViewById(rootView, id);
        if (btnSend == null) {
          break missingId;
        }

        id = R.id.btn_user_agree;
        TextView btnUserAgree = ViewBindings.findChildViewById(rootView, id);
        if (btnUserAgree == null) {
          break missingId;
        }

        id = R.id.checkbox;
        CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
        if (checkbox == null) {
          break missingId;
        }

        id = R.id.content_layout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.edit_phone;
        EditText editPhone = ViewBindings.findChildViewById(rootView, id);
        if (editPhone == null) {
          break missingId;
        }

        id = R.id.edit_pwd;
        EditText editPwd = ViewBindings.findChildViewById(rootView, id);
        if (editPwd == null) {
          break missingId;
        }

        id = R.id.img_top;
        ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
        if (imgTop == null) {
          break missingId;
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new DialogLoginBinding((ConstraintLayout) rootView, btnForget, btnLogin, btnPrivate,
            btnSend, btnUserAgree, checkbox, contentLayout, editPhone, editPwd, imgTop);
      }
      // Reached only through a break; getResourceName turns the numeric id into its resource name
      // for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
