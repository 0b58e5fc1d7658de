package lantevik.video.player.interfaces;

/**
 * Called by Helper's owner when a row is picked: its position and a type tag.
 */
public interface InterAdListener {
    void onClick(int position, String type);
}
