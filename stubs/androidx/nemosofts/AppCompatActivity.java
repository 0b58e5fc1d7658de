/*
 * Stand-in for the maker's support library (androidx.nemosofts): an activity base class that sets
 * its content view from the layout id the subclass supplies. Written from the app's callers only.
 */
package androidx.nemosofts;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public abstract class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentViewID());
    }

    /**
     * The layout this activity shows; onCreate inflates it right after super.onCreate.
     */
    @LayoutRes
    protected abstract int setContentViewID();
}
