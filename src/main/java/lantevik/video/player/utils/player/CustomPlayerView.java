package lantevik.video.player.utils.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The player view: Android's VideoView with two resize modes, fit (keeps the video's aspect
 * ratio) and fill (takes the whole space it is given).
 */
public class CustomPlayerView extends VideoView {

    private boolean fill = false;

    public CustomPlayerView(Context context) {
        super(context);
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Switches between fit and fill; returns true when the view now fills.
     */
    public boolean toggleResizeMode() {
        fill = !fill;
        requestLayout();
        return fill;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fill) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
