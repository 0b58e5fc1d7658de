/*
 * A Dialog with no title bar and a transparent window background, whose only content is a
 * ProgressBar, so only the spinner shows.
 */
package lantevik.video.player.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A title-less dialog that shows only a spinning progress bar.
 */
public class NSoftsProgressDialog extends Dialog {

    public NSoftsProgressDialog(Context context) {
        super(context);
        // The window feature has to be requested before setContentView; Android throws if it is
        // requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
