package lantevik.video.player.activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays the YouTube video of "streamUrl" through its embed page in a WebView.
 */
public class EmbeddedYoutubePlayerActivity extends WebViewPlayerActivity {

    // youtu.be/ID, youtube.com/watch?v=ID, /embed/ID, /shorts/ID, /live/ID
    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:youtu\\.be/|[?&]v=|/embed/|/shorts/|/live/)([A-Za-z0-9_-]{11})");

    @Override
    protected String playUrl(String streamUrl) {
        Matcher matcher = VIDEO_ID.matcher(streamUrl);
        if (matcher.find()) {
            return "https://www.youtube.com/embed/" + matcher.group(1) + "?autoplay=1";
        }
        return streamUrl;
    }
}
