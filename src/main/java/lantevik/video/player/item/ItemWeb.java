package lantevik.video.player.item;

/**
 * A bookmarked web page: one row of the web table.
 */
public class ItemWeb {

    private final String id;
    private final String title;
    private final String url;
    private final String favicon;

    public ItemWeb(String id, String title, String url, String favicon) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.favicon = favicon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getFavicon() {
        return favicon;
    }
}
