/*
 * Robolectric tests for LoadAbout, pointed at a MockWebServer by overwriting the static
 * Callback.API_URL. Each test queues one JSON answer, runs the task and polls the main looper
 * until the listener's onEnd has stored its three arguments in end, then checks them together with
 * what the task wrote to Callback. setUp and tearDown must bracket every test because Callback's
 * fields are static and shared with other tests.
 */
package lantevik.video.player.asyncTask;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lantevik.video.player.callback.Callback;
import lantevik.video.player.interfaces.AboutListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LoadAboutTest {

    /**
     * Key/value pairs reused by the tests, written with single quotes that load turns into double
     * quotes.
     */
    private static final String DETAILS = "'app_email':'a@b.c','app_author':'Au','app_contact':'1',"
            + "'app_website':'w','app_description':'d','app_developed_by':'D','envato_api_key':''";

    private final MockWebServer server = new MockWebServer();
    /**
     * Saved before setUp replaces it, so tearDown can put it back.
     */
    private final String apiUrl = Callback.API_URL;
    private String[] end;

    @Before
    public void setUp() throws Exception {
        server.start();
        Callback.API_URL = server.url("/api.php").toString();
        // Starts as true so a test can see the task set it to false.
        Callback.isVPN = true;
    }

    // Callback is static: leave it as found for other tests
    @After
    public void tearDown() throws Exception {
        server.shutdown();
        Callback.API_URL = apiUrl;
        Callback.itemAbout = null;
        Callback.isRTL = Callback.isVPN = Callback.isMaintenance = false;
    }

    // Serves the answer (single quotes stand for double), runs LoadAbout and waits for onEnd
    private void load(String json) throws Exception {
        server.enqueue(new MockResponse().setBody(json.replace('\'', '"')));
        new LoadAbout(RuntimeEnvironment.getApplication(), new AboutListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(String success, String verifyStatus, String message) {
                end = new String[]{success, verifyStatus, message};
            }
        }).execute();
        // Up to 250 rounds of 20 ms (about 5 s); the sleep lets the request finish and idling
        // delivers onEnd on the main thread.
        for (int i = 0; i < 250 && end == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("onEnd not called", end);
    }

    @Test
    public void fullAnswerSetsAboutAndFlags() throws Exception {
        // The flags are given as "true", "TRUE" and "1".
        load("{'LANTEVIK_APP':[{" + DETAILS + ",'isRTL':'true','isMaintenance':'TRUE','isVPN':'1'}]}");
        // A full answer ends with success "1", verifyStatus "0" and an empty message.
        assertArrayEquals(new String[]{"1", "0", ""}, end);
        assertEquals("a@b.c", Callback.itemAbout.getEmail());
        assertTrue(Callback.isRTL);
        assertTrue(Callback.isMaintenance);
        // "1" does not count as true, while both spellings of "true" do, so isVPN ends false.
        assertFalse(Callback.isVPN);
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        String body = request.getBody().readUtf8();
        // The request is a form-encoded POST carrying the method name and the app's package name.
        assertTrue(body, body.contains("method_name=app_details"));
        assertTrue(body, body.contains("package_name=lantevik.video.player"));
    }

    @Test
    public void missingRequiredKeyEndsWithZero() throws Exception {
        // Dropping one required key ("app_author") makes success "0".
        load("{'LANTEVIK_APP':[{" + DETAILS.replace("'app_author':'Au',", "") + "}]}");
        assertEquals("0", end[0]);
    }

    @Test
    public void statusElementReachesOnEnd() throws Exception {
        // An element with "success" and "MSG" is passed through: success "1", its value as
        // verifyStatus and MSG as the message.
        load("{'LANTEVIK_APP':[{'success':'-1','MSG':'Invalid purchase code'}]}");
        assertArrayEquals(new String[]{"1", "-1", "Invalid purchase code"}, end);
    }
}
