/*
 * Robolectric tests of the player screens. A small start helper builds an activity from an intent
 * with string extras. The web players are checked by the last URL their WebView loaded. The movie
 * player is checked by its title, by the URI and headers stored in its video view, and by its
 * resize and back buttons.
 */
package lantevik.video.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import lantevik.video.player.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivitiesTest {

    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are read as key, value pairs, so an odd number of strings throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String loaded(Activity activity) {
        // This expects the activity's WebView to be the first child of the content frame.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void webPlayersLoadTheStreamYoutubeAsEmbed() {
        assertEquals("http://h/live.html", loaded(start(WebViewPlayerActivity.class, "streamUrl", "http://h/live.html")));
        // The video id is taken from v=, the t parameter is dropped, and the id is loaded as an
        // embed URL with autoplay on.
        assertEquals("https://www.youtube.com/embed/abcdefghijk?autoplay=1", loaded(start(
                EmbeddedYoutubePlayerActivity.class, "streamUrl", "https://www.youtube.com/watch?v=abcdefghijk&t=5")));
    }

    @Test
    public void moviePlayerPlaysUrlWithAgentAndItsButtonsWork() {
        PlayerMovieActivity activity = start(PlayerMovieActivity.class,
                "video_title", "Film", "video_url", "http://h/film.mp4", "video_agent", "Agent/1");
        assertEquals("Film", ((TextView) activity.findViewById(R.id.tv_player_title)).getText().toString());
        Object player = activity.findViewById(R.id.nSoftsPlayerView);
        // VideoView keeps the URI and headers given to setVideoURI in private fields, so
        // reflection is the only way to read them.
        assertEquals("http://h/film.mp4", ReflectionHelpers.getField(player, "mUri").toString());
        assertEquals(Map.of("User-Agent", "Agent/1"), ReflectionHelpers.getField(player, "mHeaders"));
        // Each click toggles the resize mode, and the button's selected state follows it, so two
        // clicks return it to unselected.
        activity.findViewById(R.id.exo_resize).performClick();
        assertTrue(activity.findViewById(R.id.exo_resize).isSelected());
        activity.findViewById(R.id.exo_resize).performClick();
        assertFalse(activity.findViewById(R.id.exo_resize).isSelected());
        activity.findViewById(R.id.iv_back_player).performClick();
        assertTrue(activity.isFinishing());
    }
}
