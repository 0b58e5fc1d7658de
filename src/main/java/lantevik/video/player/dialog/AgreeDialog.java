/*
 * Shows a consent dialog with a web page in a WebView and two buttons. Agreeing runs the caller's
 * DialogCallback with null and closes the dialog. Cancelling finishes every activity in the task
 * and ends the process. Back presses and outside taps are blocked, so one of the buttons must be
 * used.
 */
package lantevik.video.player.dialog;

import android.app.Dialog;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import lantevik.video.player.R;

public class AgreeDialog extends BaseDialog {
    private WebView webView;
    private TextView btnAgree, btnCancel;
    private DialogCallback dialogCallback;

    @Override
    protected Integer getLayoutId() {
        return R.layout.dialog_agree;
    }

    @Override
    public void initView(Dialog dialog) {
        setBanBackBtn();

        webView = dialog.findViewById(R.id.web_view);
        btnAgree = dialog.findViewById(R.id.btn_agree);
        btnCancel = dialog.findViewById(R.id.btn_cancel);

        // setDialogCallback must be called before the user can tap agree, because the field starts
        // as null.
        btnAgree.setOnClickListener(v -> {
            dialogCallback.callback(null);
            dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            // Does nothing if the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                getActivity().finishAffinity();
                System.exit(0);
            }
        });

        initWebView();
    }

    private void initWebView() {
        webView.addJavascriptInterface(this, "handler");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(300);
        webView.loadUrl("https://api.policyhost.example/uploads/pact/privacy11.html");
    }

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    protected float setWidthPercent() {
        return 0.8f;
    }
}
