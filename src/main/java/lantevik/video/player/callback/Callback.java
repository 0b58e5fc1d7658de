package lantevik.video.player.callback;

import lantevik.video.player.item.ItemAbout;

/**
 * App-wide settings and the state LoadAbout fills from the server.
 */
public class Callback {

    // A setting: runs and tests point it at their own server
    public static String API_URL = "http://localhost:8080/api.php";

    public static String app_redirect_url = "";

    public static ItemAbout itemAbout = null;

    // Set when the browser saves a bookmark; the web tab reloads and clears it
    public static Boolean is_web_Add = false;

    // Flags from the server's app details
    public static boolean isRTL = false;
    public static boolean isVPN = false;
    public static boolean isAPK = false;
    public static boolean isMaintenance = false;
    public static boolean isScreenshot = false;
    public static boolean isLogin = false;
    public static boolean isGoogleLogin = false;
}
