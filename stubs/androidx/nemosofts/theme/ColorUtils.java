/*
 * Stand-in for the maker's support library (androidx.nemosofts): colour helpers. Written from the
 * app's callers only.
 */
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * The background colour (android:colorBackground) of the context's current theme, or white
     * when the theme does not define one.
     */
    public static int colorBg(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true)) {
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            if (value.resourceId != 0) {
                // A colour state list: take its default colour.
                try {
                    return context.getColor(value.resourceId);
                } catch (Resources.NotFoundException ignored) {
                    // fall through to white
                }
            }
        }
        return Color.WHITE;
    }
}
