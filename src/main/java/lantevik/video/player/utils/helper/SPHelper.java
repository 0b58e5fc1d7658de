package lantevik.video.player.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the app has run before.
 */
public class SPHelper {

    private static final String PREF_NAME = "sp_helper";
    private static final String KEY_IS_FIRST = "is_first";

    private final SharedPreferences sp;

    public SPHelper(Context context) {
        sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True only on the first run: the first call clears the flag, so later runs get false.
     */
    public Boolean getIsFirst() {
        boolean first = sp.getBoolean(KEY_IS_FIRST, true);
        if (first) {
            sp.edit().putBoolean(KEY_IS_FIRST, false).commit();
        }
        return first;
    }
}
