package lantevik.video.player.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Plays "streamUrl" in a full-screen WebView.
 */
public class WebViewPlayerActivity extends BaseActivity {

    protected WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        setContentView(webView);
        webView.loadUrl(playUrl(getIntent().getStringExtra("streamUrl")));
    }

    protected String playUrl(String streamUrl) {
        return streamUrl;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
