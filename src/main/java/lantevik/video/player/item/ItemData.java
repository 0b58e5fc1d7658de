package lantevik.video.player.item;

/**
 * A saved video: one row of the recent table.
 */
public class ItemData {

    private final String id;
    private final String title;
    private final String url;
    private final String userAgent;
    private final String date;
    private final String type;

    public ItemData(String id, String title, String url, String userAgent, String date, String type) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.userAgent = userAgent;
        this.date = date;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getVideoTitle() {
        return title;
    }

    public String getVideoURL() {
        return url;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getVideoDate() {
        return date;
    }

    public String getVideoType() {
        return type;
    }
}
