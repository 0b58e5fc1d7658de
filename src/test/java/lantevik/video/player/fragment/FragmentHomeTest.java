/*
 * Robolectric tests for the videos tab of MainActivity, backed by the recent table of DBHelper.
 * start seeds titles into the database, builds the activity and waits until either the list or the
 * empty view is showing; other steps wait the same way, because loads and filters finish on other
 * threads. shown lays the list out and reads each row's title, search types into the toolbar
 * SearchView, and trash confirms the delete dialog. The tests cover refresh and player choice, the
 * empty view with retry, delete while a search filter is active, the add-video dialog and playlist
 * import.
 */
package lantevik.video.player.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lantevik.video.player.R;
import lantevik.video.player.activity.EmbeddedYoutubePlayerActivity;
import lantevik.video.player.activity.MainActivity;
import lantevik.video.player.activity.PlayerMovieActivity;
import lantevik.video.player.activity.WebViewPlayerActivity;
import lantevik.video.player.item.ItemData;
import lantevik.video.player.utils.helper.DBHelper;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The videos tab (FragmentHome) as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {

    private MainActivity activity;
    private DBHelper db;

    /**
     * Titles are stored in argument order, and the list shows them newest first.
     */
    private MainActivity start(String... titles) throws Exception {
        db = new DBHelper(RuntimeEnvironment.getApplication());
        for (String t : titles) add(t);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> rv().getVisibility() == View.VISIBLE || activity.findViewById(R.id.fl_empty).getVisibility() == View.VISIBLE);
        return activity;
    }

    private void add(String title) {
        db.addToRecent(new ItemData("", title, "http://h/" + title, "", "May 01, 2024", "normal"));
    }

    // AsyncTasks and filters finish on other threads: idle the main looper until the check holds
    private void waitFor(BooleanSupplier done) throws Exception {
        // Up to 250 rounds of 20 ms (about 5 s); the final idle after the loop runs work posted by
        // the last completed step.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private RecyclerView rv() {
        return activity.findViewById(R.id.rv);
    }

    private List<String> shown() {
        rv().measure(0, 0);
        // A 5000 px height lets every row in these tests be laid out.
        rv().layout(0, 0, 1000, 5000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv().getChildCount(); i++) {
            titles.add(((TextView) rv().getChildAt(i).findViewById(R.id.tv_list_title)).getText().toString());
        }
        // Returns an empty list while the list is hidden, even if old row views are still
        // attached.
        return rv().getVisibility() == View.VISIBLE ? titles : new ArrayList<>();
    }

    private List<String> saved() {
        List<String> titles = new ArrayList<>();
        for (ItemData d : db.loadDataRecent(null)) titles.add(d.getVideoTitle());
        return titles;
    }

    private void search(String query) throws Exception {
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
        // Waits for the full saved count on an empty query, otherwise for exactly one match, so a
        // query must match a single video.
        waitFor(() -> rv().getAdapter().getItemCount() == (query.isEmpty() ? saved().size() : 1));
    }

    private void trash(int row) {
        rv().getChildAt(row).findViewById(R.id.iv_trash).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedVideosShowRefreshAndOpen() throws Exception {
        start("Alpha");
        assertEquals(List.of("Alpha"), shown());
        db.addToRecent(new ItemData("", "Cat clip", "http://media.local/cat.mp4", "VLC/3", "May 01, 2024", "normal"));
        db.addToRecent(new ItemData("", "Lecture one", "https://youtu.be/Zz9Yy8Xx7Ww", "", "May 01, 2024", "youtube"));
        db.addToRecent(new ItemData("", "Live page", "https://www.youtube.com/live/abc", "", "May 01, 2024", "webview"));
        // Two quick refreshes, both started before either load runs, still show each row once
        List<Runnable> loads = new ArrayList<>();
        // Collects the refresh tasks instead of running them, so both are queued before either
        // loads; the default executor is then restored before the tasks run.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        ShadowPausedAsyncTask.overrideExecutor(null);
        loads.forEach(Runnable::run);
        waitFor(() -> shown().size() == 4);
        // Newest first: the three added videos above "Alpha".
        assertEquals(List.of("Live page", "Lecture one", "Cat clip", "Alpha"), shown());
        // A row opens the player for its type; "webview" is checked before the YouTube URL
        Intent intent = open(2, PlayerMovieActivity.class);
        assertEquals("Cat clip", intent.getStringExtra("video_title"));
        assertEquals("http://media.local/cat.mp4", intent.getStringExtra("video_url"));
        assertEquals("VLC/3", intent.getStringExtra("video_agent"));
        assertEquals("normal", intent.getStringExtra("video_type"));
        // The "youtube" row opens the embedded YouTube player with its URL under "streamUrl".
        assertEquals("https://youtu.be/Zz9Yy8Xx7Ww", open(1, EmbeddedYoutubePlayerActivity.class).getStringExtra("streamUrl"));
        // Row 0 has a YouTube URL but type "webview", and the type decides the player.
        assertEquals("https://www.youtube.com/live/abc", open(0, WebViewPlayerActivity.class).getStringExtra("streamUrl"));
    }

    private Intent open(int row, Class<?> player) {
        rv().getChildAt(row).findViewById(R.id.rl_list).performClick();
        // getNextStartedActivity consumes the intent, so each call to open sees only its own
        // click.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(player.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void noVideosShowEmptyViewAndRetryReloads() throws Exception {
        start();
        View empty = activity.findViewById(R.id.fl_empty);
        assertEquals(activity.getString(R.string.err_no_data_found),
                ((TextView) empty.findViewById(R.id.tv_empty_msg)).getText().toString());
        add("Late");
        empty.findViewById(R.id.ll_empty_try).performClick();
        // Advancing the looper clock by 600 ms runs work the retry posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        waitFor(() -> shown().size() == 1);
        assertEquals(List.of("Late"), shown());
    }

    // The trash handler indexed the full list while the filtered one is shown
    @Test
    public void searchNarrowsAndDeleteRemovesThatVideoAlsoWhileFiltered() throws Exception {
        start("Alpha", "Beta", "Gamma");
        // "alp" matches "Alpha" regardless of case.
        search("alp");
        assertEquals(List.of("Alpha"), shown());
        trash(0);
        // Alpha is gone from the database, leaving Gamma above Beta.
        assertEquals(List.of("Gamma", "Beta"), saved());
        // The filtered list, whose only match was deleted, is now empty.
        assertEquals(List.of(), shown());
        search("");
        assertEquals(List.of("Gamma", "Beta"), shown());
        // With the filter cleared, row 0 is Gamma.
        trash(0);
        assertEquals(List.of("Beta"), saved());
        assertEquals(List.of("Beta"), shown());
    }

    @Test
    public void addVideoChecksFieldsSwitchesToYoutubeAndSaves() throws Exception {
        start();
        shadowOf(activity).clickMenuItem(R.id.action_add);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText title = dialog.findViewById(R.id.et_title);
        EditText url = dialog.findViewById(R.id.et_url);
        // Tapping save with no title marks the title field with an error; the next tap, with a
        // title but no URL, marks the URL field.
        dialog.findViewById(R.id.tv_yes).performClick();
        assertNotNull(title.getError());
        title.setText("Clip");
        dialog.findViewById(R.id.tv_yes).performClick();
        assertNotNull(url.getError());
        assertEquals(List.of(), saved());
        url.setText("https://youtu.be/abcdefghijk");
        // Typing a youtu.be URL selects the second radio button.
        assertEquals(R.id.rd_2, ((RadioGroup) dialog.findViewById(R.id.rg)).getCheckedRadioButtonId());
        dialog.findViewById(R.id.tv_yes).performClick();
        // With both fields filled the dialog closes and the video is saved with type "youtube".
        assertFalse(dialog.isShowing());
        assertEquals("youtube", db.loadDataRecent(null).get(0).getVideoType());
        waitFor(() -> shown().size() == 1);
        assertEquals(List.of("Clip"), shown());
    }

    /**
     * Opens the playlist dialog, types the URL and taps add; the dialog is returned for field
     * checks.
     */
    private Dialog openPlaylist(String url) {
        shadowOf(activity).clickMenuItem(R.id.action_play_list);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_url)).setText(url);
        dialog.findViewById(R.id.tv_add_playlist_btn).performClick();
        return dialog;
    }

    // Name: tvg-name, else the text after group-title's comma; only "#EXTINF:-1" lines are metadata,
    // and a URL with none before it is skipped
    @Test
    public void importPlaylistSavesItsEntries() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("#EXTM3U\n"
                + "http://h/untitled.m3u8\n"
                + "#EXTINF:-1 tvg-name=\"One\" tvg-logo=\"http://h/l.png\" group-title=\"G\",Ignored\n"
                + "http://h/one.m3u8\n"
                + "#EXTINF:-1 group-title=\"News\",Channel Two\n"
                + "#EXTINF:10 tvg-name=\"Wrong\",Wrong\n"
                + "http://h/two.m3u8\n"));
        start();
        openPlaylist(server.url("/list.m3u").toString());
        waitFor(() -> shown().size() == 2);
        // Shut down only after the import has finished reading from the server.
        server.shutdown();
        // Newest first: "Channel Two" comes from its group-title text, and the "#EXTINF:10" line
        // between it and its URL is ignored.
        assertEquals(List.of("Channel Two", "One"), saved());
        // The newest entry keeps the URL that followed it.
        assertEquals("http://h/two.m3u8", db.loadDataRecent(null).get(0).getVideoURL());
    }

    @Test
    public void importPlaylistErrorsSaveNothing() throws Exception {
        start();
        Dialog dialog = openPlaylist("");
        // An empty URL puts an error on the field and the dialog stays open.
        assertNotNull(((EditText) dialog.findViewById(R.id.et_url)).getError());
        assertTrue(dialog.isShowing());

        MockWebServer server = new MockWebServer();
        // Starting and then stopping the server gives a URL whose port no longer accepts
        // connections, so the download fails.
        server.start();
        String refused = server.url("/list.m3u").toString();
        server.shutdown();
        openPlaylist(refused);
        String msg = activity.getString(R.string.err_server_not_connected);
        waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast()));

        server = new MockWebServer();
        // A playlist with only its header line yields no entries and a "no data found" toast.
        server.enqueue(new MockResponse().setBody("#EXTM3U\n"));
        openPlaylist(server.url("/empty.m3u").toString());
        String none = activity.getString(R.string.err_no_data_found);
        waitFor(() -> none.equals(ShadowToast.getTextOfLatestToast()));
        server.shutdown();
        // None of the three failed imports stored anything.
        assertEquals(List.of(), saved());
    }
}
