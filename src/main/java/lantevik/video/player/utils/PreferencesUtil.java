package lantevik.video.player.utils;

import android.content.Context;
import android.content.SharedPreferences;

import lantevik.video.player.activity.MyApplication;

/**
 * Start-up flags and the last ad time, persisted in SharedPreferences.
 */
public class PreferencesUtil {

    private static final String PREF_NAME = "app_preferences";
    private static final String KEY_FIRST_START = "first_start";
    private static final String KEY_AGREE_PRIVACY = "agree_privacy";
    private static final String KEY_AD_SHOW_TIME = "ad_show_time";

    private final SharedPreferences sp;

    private PreferencesUtil(Context context) {
        sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // Built on each call from the current app context, so no stale context is held
    public static PreferencesUtil getInstance() {
        return new PreferencesUtil(MyApplication.getContext());
    }

    // True until the guide has been completed
    public boolean isFirstStart() {
        return sp.getBoolean(KEY_FIRST_START, true);
    }

    public void setFirstStart() {
        sp.edit().putBoolean(KEY_FIRST_START, false).commit();
    }

    public boolean isAgreePrivacy() {
        return sp.getBoolean(KEY_AGREE_PRIVACY, false);
    }

    public void setAgreePrivacyAgree() {
        sp.edit().putBoolean(KEY_AGREE_PRIVACY, true).commit();
    }

    // Millis of the last ad attempt, 0 if none
    public long getAdShowTime() {
        return sp.getLong(KEY_AD_SHOW_TIME, 0);
    }

    public void setAdShowTime() {
        sp.edit().putLong(KEY_AD_SHOW_TIME, System.currentTimeMillis()).commit();
    }
}
