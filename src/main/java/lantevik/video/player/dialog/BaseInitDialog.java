/*
 * Hook through which each dialog finds and wires its views.
 */
package lantevik.video.player.dialog;

import android.app.Dialog;

public interface BaseInitDialog {
    void initView(Dialog dialog);

}
