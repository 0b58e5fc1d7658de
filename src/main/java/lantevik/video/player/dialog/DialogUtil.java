/*
 * Each static method here shows one modal dialog built from the shared dialog_app layout, and no
 * state is kept between calls, so calling a method twice shows two separate dialogs. Every variant
 * follows the same order: it sets the content view, sets the icon and texts, attaches click
 * handlers, makes the window background transparent, sets the window animation, shows the dialog
 * and finally stretches the window to full width. The user's choice reaches the caller in one of
 * two ways: the Exit, Maintenance, DMode and Vpn variants end the Activity with ctx.finish(),
 * while the Upgrade and Trash variants call back through the listener interfaces declared here.
 */
package lantevik.video.player.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import lantevik.video.player.R;
import lantevik.video.player.callback.Callback;

/**
 * Builds each variant of the shared dialog_app layout. Every method builds a new Dialog bound to
 * the given Activity, fills in the icon and text, wires the buttons and then shows it.
 */
public class DialogUtil {

    /**
     * Receives every way of leaving UpgradeDialog except the "do it now" button, which opens a
     * link instead of calling this.
     */
    public interface CancelListener {
        void onCancel();
    }
    /**
     * TrashDialog calls onDelete for the yes button and onCancel for the close and no buttons; a
     * back press or outside tap calls neither, because TrashDialog sets no cancel listener.
     */
    public interface DeleteListener {
        void onDelete();
        void onCancel();
    }

    /**
     * The constructor throws, so the class cannot be instantiated even through reflection; only
     * the static methods are meant to be used.
     */
    private DialogUtil () {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Only the yes button finishes ctx. Close and no just dismiss the dialog, and a back press or
     * outside tap dismisses it by default Dialog behaviour without calling anything.
     */
    public static void ExitDialog(Activity ctx) {
        Dialog dialog = new Dialog(ctx);
        // The title feature must be requested before setContentView; Android throws if a window
        // feature is requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app);
        ImageView iv_icon = dialog.findViewById(R.id.iv_dialog_icon);
        iv_icon.setImageResource(R.drawable.ic_exit);
        TextView tv_title = dialog.findViewById(R.id.tv_dialog_title);
        tv_title.setText(R.string.exit);
        TextView tv_msg = dialog.findViewById(R.id.tv_dialog_msg);
        tv_msg.setText(R.string.sure_exit);

        dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_dialog_no).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_dialog_yes).setOnClickListener(v -> {
            dialog.dismiss();
            ctx.finish();
        });

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame. requireNonNull fails fast here, so the unchecked getWindow() on the next
        // line can rely on a window being present.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource (android.R.color.transparent);
        // The animation style is set before show() so that it also applies to the enter animation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;

        // The width is set after show() so that it replaces the size applied when the window is
        // shown; the result is a dialog as wide as the screen and as tall as its content.
        dialog.show();
        Window window = dialog.getWindow();
        if(window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Maintenance notice. Close, cancel and back (or a tap outside) all finish ctx. The "yes"
     * button and its divider bar are hidden, so the user has no way to continue in the app.
     */
    public static void MaintenanceDialog(Activity ctx) {
        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app);
        ImageView iv_icon = dialog.findViewById(R.id.iv_dialog_icon);
        // The small icon gets the shared error drawable, while the larger background icon set
        // below carries the picture specific to this dialog.
        iv_icon.setImageResource(R.drawable.ic_error);

        TextView tv_title = dialog.findViewById(R.id.tv_dialog_title);
        tv_title.setText(R.string.maintenance);

        TextView tv_msg = dialog.findViewById(R.id.tv_dialog_msg);
        tv_msg.setText(R.string.we_are_performing_scheduled);
        TextView tv_sub_title = dialog.findViewById(R.id.tv_dialog_title_sub);
        // The subtitle and background icon are switched to VISIBLE explicitly; ExitDialog and
        // TrashDialog never touch them and so keep whatever visibility the layout gives them.
        tv_sub_title.setVisibility(View.VISIBLE);
        tv_sub_title.setText(R.string.temporarily_down_for_maintenance);
        ImageView iv_bg_icon = dialog.findViewById(R.id.iv_dialog_icon_bg);
        iv_bg_icon.setVisibility(View.VISIBLE);
        iv_bg_icon.setImageResource(R.drawable.ic_maintenance);

        dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(v -> {
            dialog.dismiss();
            ctx.finish();
        });
        TextView tv_no = dialog.findViewById(R.id.tv_dialog_no);
        // The no button is relabelled to cancel, but it still ends the Activity rather than just
        // closing the dialog.
        tv_no.setText(R.string.cancel);
        tv_no.setOnClickListener(v -> {
            dialog.dismiss();
            ctx.finish();
        });
        TextView tv_yes = dialog.findViewById(R.id.tv_dialog_yes);
        // Hiding both the yes button and the divider bar leaves a single button, so no path
        // returns the user to the Activity.
        tv_yes.setVisibility(View.GONE);
        dialog.findViewById(R.id.vw_dialog_bar).setVisibility(View.GONE);
        // This fires only for back presses and outside taps. The buttons call dismiss(), which
        // does not trigger the cancel listener, so ctx.finish() runs once on any path.
        dialog.setOnCancelListener(d -> ctx.finish());

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource (android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;

        dialog.show();
        Window window = dialog.getWindow();
        if(window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Upgrade prompt. Close, cancel and back (or a tap outside) report to cancelListener without
     * finishing ctx.
     * cancelListener must not be null, because all three handlers call it unconditionally.
     */
    public static void UpgradeDialog(Activity ctx, CancelListener cancelListener) {
        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_app);
        ImageView iv_icon = dialog.findViewById(R.id.iv_dialog_icon);
        iv_icon.setImageResource(R.drawable.ic_error);
        TextView tv_title = dialog.findViewById(R.id.tv_dialog_title);
        tv_title.setText(R.string.upgrade);
        TextView tv_msg = dialog.findViewById(R.id.tv_dialog_msg);
        tv_msg.setText(R.string.its_time_to_upgrade);
        TextView tv_sub_title = dialog.findViewById(R.id.tv_dialog_title_sub);
        tv_sub_title.setVisibility(View.VISIBLE);
        // The subtitle reuses the title string, so the same word shows above and below the icon.
        tv_sub_title.setText(R.string.upgrade);

        ImageView iv_bg_icon = dialog.findViewById(R.id.iv_dialog_icon_bg);
        iv_bg_icon.setVisibility(View.VISIBLE);
        iv_bg_icon.setImageResource(R.drawable.ic_upgrade_svg);

        dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(v -> {
            dialog.dismiss();
            cancelListener.onCancel();
        });
        TextView tv_no = dialog.findViewById(R.id.tv_dialog_no);
        tv_no.setText(R.string.cancel);
        tv_no.setOnClickListener(v -> {
            dialog.dismiss();
            cancelListener.onCancel();
        });
        TextView tv_yes = dialog.findViewById(R.id.tv_dialog_yes);
        tv_yes.setText(R.string.do_it_now);
        // This path dismisses without calling cancelListener, so the caller hears nothing when the
        // user chooses to upgrade.
        tv_yes.setOnClickListener(v -> {
            dialog.dismiss();
            // The target is read from Callback.app_redirect_url at click time, not when the dialog
            // is built, so a value set after the dialog is shown is still used.
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Callback.app_redirect_url)));
        });
        // A back press or outside tap reports as a cancel, the same as the close and no buttons.
        dialog.setOnCancelListener(d -> cancelListener.onCancel());

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource (android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;

        dialog.show();
        Window window = dialog.getWindow();
        if(window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Developer-mode block. It uses the same one-button layout as the maintenance dialog, and its
     * exits and back finish ctx.
     */
    public static void DModeDialog(Activity ctx) {
        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app);
        ImageView iv_icon = dialog.findViewById(R.id.iv_dialog_icon);
        iv_icon.setImageResource(R.drawable.ic_error);

        TextView tv_title = dialog.findViewById(R.id.tv_dialog_title);
        tv_title.setText(R.string.developer_mode);

        TextView tv_msg = dialog.findViewById(R.id.tv_dialog_msg);
        tv_msg.setText(R.string.turn_off_developer_mode);
        TextView tv_sub_title = dialog.findViewById(R.id.tv_dialog_title_sub);
        tv_sub_title.setVisibility(View.VISIBLE);
        tv_sub_title.setText(R.string.developer_mode);
        ImageView iv_bg_icon = dialog.findViewById(R.id.iv_dialog_icon_bg);
        iv_bg_icon.setVisibility(View.VISIBLE);
        iv_bg_icon.setImageResource(R.drawable.ic_coding_development);

        dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(v -> {
            dialog.dismiss();
            ctx.finish();
        });
        TextView tv_no = dialog.findViewById(R.id.tv_dialog_no);
        // Although the label says "try again later", this button finishes ctx just as close does.
        tv_no.setText(R.string.try_again_later);
        tv_no.setOnClickListener(v -> {
            dialog.dismiss();
            ctx.finish();
        });
        TextView tv_yes = dialog.findViewById(R.id.tv_dialog_yes);
        // The same single-button arrangement as MaintenanceDialog: the yes button and the bar are
        // removed.
        tv_yes.setVisibility(View.GONE);
        dialog.findViewById(R.id.vw_dialog_bar).setVisibility(View.GONE);
        // Back and outside taps also end the Activity, so the only way out of this dialog is
        // leaving.
        dialog.setOnCancelListener(d -> ctx.finish());

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource (android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;

        dialog.show();
        Window window = dialog.getWindow();
        if(window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Sniffing notice. It uses the same one-button layout, and its exits and back finish ctx.
     */
    public static void VpnDialog(Activity ctx) {
        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app);
        ImageView iv_icon = dialog.findViewById(R.id.iv_dialog_icon);
        iv_icon.setImageResource(R.drawable.ic_error);

        TextView tv_title = dialog.findViewById(R.id.tv_dialog_title);
        tv_title.setText(R.string.sniffing_detected);

        TextView tv_msg = dialog.findViewById(R.id.tv_dialog_msg);
        tv_msg.setText(R.string.turn_off_all_sniffers_tools);
        TextView tv_sub_title = dialog.findViewById(R.id.tv_dialog_title_sub);
        tv_sub_title.setVisibility(View.VISIBLE);
        tv_sub_title.setText(R.string.sniffing_detected);
        ImageView iv_bg_icon = dialog.findViewById(R.id.iv_dialog_icon_bg);
        iv_bg_icon.setVisibility(View.VISIBLE);
        iv_bg_icon.setImageResource(R.drawable.ic_vpn_network);

        dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(v -> {
            dialog.dismiss();
            ctx.finish();
        });
        TextView tv_no = dialog.findViewById(R.id.tv_dialog_no);
        // Every exit path finishes ctx, as in the other single-button variants.
        tv_no.setText(R.string.cancel);
        tv_no.setOnClickListener(v -> {
            dialog.dismiss();
            ctx.finish();
        });
        TextView tv_yes = dialog.findViewById(R.id.tv_dialog_yes);
        tv_yes.setVisibility(View.GONE);
        dialog.findViewById(R.id.vw_dialog_bar).setVisibility(View.GONE);
        // dismiss() from the buttons does not reach this listener, so finish runs only once per
        // exit.
        dialog.setOnCancelListener(d -> ctx.finish());

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource (android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;

        dialog.show();

        Window window = dialog.getWindow();
        if(window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Confirm-delete prompt that leaves the action to deleteListener. deleteListener must not be
     * null, because each button handler calls it without a check; the subtitle and background icon
     * are left in their layout state.
     */
    public static void TrashDialog(Activity ctx, DeleteListener deleteListener) {
        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app);
        ImageView iv_icon = dialog.findViewById(R.id.iv_dialog_icon);
        iv_icon.setImageResource(R.drawable.ic_trash);
        TextView tv_title = dialog.findViewById(R.id.tv_dialog_title);
        tv_title.setText(R.string.delete);

        TextView tv_msg = dialog.findViewById(R.id.tv_dialog_msg);
        tv_msg.setText(R.string.sure_delete);

        dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(v -> {
            dialog.dismiss();
            deleteListener.onCancel();
        });
        dialog.findViewById(R.id.tv_dialog_no).setOnClickListener(v -> {
            dialog.dismiss();
            deleteListener.onCancel();
        });
        dialog.findViewById(R.id.tv_dialog_yes).setOnClickListener(v -> {
            dialog.dismiss();
            deleteListener.onDelete();
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource (android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;

        dialog.show();
        Window window = dialog.getWindow();
        if(window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
