/*
 * Stand-in for the maker's support library (androidx.nemosofts): keeps the purchase key the
 * server hands out, in the app's SharedPreferences. Written from the app's callers only; nothing
 * is checked or sent anywhere.
 */
package androidx.nemosofts;

import android.content.Context;
import android.content.SharedPreferences;

public class Envato {

    private static final String PREFS_NAME = "nemosofts_envato";
    private static final String KEY_ENVATO = "envato_key";

    private final SharedPreferences prefs;

    public Envato(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setEnvatoKEY(String key) {
        prefs.edit().putString(KEY_ENVATO, key).apply();
    }
}
