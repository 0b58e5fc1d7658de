/*
 * Robolectric tests for the web tab of MainActivity, whose tiles come from the web table of
 * DBHelper, newest first. openWebTab resets a static Callback flag, builds the activity, switches
 * the bottom navigation to the web tab and waits until the grid or the empty view shows. One test
 * refreshes, filters with the toolbar SearchView, opens a tile in WebBrowserActivity and deletes
 * tiles while filtered; the other checks the empty view and search bar, then pauses the main
 * screen, bookmarks a page in the browser and expects the grid to reload on resume.
 */
package lantevik.video.player.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import lantevik.video.player.R;
import lantevik.video.player.activity.MainActivity;
import lantevik.video.player.activity.WebBrowserActivity;
import lantevik.video.player.callback.Callback;
import lantevik.video.player.item.ItemWeb;
import lantevik.video.player.utils.helper.DBHelper;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeWebTest {

    private final DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
    /**
     * The controller is kept so a test can pause and resume the activity.
     */
    private ActivityController<MainActivity> main;
    private RecyclerView rv;

    // Opens the web tab and waits for its grid or empty view (loaded by an AsyncTask)
    private void openWebTab() throws Exception {
        // Callback.is_web_Add is static, so it is set to false here rather than kept from an
        // earlier test in the same process.
        Callback.is_web_Add = false;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_web);
        // Idling runs the tab switch that the navigation selection posted.
        shadowOf(Looper.getMainLooper()).idle();
        rv = main.get().findViewById(R.id.rv);
        View empty = main.get().findViewById(R.id.fl_empty);
        waitFor(() -> rv.getVisibility() == View.VISIBLE || empty.getVisibility() == View.VISIBLE);
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 150 rounds of 20 ms (about 3 s) before the assertion fails.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    // Titles of the tiles shown, laid out tall enough for all
    private List<String> shown() {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_web_name)).getText().toString());
        }
        return titles;
    }

    // The filter runs on a worker thread: wait for the shown count
    private void search(String query, int count) throws Exception {
        MenuItem item = ((Toolbar) main.get().findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
        waitFor(() -> rv.getAdapter().getItemCount() == count);
    }

    private void confirmDelete() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tilesFilterOpenAndDeleteWhileFiltered() throws Exception {
        for (String t : new String[]{"A news", "B", "C news", "D", "E news"}) {
            db.addToWeb(new ItemWeb("", t, "https://" + t.charAt(0) + ".example/", ""));
        }
        openWebTab();
        // Two quick refreshes, both started before either load runs, still show each tile once
        List<Runnable> loads = new ArrayList<>();
        // Collects the refresh tasks instead of running them, so both are queued before either
        // loads; the default executor is restored before they run.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        shadowOf(main.get()).clickMenuItem(R.id.action_refresh);
        shadowOf(main.get()).clickMenuItem(R.id.action_refresh);
        ShadowPausedAsyncTask.overrideExecutor(null);
        loads.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        // Each tile appears once, newest first.
        assertEquals(List.of("E news", "D", "C news", "B", "A news"), shown());

        // "NEWS" matches the three "news" titles regardless of case.
        search("NEWS", 3);
        assertEquals(List.of("E news", "C news", "A news"), shown());
        // Row 1 of the filtered grid is "C news"; its tile opens the browser with its URL and
        // title.
        rv.getChildAt(1).performClick();
        Intent tile = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals("https://C.example/ C news", tile.getStringExtra("web_url") + " " + tile.getStringExtra("page_title"));
        // trash and long press delete the shown tile, not the one at that place in the full list
        rv.getChildAt(1).findViewById(R.id.iv_web_trash).performClick();
        confirmDelete();
        // "C news" is gone, so row 1 is now "A news", which the long press deletes.
        assertEquals(List.of("E news", "A news"), shown());
        rv.getChildAt(1).performLongClick();
        confirmDelete();
        assertEquals(List.of("E news"), shown());
        // The database keeps the unmatched tiles D and B, still newest first.
        assertEquals(List.of("E news", "D", "B"), db.loadDataWeb(null).stream().map(ItemWeb::getTitle).collect(Collectors.toList()));

        search("", 3);
        assertEquals(List.of("E news", "D", "B"), shown());
    }

    @Test
    public void emptyGridSearchBarAndReloadOnResumeAfterBookmarkInBrowser() throws Exception {
        openWebTab();
        View empty = main.get().findViewById(R.id.fl_empty);
        // With no saved pages the grid is hidden and the empty view shows its message.
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals("No data found", ((TextView) empty.findViewById(R.id.tv_empty_msg)).getText().toString());
        main.get().findViewById(R.id.rl_search_main).performClick();
        assertEquals("https://www.baidu.com/", shadowOf(main.get()).getNextStartedActivity().getStringExtra("web_url"));

        // Pausing first means the later resume is what triggers the reload.
        main.pause();
        // The browser's add button stores its current page as a web entry.
        Robolectric.buildActivity(WebBrowserActivity.class, new Intent().putExtra("web_url", "https://page.example/a")
                .putExtra("page_title", "Page A")).setup().get().findViewById(R.id.iv_add).performClick();
        assertEquals("https://page.example/a", db.loadDataWeb(null).get(0).getUrl());
        main.resume();
        // After resume the grid reloads and shows the new tile in place of the empty view.
        waitFor(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(List.of("Page A"), shown());
        assertEquals(View.GONE, empty.getVisibility());
    }
}
