/*
 * Robolectric tests for WebSearchActivity, which turns typed text into a URL, returns it as
 * "search_url" with RESULT_OK and stores it among recent searches in DBHelper. The open helper
 * starts the screen, polls until its recent list becomes visible, lays the list out so rows exist,
 * and types the text; focus is set by hand so keyboard actions act on the field. One test checks
 * word and URL input and empty input; the other removes one recent entry, taps one, and clears
 * them all.
 */
package lantevik.video.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import lantevik.video.player.R;
import lantevik.video.player.item.ItemRecentSearch;
import lantevik.video.player.utils.helper.DBHelper;

@RunWith(RobolectricTestRunner.class)
public class WebSearchActivityTest {

    private final DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

    // Starts the screen, waits for its recent list (an AsyncTask), types the text
    private WebSearchActivity open(String text) throws Exception {
        WebSearchActivity activity = Robolectric.buildActivity(WebSearchActivity.class, new Intent().putExtra("web_url", "")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Up to 100 rounds of 20 ms (about 2 s): the sleep lets the background load finish and
        // idling the main looper delivers its result to the screen.
        for (int i = 0; i < 100 && rv.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Layout makes the RecyclerView create row views that tests tap via getChildAt.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        EditText edit = activity.findViewById(R.id.edt_search);
        edit.setText(text);
        // The window's focus is the field, as on a device; Robolectric's activity reports none
        shadowOf(activity).setCurrentFocus(edit);
        return activity;
    }

    private List<String> recent() {
        // Recent searches come back newest first, as the assertions below expect.
        return db.loadRecentSearch(null).stream().map(ItemRecentSearch::getUrl).collect(Collectors.toList());
    }

    private static String returned(Activity activity) {
        // Checks the result code before reading the extra, so a missing or cancelled result fails
        // here.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra("search_url");
    }

    @Test
    public void wordsBecomeSearchUrlUrlStaysAndEmptyClosesWithoutResult() throws Exception {
        WebSearchActivity words = open("red fox & hen");
        ((EditText) words.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Words become a Google search URL with the text percent-encoded: each space becomes %20
        // and "&" becomes %26.
        assertEquals("https://www.google.com/search?q=red%20fox%20%26%20hen", returned(words));
        WebSearchActivity url = open("http://host.example/p");
        url.findViewById(R.id.iv_search_icon).performClick();
        // Text that already is a URL is returned unchanged.
        assertEquals("http://host.example/p", returned(url));
        // Both submissions are stored, the later one first.
        assertEquals(List.of("http://host.example/p", "https://www.google.com/search?q=red%20fox%20%26%20hen"), recent());

        WebSearchActivity empty = open("");
        ((EditText) empty.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Empty text closes the screen and sets no result intent.
        assertTrue(empty.isFinishing());
        assertNull(shadowOf(empty).getResultIntent());
    }

    @Test
    public void recentEntryClosesTapReturnsItsUrlAndClearRemovesAll() throws Exception {
        for (String s : new String[]{"https://a.example/", "https://b.example/", "https://c.example/"}) {
            // "c" is added last, so it is the top row.
            db.addToRecentSearch(s);
        }
        WebSearchActivity activity = open("");
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The close icon on row 0 deletes "c", leaving "b" above "a".
        rv.getChildAt(0).findViewById(R.id.iv_close).performClick();
        assertEquals(List.of("https://b.example/", "https://a.example/"), recent());
        // Idling lets the list update before the next tap, so row 1 is then "a".
        shadowOf(Looper.getMainLooper()).idle();
        rv.getChildAt(1).performClick();
        assertEquals("https://a.example/", returned(activity));

        activity = open("");
        // Clearing removes every recent search and hides the list.
        activity.findViewById(R.id.tv_clear_recent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recent().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.rv).getVisibility());
    }
}
