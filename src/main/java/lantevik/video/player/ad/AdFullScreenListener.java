/*
 * Receives the ad flow's outcome: success when an ad closes, error when a load fails.
 */
package lantevik.video.player.ad;

public interface AdFullScreenListener {
    void success(Object object);

    void error(Object object);
}
