/*
 * Stand-in for the maker's support library (androidx.nemosofts): an activity base class that
 * follows ThemeEngine's dark mode and sets its content view from the layout id the subclass
 * supplies. Written from the app's callers only.
 */
package androidx.nemosofts;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.nemosofts.theme.ThemeEngine;

public abstract class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getDelegate().setLocalNightMode(Boolean.TRUE.equals(new ThemeEngine(this).getIsThemeMode())
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(setContentViewID());
    }

    /**
     * The layout this activity shows; onCreate inflates it right after super.onCreate.
     */
    @LayoutRes
    protected abstract int setContentViewID();
}
