/*
 * Phone-number and verification-code login dialog on top of BaseDialog, which receives its layout
 * from getLayoutId and calls initView with the created Dialog. initView looks up the fields, wires
 * the buttons and builds a 60-second countdown timer. The send button requests a code through
 * SignInClient.sendCode and, on success, locks itself while the timer counts down. The login
 * button checks the inputs, calls SignInClient.login and, on success, notifies dialogCallback and
 * dismisses. onDismiss cancels the timer so it stops updating the button once the dialog is gone.
 */
package lantevik.video.player.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

import lantevik.video.player.R;
import lantevik.video.player.activity.WebActivity;
import signin.SignInClient;

public class LoginDialog extends BaseDialog {

    /**
     * pwdEdit holds the SMS code, not a password; its text is sent under the key "code".
     */
    private TextView phoneEdit, pwdEdit;
    private TextView sendBtn;

    /**
     * This stays null until setDialogCallback is called and is read only after a successful login.
     */
    private DialogCallback dialogCallback;
    private CheckBox checkBox;
    /**
     * This is created in initView, so it is null before then, which is why onDismiss checks it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected Integer getLayoutId() {
        return R.layout.dialog_login;
    }

    @Override
    public void initView(Dialog mDialog) {
        phoneEdit = mDialog.findViewById(R.id.edit_phone);
        pwdEdit = mDialog.findViewById(R.id.edit_pwd);
        checkBox = mDialog.findViewById(R.id.checkbox);
        sendBtn = mDialog.findViewById(R.id.btn_send);

        mDialog.findViewById(R.id.btn_forget).setOnClickListener(v -> {

        });
        sendBtn.setOnClickListener(v -> startSendSms());

        mDialog.findViewById(R.id.btn_login).setOnClickListener(v -> startLogin());

        // Both legal-text buttons open WebActivity with the page address under "web_url" and a
        // localized heading under "page_title".
        mDialog.findViewById(R.id.btn_user_agree).setOnClickListener(v -> {
            Intent it = new Intent(getContext(), WebActivity.class);
            it.putExtra("web_url", "https://api.site.example/uploads/pact/privacy10.html");
            it.putExtra("page_title", getResources().getString(R.string.user_agreement));
            ActivityCompat.startActivity(getContext(), it, null);
        });

        mDialog.findViewById(R.id.btn_private).setOnClickListener(v -> {
            Intent it = new Intent(getContext(), WebActivity.class);
            it.putExtra("web_url", "https://api.site.example/uploads/pact/privacy11.html");
            it.putExtra("page_title", getResources().getString(R.string.privacy_policy));
            ActivityCompat.startActivity(getContext(), it, null);
        });
        // The timer is built once and reused; each successful send calls start() on the same
        // instance.
        initTimer();
    }

    private void initTimer() {
        // This runs 60000 ms in total with a tick every 1000 ms. Integer division drops the
        // fraction, so, for example, 45300 ms remaining shows as "45s".
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendBtn.setText((millisUntilFinished / 1000)  + "s");
            }

            @Override
            public void onFinish() {
                // The send button is re-enabled only when the full countdown ends; a cancel from
                // onDismiss skips this.
                sendBtn.setEnabled(true);
                sendBtn.setText("发送");
            }
        };
    }

    private void startSendSms() {
        String phone = phoneEdit.getText().toString();
        // Only emptiness is checked; the number is passed to the server as typed.
        if(phone.isEmpty()) {
            Toast.makeText(getContext(), "手机号未填", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("appId", "1");
        params.put("phone", phone);
        // A sent code locks the button until the countdown ends.
        SignInClient.sendCode(params, (success, message) -> {
            if (success) {
                sendBtn.setEnabled(false);
                countDownTimer.start();
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startLogin() {
        String phone = phoneEdit.getText().toString();
        String pwd = pwdEdit.getText().toString();
        // All three conditions are required, and any missing one produces the same single toast.
        if(phone.isEmpty() || pwd.isEmpty() || !checkBox.isChecked()) {
            Toast.makeText(getContext(), "有未填选项", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("appId", 3);
        params.put("phone", phone);
        params.put("code", pwd);
        // On failure the server's message is shown and the dialog stays open for another try.
        SignInClient.login(params, (success, message) -> {
            if (success) {
                // dialogCallback must be set before login is pressed.
                dialogCallback.callback(null);
                // dismiss() leads to onDismiss, which also stops any running countdown.
                dismiss();
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    protected float setWidthPercent() {
        return 0.8f;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling stops further onTick and onFinish calls, so the timer no longer writes to
        // sendBtn after the dialog is gone.
        super.onDismiss(dialog);
        if(countDownTimer != null) countDownTimer.cancel();
    }
}
