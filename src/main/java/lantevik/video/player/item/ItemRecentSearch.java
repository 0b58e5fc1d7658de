package lantevik.video.player.item;

/**
 * A recent search: one row of the search table.
 */
public class ItemRecentSearch {

    private final String id;
    private final String url;

    public ItemRecentSearch(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
