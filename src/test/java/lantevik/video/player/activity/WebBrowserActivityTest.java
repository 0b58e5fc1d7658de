/*
 * Robolectric tests for WebBrowserActivity, started from an intent carrying "web_url" and
 * "page_title", checking the URL its WebView last loaded and the address text shown above it. The
 * fields build a fresh, fully set-up activity for each test, because JUnit creates a new test
 * instance per test method. Most checks go through the option popup: pick clicks an entry and then
 * idles the main looper, so work the click posted has run before the test reads the WebView,
 * settings or views. The tests cover a bookmark round trip through BookmarkActivity, a new-window
 * link, the desktop/mobile user agent toggle, offline refresh and retry, and WebActivity showing
 * the same page.
 */
package lantevik.video.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lantevik.video.player.R;
import lantevik.video.player.item.ItemWeb;
import lantevik.video.player.utils.helper.DBHelper;

@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

    private final Intent start = new Intent().putExtra("web_url", "https://first.example/a").putExtra("page_title", "First");
    /**
     * setup() runs create, start and resume, so the start URL has already been loaded when any
     * test begins.
     */
    private final WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, start).setup().get();
    private final WebView web = browser.findViewById(R.id.web);

    private String shownUrl() {
        return ((TextView) browser.findViewById(R.id.tv_search_url)).getText().toString();
    }
    // Opens the option popup and taps its item with this id; returns the item's label
    private String pick(int id) {
        browser.findViewById(R.id.iv_option).performClick();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The loop has no upper bound and ends only on a match, so the id passed in must be an
        // entry of the popup.
        for (int i = 0; ; i++) {
            MenuItem item = (MenuItem) list.getItemAtPosition(i);
            if (item.getItemId() == id) {
                list.performItemClick(null, i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return item.getTitle().toString();
            }
        }
    }

    @Test
    public void loadsPageAndBookmarksEntryLoadsThePickedPage() {
        assertEquals("https://first.example/a", shadowOf(web).getLastLoadedUrl());
        assertEquals("first.example/a", shownUrl());
        DBHelper db = new DBHelper(browser);
        // "Kept" is stored before "Other", so it is the older of the two bookmarks.
        db.addToWeb(new ItemWeb("", "Kept", "http://kept.example/", ""));
        db.addToWeb(new ItemWeb("", "Other", "https://other.example/", ""));
        pick(R.id.popup_bookmark);
        Intent request = shadowOf(browser).getNextStartedActivityForResult().intent;
        assertEquals(BookmarkActivity.class.getName(), request.getComponent().getClassName());

        // the picker lists the saved pages newest first; a tap returns that page
        Activity picker = Robolectric.buildActivity(BookmarkActivity.class, request).setup().get();
        RecyclerView rv = picker.findViewById(R.id.rv);
        // Measuring and laying out make the RecyclerView create its row views; without this
        // getChildAt returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        // Rows are newest first, so row 0 is "Other" and row 1 is "Kept".
        rv.getChildAt(1).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("Kept", result.getStringExtra("bookmark_title"));
        // Hands the picker's result back to the browser as its activity result for the original
        // request.
        shadowOf(browser).receiveResult(request, shadowOf(picker).getResultCode(), result);
        assertEquals("http://kept.example/", shadowOf(web).getLastLoadedUrl());
        assertEquals("kept.example/", shownUrl());
    }

    @Test
    public void linkForANewWindowLoadsInTheBrowser() {
        // The request carries a main-looper target and a WebViewTransport, in the form WebView
        // hands to onCreateWindow; the chrome client puts the new window's WebView into the
        // transport.
        Message request = Message.obtain(new Handler(Looper.getMainLooper()));
        WebView.WebViewTransport transport = web.new WebViewTransport();
        request.obj = transport;
        assertTrue(shadowOf(web).getWebChromeClient().onCreateWindow(web, false, true, request));
        WebView window = transport.getWebView();
        // The new window's client claims the URL (returns true) and loads it into the main WebView
        // instead of into itself.
        assertTrue(shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, "https://new.example/b"));
        assertEquals("https://new.example/b", shadowOf(web).getLastLoadedUrl());
        assertEquals("new.example/b", shownUrl());
    }

    @Test
    public void desktopModeSwitchesTheUserAgentAndBack() {
        String mobile = "Mozilla/5.0 (Linux; Android 14) Mobile Safari";
        web.getSettings().setUserAgentString(mobile);
        // The first pick returns "Desktop site" and the second "Mobile site", so the item's label
        // changes with the mode.
        assertEquals("Desktop site", pick(R.id.popup_desktop));
        // In desktop mode the words "Android" and "Mobile" in the agent are reversed and
        // everything else is kept.
        assertEquals("Mozilla/5.0 (Linux; diordnA 14) eliboM Safari", web.getSettings().getUserAgentString());
        assertEquals("Mobile site", pick(R.id.popup_desktop));
        // Switching back restores exactly the agent string that was set before.
        assertEquals(mobile, web.getSettings().getUserAgentString());
    }

    @Test
    public void offlineRefreshShowsRetryViewAndRetryOnlineShowsPage() {
        ConnectivityManager cm = browser.getSystemService(ConnectivityManager.class);
        // Keeps the current network so the connection can be restored later for the retry step.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Loading a different page first means the next check can only pass if refresh loads the
        // start URL again.
        web.loadUrl("about:blank");
        pick(R.id.popup_refresh);
        // Refresh reloads the start URL even offline, and then the page is hidden behind the empty
        // view.
        assertEquals("https://first.example/a", shadowOf(web).getLastLoadedUrl());
        View empty = browser.findViewById(R.id.fl_empty);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals("No internet connection", ((TextView) empty.findViewById(R.id.tv_empty_msg)).getText().toString());
        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, the retry button brings the WebView back into view.
        empty.findViewById(R.id.ll_empty_try).performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void webPageScreenShowsPageUnderItsTitle() {
        // WebActivity is given the same intent, so it loads the same URL and uses "page_title" as
        // the action bar title.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, start).setup().get();
        assertEquals("https://first.example/a", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals("First", page.getSupportActionBar().getTitle().toString());
    }
}
