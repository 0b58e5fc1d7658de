/*
 * Base for dialog fragments: it supplies a title-less Dialog filled with a subclass layout, then
 * sizes and places its window. onCreateDialog sets the content from getLayoutId and calls initView
 * so the subclass can find its views. onStart reads the overridable set methods and applies width,
 * height, gravity, dim amount and outside-touch cancelling to the window attributes. Subclasses
 * change these only by overriding those methods, and sizes are fractions of the default display.
 */
package lantevik.video.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import lantevik.video.player.activity.MyApplication;

public abstract class BaseDialog extends DialogFragment implements BaseInitDialog {
    /**
     * These fields keep their defaults whenever a subclass override returns zero: 80 percent
     * width, wrap-content height and centred gravity.
     */
    private float widthPercent = 0.8f;
    private float heightPercent = 0f;
    private float transparency = 0.6f;
    private int gravity = Gravity.CENTER;

    protected Dialog dialog;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayoutId());
        // This true is replaced in onStart by setCanceledOnTouchOutside, which returns false
        // unless overridden.
        dialog.setCanceledOnTouchOutside(true);
        // initView runs after the content view is set, so subclasses can look up their views in
        // the given dialog.
        initView(dialog);
        return dialog;
    }

    protected abstract Integer getLayoutId();

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Each helper copies a non-zero override into its field. transparency is the exception: it
        // is always copied, so returning zero there turns dimming off.
        widthPercent();
        heightPercent();
        initGravity();
        transparency();
        setCanceled();
        // For example, on a display 1080 pixels wide, the default width fraction 0.8 gives a
        // window 864 pixels wide. A zero height fraction lets the height wrap its content.
        attributes.height = heightPercent == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (getScreenHeight() * heightPercent);
        attributes.width = widthPercent != 0 ? (int) (getScreenWidth() * widthPercent) : ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = gravity;
        attributes.dimAmount = transparency;
        attributes.horizontalMargin = 0f;
        attributes.verticalMargin = 0f;
        attributes.x = 0;
        attributes.y = 0;
        attributes.alpha = 1;
        // Zero clears any window animation set by a style, so these dialogs open without one.
        attributes.windowAnimations = 0;
        window.setAttributes(attributes);
    }

    private int getMaxHeight() {
        return Math.min(dialog.getWindow().getAttributes().height, (int) (getScreenHeight() * 0.7));
    }

    private void setCanceled() {
        dialog.setCanceledOnTouchOutside(setCanceledOnTouchOutside());
    }

    private void initGravity() {
        if (setGravity() != 0) {
            gravity = setGravity();
        }
    }

    private void widthPercent() {
        if (setWidthPercent() != 0) {
            widthPercent = setWidthPercent();
        }
    }

    private void heightPercent() {
        if (setHeightPercent() != 0) {
            heightPercent = setHeightPercent();
        }
    }

    private void transparency() {
        transparency = setTransparency();
    }

    /**
     * A subclass returning 0 keeps the current gravity.
     */
    protected int setGravity() {
        return Gravity.CENTER;
    }

    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    protected float setWidthPercent() {
        return 0;
    }

    protected float setHeightPercent() {
        return 0;
    }

    protected float setTransparency() {
        return 0.6f;
    }

    public int getScreenWidth() {
        WindowManager wm = (WindowManager) MyApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public int getScreenHeight() {
        WindowManager wm = (WindowManager) MyApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //noinspection ConstantConditions
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Makes the dialog non-cancelable and consumes every back key event, both press and release,
     * so only the dialog's own buttons close it. It uses the dialog field, so call it from
     * initView or later.
     */
    protected void setBanBackBtn() {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
}
