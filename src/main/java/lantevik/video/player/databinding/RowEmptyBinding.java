/*
 * Binds the row_empty layout to typed fields, so callers reach its image, retry container,
 * progress bar and two text views without repeated lookups. Both inflate methods end in bind. bind
 * looks up each required child by ID in a fixed order and builds the binding only when all five
 * exist. The root returned by getRoot must itself be a LinearLayout.
 */
package lantevik.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lantevik.video.player.R;

public final class RowEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final LinearLayout llEmptyTry;

    @NonNull
    public final ProgressBar pbEmpty;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvEmptyMsg;

    private RowEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
                            @NonNull LinearLayout llEmptyTry, @NonNull ProgressBar pbEmpty, @NonNull TextView tvEmpty,
                            @NonNull TextView tvEmptyMsg) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.llEmptyTry = llEmptyTry;
        this.pbEmpty = pbEmpty;
        this.tvEmpty = tvEmpty;
        this.tvEmptyMsg = tvEmptyMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent is passed so its layout params apply to the root, but attachment is left
        // false and done by addView below only when asked. attachToParent true with a null parent
        // therefore throws a NullPointerException.
        View root = inflater.inflate(R.layout.row_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowEmptyBinding bind(@NonNull View rootView) {
        // id holds the ID being checked, so after a break out of the labeled block the error
        // message can name the first view that was not found.
        int id;
        missingId: {
            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.ll_empty_try;
            LinearLayout llEmptyTry = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyTry == null) {
                break missingId;
            }

            id = R.id.pb_empty;
            ProgressBar pbEmpty = ViewBindings.findChildViewById(rootView, id);
            if (pbEmpty == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_empty_msg;
            TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyMsg == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type raises
            // ClassCastException here.
            return new RowEmptyBinding((LinearLayout) rootView, ivEmpty, llEmptyTry, pbEmpty, tvEmpty,
                    tvEmptyMsg);
        }
        // Reached only when a lookup returned null. For example, if ll_empty_try is absent,
        // iv_empty is found first and id still holds ll_empty_try, so that resource name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
