/*
 * Called by the dialogs on confirmation; the callers shown here pass null.
 */
package lantevik.video.player.dialog;

public interface DialogCallback {
    void callback(Object obj);
}
