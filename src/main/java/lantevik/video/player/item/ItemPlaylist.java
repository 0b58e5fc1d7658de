package lantevik.video.player.item;

/**
 * One entry of an M3U playlist. Logo and group are kept as parsed; callers read name and url.
 */
public class ItemPlaylist {

    private final String name;
    private final String logo;
    private final String group;
    private final String url;

    public ItemPlaylist(String name, String logo, String group, String url) {
        this.name = name;
        this.logo = logo;
        this.group = group;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
