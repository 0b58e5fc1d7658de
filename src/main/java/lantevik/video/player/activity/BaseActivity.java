package lantevik.video.player.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.nemosofts.theme.ThemeEngine;

import lantevik.video.player.R;

/**
 * Base of the app's screens: applies the theme page picked in settings before the views are
 * built. Page 0 is classic (light), 1 dark grey, 2 dark and 3 dark blue.
 */
public class BaseActivity extends AppCompatActivity {

    private static final int[] THEMES = {R.style.AppTheme, R.style.AppTheme_DarkGrey,
            R.style.AppTheme_Dark, R.style.AppTheme_DarkBlue};

    private int themePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        themePage = new ThemeEngine(this).getThemePage();
        setTheme(THEMES[themePage >= 0 && themePage < THEMES.length ? themePage : 0]);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A theme picked in settings while this screen was in the back stack
        if (new ThemeEngine(this).getThemePage() != themePage) {
            recreate();
        }
    }
}
