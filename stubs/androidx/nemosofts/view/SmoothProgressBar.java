/*
 * Stand-in for the maker's support library (androidx.nemosofts): the progress bar the player
 * layout names. Written from the app's callers only; it is a plain ProgressBar.
 */
package androidx.nemosofts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SmoothProgressBar extends ProgressBar {

    public SmoothProgressBar(Context context) {
        super(context);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
