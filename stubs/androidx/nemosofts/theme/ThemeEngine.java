/*
 * Stand-in for the maker's support library (androidx.nemosofts): the chosen theme page and
 * dark-mode flag, persisted in the app's SharedPreferences. Written from the app's callers only.
 */
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeEngine {

    private static final String PREFS_NAME = "nemosofts_theme";
    private static final String KEY_PAGE = "theme_page";
    private static final String KEY_MODE = "theme_mode";

    private final SharedPreferences prefs;

    public ThemeEngine(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The selected theme page; 0 until one is set.
     */
    public int getThemePage() {
        return prefs.getInt(KEY_PAGE, 0);
    }

    public void setThemePage(int page) {
        prefs.edit().putInt(KEY_PAGE, page).apply();
    }

    /**
     * Whether the dark theme is on; false until set.
     */
    public Boolean getIsThemeMode() {
        return prefs.getBoolean(KEY_MODE, false);
    }

    public void setThemeMode(boolean isDark) {
        prefs.edit().putBoolean(KEY_MODE, isDark).apply();
    }
}
