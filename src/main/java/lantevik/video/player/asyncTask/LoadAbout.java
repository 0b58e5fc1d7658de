/*
 * Fetches the app's settings from the server in the background and stores them in static fields of
 * Callback for the rest of the app to read. onStart fires before the request. Each entry of the
 * LANTEVIK_APP array is then applied in order. onEnd receives "1" if the whole response parsed or
 * "0" on any exception, together with verifyStatus and message.
 */
package lantevik.video.player.asyncTask;

import android.content.Context;
import android.os.AsyncTask;

import androidx.nemosofts.Envato;

import lantevik.video.player.callback.Callback;
import lantevik.video.player.interfaces.AboutListener;
import lantevik.video.player.item.ItemAbout;
import lantevik.video.player.utils.ApplicationUtil;
import lantevik.video.player.utils.helper.Helper;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadAbout extends AsyncTask<String, String, String> {

    /**
     * These stay "0" and "" unless an entry with a "success" key appears, and onEnd receives them
     * even when the result is "0".
     */
    private String verifyStatus = "0";
    private String message = "";
    private final AboutListener aboutListener;
    private final Helper helper;
    private final Envato envato;

    public LoadAbout(Context context, AboutListener aboutListener) {
        this.aboutListener = aboutListener;
        this.helper = new Helper(context);
        this.envato = new Envato(context);
    }

    @Override
    protected void onPreExecute() {
        aboutListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        try {

            String response  = ApplicationUtil.responsePost(Callback.API_URL, helper.getAPIRequest( "app_details"));

            JSONObject mainJson = new JSONObject(response);
            JSONArray jsonArray = mainJson.getJSONArray("LANTEVIK_APP");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject c = jsonArray.getJSONObject(i);

                // An entry carrying "success" is taken as a status reply, not settings, so it
                // fills verifyStatus and message and changes no setting.
                if (!c.has("success")) {

                    // Read with getString, so a missing key throws and the task ends with "0",
                    // although earlier entries may already have updated Callback.
                    String app_email = c.getString("app_email");
                    String app_author = c.getString("app_author");
                    String app_contact = c.getString("app_contact");
                    String app_website = c.getString("app_website");
                    String app_desc = c.getString("app_description");
                    String app_developed_by = c.getString("app_developed_by");
                    String more_apps_url = "";
                    if (c.has("more_apps_url")) {
                        more_apps_url = c.getString("more_apps_url");
                    }

                    Callback.itemAbout = new ItemAbout(app_email, app_author, app_contact, app_website, app_desc, app_developed_by, more_apps_url);

                    String key = c.getString("envato_api_key");
                    // An empty key leaves the stored key unchanged; a missing one throws like the
                    // fields above.
                    if (!key.isEmpty()) {
                        envato.setEnvatoKEY(key);
                    }

                    // Each flag keeps its previous value when its key is absent.
                    // Boolean.parseBoolean accepts only "true" in any letter case, so "TRUE" gives
                    // true while "1" or "yes" give false.
                    if (c.has("isRTL")) {
                        Callback.isRTL = Boolean.parseBoolean(c.getString("isRTL"));
                    }
                    if (c.has("isVPN")) {
                        Callback.isVPN = Boolean.parseBoolean(c.getString("isVPN"));
                    }
                    if (c.has("isAPK")) {
                        Callback.isAPK = Boolean.parseBoolean(c.getString("isAPK"));
                    }
                    if (c.has("isMaintenance")) {
                        Callback.isMaintenance = Boolean.parseBoolean(c.getString("isMaintenance"));
                    }
                    if (c.has("isScreenshot")) {
                        Callback.isScreenshot = Boolean.parseBoolean(c.getString("isScreenshot"));
                    }
                    if (c.has("isLogin")) {
                        Callback.isLogin = Boolean.parseBoolean(c.getString("isLogin"));
                    }
                    if (c.has("isGoogleLogin")) {
                        Callback.isGoogleLogin = Boolean.parseBoolean(c.getString("isGoogleLogin"));
                    }
                } else {
                    verifyStatus = c.getString("success");
                    message = c.getString("MSG");
                }
            }
            // "1" means only that the response parsed; whether the server accepted the request
            // travels separately in verifyStatus.
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String s) {
        aboutListener.onEnd(s, verifyStatus, message);
        super.onPostExecute(s);
    }
}
