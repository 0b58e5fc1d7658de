package lantevik.video.player.interfaces;

/**
 * Progress of LoadAbout: success is "1" or "0"; verifyStatus and message come from a
 * "success"/"MSG" element of the answer.
 */
public interface AboutListener {
    void onStart();

    void onEnd(String success, String verifyStatus, String message);
}
