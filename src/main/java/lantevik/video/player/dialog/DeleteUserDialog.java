/*
 * Confirmation dialog: agreeing runs the caller's DialogCallback with null and closes it, while
 * cancelling just closes it. The back key and outside taps do not close it.
 */
package lantevik.video.player.dialog;

import android.app.Dialog;
import android.widget.TextView;

import lantevik.video.player.R;

public class DeleteUserDialog extends BaseDialog {
    private TextView btnAgree, btnCancel;
    private DialogCallback dialogCallback;

    @Override
    protected Integer getLayoutId() {
        return R.layout.dialog_delete_user;
    }

    @Override
    public void initView(Dialog dialog) {
        setBanBackBtn();
        // Kept across a configuration change, so the callback set by the caller stays.
        setRetainInstance(true);

        btnAgree = dialog.findViewById(R.id.btn_agree);
        btnCancel = dialog.findViewById(R.id.btn_cancel);

        btnAgree.setOnClickListener(v -> {
            // setDialogCallback must have been called first, because the field is otherwise null.
            dialogCallback.callback(null);
            dismiss();
        });

        btnCancel.setOnClickListener(v -> dismiss());
    }

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    protected float setWidthPercent() {
        return 0.8f;
    }
}
