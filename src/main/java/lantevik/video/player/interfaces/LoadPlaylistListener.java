package lantevik.video.player.interfaces;

import java.util.ArrayList;

import lantevik.video.player.item.ItemPlaylist;

/**
 * Progress of LoadPlaylist: success is "1" or "0", with the entries collected.
 */
public interface LoadPlaylistListener {
    void onStart();

    void onEnd(String success, ArrayList<ItemPlaylist> arrayListPlaylist);
}
