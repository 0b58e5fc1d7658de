/*
 * Shows a web page in a WebView under a toolbar that holds the current address, an add-bookmark
 * button and an options menu, with a banner ad below. The current address lives in the static
 * web_url. onCreate seeds it from the starting intent, and in-page navigation, new-window requests
 * and bookmark or search results all overwrite it. loadWebView loads an address, rewrites the
 * address text, toggles the ad and swaps in an offline panel when there is no network. Taps on
 * links inside the page go through MyWebViewClient instead, which only rewrites the text and
 * loads. Desktop mode flips the user agent and viewport settings, then reloads.
 */
package lantevik.video.player.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.theme.ThemeEngine;

import java.util.Objects;

import lantevik.video.player.R;
import lantevik.video.player.callback.Callback;
import lantevik.video.player.item.ItemWeb;
import lantevik.video.player.utils.helper.DBHelper;
import lantevik.video.player.utils.helper.Helper;

public class WebBrowserActivity extends BaseActivity{

    /**
     * These request codes tell onActivityResult whether a result came from the bookmark list or
     * the search screen.
     */
    public static final int REQUEST_CODE_BOOKMARK = 1;
    public static final int REQUEST_CODE_SEARCH = 2;

    /**
     * Static so the static MyWebViewClient can write it. Share, add-bookmark, refresh, desktop
     * toggle, retry and the search screen all read this one address.
     */
    private static String web_url = "";
    /**
     * web_title starts as the page_title extra and is replaced by each non-empty title the page
     * reports. web_favicon is filled from the page's touch icon. Both are stored with a bookmark,
     * and the title becomes the share subject.
     */
    private String web_title = "", web_favicon = "";
    /**
     * Current user-agent mode. The menu label and the desktop toggle both read it, and only
     * desktopMode writes it.
     */
    private Boolean isDesktop = false;

    private WebView webView;
    private FrameLayout frameLayout;
    private ImageView iv_option;
    private Helper helper;
    /**
     * Static for the same reason as web_url, so MyWebViewClient can show the address it navigates
     * to.
     */
    private static TextView tv_search_url;

    @SuppressLint({"SetJavaScriptEnabled", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(view -> finish());
        // Any failure here is only logged, so toolbar setup cannot stop the rest of onCreate.
        try {
            setTitle("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        web_url = intent.getStringExtra("web_url");
        web_title = intent.getStringExtra("page_title");

        helper = new Helper(this);
        tv_search_url = findViewById(R.id.tv_search_url);
        iv_option = findViewById(R.id.iv_option);
        frameLayout = findViewById(R.id.fl_empty);
        ProgressBar pb = findViewById(R.id.pb_web);

        webView = findViewById(R.id.web);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        // WebView calls onCreateWindow below only while multiple-window support is on.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. The bar hides at 100 and reappears at any lower
                // value, so each new load shows it again.
                pb.setProgress(newProgress);
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String web_title) {
                super.onReceivedTitle(view, web_title);
                // Empty titles are ignored, so the intent's page_title or the last reported title
                // is kept.
                if (!TextUtils.isEmpty(web_title)) {
                    WebBrowserActivity.this.web_title = web_title;
                }
            }

            @Override
            public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                super.onReceivedTouchIconUrl(view, url, precomposed);
                if (!TextUtils.isEmpty(url)) {
                    web_favicon = url.replace(" ","%20");
                }
            }
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Multiple windows are on, so a link meant for a new window comes here. A
                // throwaway WebView takes the request and hands its address to this browser.
                WebView newWindow = new WebView(WebBrowserActivity.this);
                newWindow.setWebViewClient(new WebViewClient() {
                    // Returning true keeps the throwaway window from loading anything itself.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView window, String url) {
                        web_url = url;
                        loadWebView(url);
                        window.destroy();
                        return true;
                    }
                });
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWindow);
                // Sending the message gives the throwaway WebView to the page that asked for a
                // window. Only then does that window's first navigation arrive at the client
                // above.
                resultMsg.sendToTarget();
                return true;
            }
            // These fields carry full-screen state from show to hide. A non-null mCustomView means
            // an overlay is on screen.
            private View mCustomView;
            private int mOriginalOrientation;
            private int mOriginalSystemUiVisibility;
            private CustomViewCallback mCustomViewCallback;
            @Override
            public Bitmap getDefaultVideoPoster() {
                // No poster is supplied until a full-screen view is showing.
                if (mCustomView == null) {
                    return null;
                }
                return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
            }
            // Undoes onShowCustomView in reverse: it removes the overlay, restores the saved
            // system UI flags and orientation, then tells WebView. It expects onShowCustomView to
            // have run first, because it calls the saved callback.
            @Override
            public void onHideCustomView() {
                ((FrameLayout)getWindow().getDecorView()).removeView(this.mCustomView);
                this.mCustomView = null;
                getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
                setRequestedOrientation(this.mOriginalOrientation);
                this.mCustomViewCallback.onCustomViewHidden();
                this.mCustomViewCallback = null;
            }
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A second show request while one is already up dismisses the current view instead
                // of stacking overlays, and tells the new view's callback that it is not shown.
                if (this.mCustomView != null) {
                    onHideCustomView();
                    callback.onCustomViewHidden();
                    return;
                }
                this.mCustomView = view;
                // Saved before the immersive flags are applied, so onHideCustomView can put them
                // back.
                this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
                this.mOriginalOrientation = getRequestedOrientation();
                this.mCustomViewCallback = callback;
                ((FrameLayout)getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Immersive full-screen flags hide the status and navigation bars while the video
                // overlay covers the window.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        });

        // desktopMode calls loadWebView itself, so the starting address is requested once there
        // and again after storageSave has turned on form data and DOM storage.
        cookieData();
        desktopMode(isDesktop);
        storageSave();
        loadWebView(web_url);

        iv_option.setOnClickListener(v -> openOptionPopUp());
        findViewById(R.id.iv_add).setOnClickListener(view -> {
            // Does nothing while the address is empty. On success it also sets the shared
            // Callback.is_web_Add flag. Any exception shows the failure toast instead.
            if (!web_url.isEmpty()) {
                try {
                    new DBHelper(this).addToWeb(new ItemWeb("", web_title, web_url, web_favicon));
                    Callback.is_web_Add = true;
                    Toast.makeText(this, "Added to BookBark", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(this, "Adding is failed !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.rl_search).setOnClickListener(view -> {
            // The search screen gets the current address to prefill its field. Its answer comes
            // back under REQUEST_CODE_SEARCH.
            Intent searchIntent = new Intent(getApplicationContext(), WebSearchActivity.class);
            searchIntent.putExtra("web_url",web_url);
            startActivityForResult(searchIntent, REQUEST_CODE_SEARCH);
        });

        LinearLayout ll_ad_view = findViewById(R.id.ll_adView);
        new Helper(this).showBannerAd(ll_ad_view, "post_details");
    }

    /**
     * Turns on saved form data, saved passwords and DOM storage for the page.
     */
    private void storageSave(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setDomStorageEnabled(true);
    }
    private void cookieData(){
        // Creates the cookie sync manager and turns cookie acceptance on.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
    }
    /**
     * In desktop mode a user agent like "Linux; Android 13 ... Mobile Safari" becomes "Linux;
     * diordnA 13 ... eliboM Safari". Wide viewport and overview mode are on only in desktop mode,
     * so pages lay out wide and zoom out to fit. The method then reloads web_url.
     */
    private void desktopMode(boolean desktopMode) {
        WebSettings webSettings = webView.getSettings();

        // Reversing the "Mobile" and "Android" tokens makes sites serve their desktop layout
        String newUserAgent;
        if (desktopMode) {
            newUserAgent = webSettings.getUserAgentString().replace("Mobile", "eliboM").replace("Android", "diordnA");
        } else {
            // Swapping the reversed tokens back restores the string. If they were never reversed,
            // nothing changes.
            newUserAgent = webSettings.getUserAgentString().replace("eliboM", "Mobile").replace("diordnA", "Android");
        }
        webSettings.setUserAgentString(newUserAgent);
        webSettings.setUseWideViewPort(desktopMode);
        webSettings.setLoadWithOverviewMode(desktopMode);
        isDesktop = desktopMode;
        loadWebView(web_url);
    }
    /**
     * Being static, this class can only touch the static web_url and tv_search_url. For http or
     * https addresses it stores the address, shows it without the scheme and loads it in the same
     * view. Any other address, such as one starting with "mailto:", is only shown and not loaded,
     * and returning true means WebView does not handle it either.
     */
    private static class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            web_url = url;
            if (web_url.contains("http://")){
                tv_search_url.setText(url.replace("http://",""));
            }else if (web_url.contains("https://")){
                tv_search_url.setText(url.replace("https://",""));
            }else {
                tv_search_url.setText(url);
                return true;
            }
            view.loadUrl(url);
            return true;
        }
    }

    private void loadWebView(String url) {
        // The ad is toggled and the load is requested before the offline check, so the request
        // goes out even without a network and the panel then covers it.
        adsView(url);
        webView.loadUrl(url);
        if (url.contains("http://")){
            tv_search_url.setText(url.replace("http://",""));
        }else if (url.contains("https://")){
            tv_search_url.setText(url.replace("https://",""));
        }else {
            tv_search_url.setText(url);
        }
        setEmpty();
    }

    private void adsView(String url) {
        try {

            // This is a substring match anywhere in the address, so any address containing
            // "google.com" also hides the ad.
            if (url.contains("youtu.be") || url.contains("youtube.com") || url.contains("google.com")) {
                findViewById(R.id.ll_adView).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_adView).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openOptionPopUp() {

        // The popup menu gets a dark or light style to match the app's theme mode.
        ThemeEngine themeEngine = new ThemeEngine(this);
        Boolean is_dark_theme = themeEngine.getIsThemeMode();
        Context wrapper;
        if (Boolean.TRUE.equals(is_dark_theme)) {
            wrapper = new ContextThemeWrapper(this, R.style.PopupMenuDark);
        } else {
            wrapper = new ContextThemeWrapper(this, R.style.PopupMenuLight);
        }

        PopupMenu popup = new PopupMenu(wrapper, iv_option);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.popup_web_option, popup.getMenu());
        popup.setForceShowIcon(true);
        // The label names the mode that a tap switches to, not the current mode.
        if (Boolean.TRUE.equals(isDesktop)){
            popup.getMenu().findItem(R.id.popup_desktop).setTitle("Mobile site");
        }else {
            popup.getMenu().findItem(R.id.popup_desktop).setTitle("Desktop site");
        }

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();

            if (id == R.id.popup_bookmark){
                Intent bookmarkIntent = new Intent(getApplicationContext(), BookmarkActivity.class);
                startActivityForResult(bookmarkIntent, REQUEST_CODE_BOOKMARK);
            } else if (id == R.id.popup_share) {
                // Sharing is skipped while the address is empty. The chooser offers the current
                // page title as subject and the address as text.
                if(!web_url.isEmpty()){
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    share.putExtra(Intent.EXTRA_SUBJECT, web_title);
                    share.putExtra(Intent.EXTRA_TEXT, web_url);
                    startActivity(Intent.createChooser(share, "Share link!"));
                }
            } else if (id == R.id.popup_desktop) {
                // desktopMode flips the setting and reloads the current address in the new mode.
                desktopMode(!isDesktop);
            } else if (id == R.id.popup_refresh){
                loadWebView(web_url);
            }
            return true;
        });

        popup.show(); //showing popup menu
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is acted on, so a cancelled bookmark or search screen leaves the page as
        // it is. A bookmark sets both address and title.
        if (requestCode == REQUEST_CODE_BOOKMARK && resultCode == RESULT_OK) {
            if (data != null) {
                web_url = data.getStringExtra("bookmark_url");
                web_title = data.getStringExtra("bookmark_title");
                loadWebView(web_url);
            }
        } else if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK) {
            if (data != null) {
                String searchURL = data.getStringExtra("search_url");
                // An empty search result is ignored. A result without the search_url extra throws
                // here.
                if (!Objects.requireNonNull(searchURL).isEmpty()){
                    web_url = searchURL;
                    loadWebView(web_url);
                }
            }
        }
    }

    /**
     * setEmpty runs on every loadWebView. Offline, it clears the panel before inflating the
     * message, so repeated calls do not stack copies. Try again calls loadWebView, which runs this
     * check again.
     */
    private void setEmpty() {
        if (helper.isNetworkAvailable()) {
            webView.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View footerView = inflater.inflate(R.layout.row_empty, null);
            ((TextView)footerView.findViewById(R.id.tv_empty_msg)).setText(getString(R.string.err_internet_not_connected));
            footerView.findViewById(R.id.ll_empty_try).setOnClickListener(view -> loadWebView(web_url));
            frameLayout.addView(footerView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed with the activity, after super.onDestroy.
        webView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume pause and resume the WebView together with the activity.
        webView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any load still in progress is stopped once the activity is no longer visible.
        webView.stopLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first and closes the screen only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
