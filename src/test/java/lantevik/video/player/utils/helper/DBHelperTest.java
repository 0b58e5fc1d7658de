/*
 * Exercises DBHelper against Robolectric's application context, covering the recent-video, web and
 * recent-search tables. setUp seeds each table with the same three entries, and the tests then
 * delete rows or recreate the schema and reload each list to check its order and row count.
 */
package lantevik.video.player.utils.helper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import lantevik.video.player.item.ItemData;
import lantevik.video.player.item.ItemRecentSearch;
import lantevik.video.player.item.ItemWeb;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    private DBHelper db;

    @Before
    public void setUp() {
        db = new DBHelper(RuntimeEnvironment.getApplication());
        // Entries are added in the order a, b, c, and the ordering assertions below depend on
        // that.
        for (String s : asList("a", "b", "c")) {
            db.addToRecent(new ItemData("", s, "http://v/" + s, "", "May 1, 2025", "mp4"));
            db.addToWeb(new ItemWeb("", s, "http://w/" + s, "http://w/f.ico"));
            db.addToRecentSearch(s);
        }
    }

    /**
     * Maps each item to one string so that a whole list can be checked with a single assertEquals.
     */
    private static <T> List<String> names(List<T> items, Function<T, String> name) {
        return items.stream().map(name).collect(Collectors.toList());
    }

    @Test
    public void eachTableDeletesOneRowByIdNewestFirst() {
        // In a newest-first list seeded a, b, c, index 1 is b, so each table should be left with c
        // then a.
        db.deleteRecent(db.loadDataRecent(null).get(1).getId());
        db.deleteWeb(db.loadDataWeb(null).get(1).getId());
        db.deleteRecentSearch(db.loadRecentSearch(null).get(1).getId());

        assertEquals(asList("c", "a"), names(db.loadDataRecent(null), ItemData::getVideoTitle));
        assertEquals("http://v/c", db.loadDataRecent("1").get(0).getVideoURL());
        assertEquals(asList("c", "a"), names(db.loadDataWeb(null), ItemWeb::getTitle));
        assertEquals(asList("c", "a"), names(db.loadRecentSearch(null), ItemRecentSearch::getUrl));
    }

    @Test
    public void onCreateAgainKeepsRowsAndClearEmptiesSearchesOnly() {
        // Running onCreate on the existing database must neither drop nor duplicate rows, hence
        // the counts of 3.
        db.onCreate(db.getWritableDatabase());
        db.getAbout();
        assertEquals(3, db.loadDataRecent(null).size());
        assertEquals(3, db.loadDataWeb(null).size());
        assertEquals(3, db.loadRecentSearch(null).size());

        // The no-argument overload clears every search, unlike the id overload, and the check
        // after it confirms recent videos survive.
        db.deleteRecentSearch();
        assertTrue(db.loadRecentSearch(null).isEmpty());
        assertEquals(3, db.loadDataRecent(null).size());
    }
}
