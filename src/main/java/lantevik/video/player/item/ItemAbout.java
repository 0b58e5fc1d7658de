package lantevik.video.player.item;

/**
 * The app's about details as the server sends them (see LoadAbout).
 */
public class ItemAbout {

    private final String email;
    private final String author;
    private final String contact;
    private final String website;
    private final String description;
    private final String developedBy;
    private final String moreAppsUrl;

    public ItemAbout(String email, String author, String contact, String website,
                     String description, String developedBy, String moreAppsUrl) {
        this.email = email;
        this.author = author;
        this.contact = contact;
        this.website = website;
        this.description = description;
        this.developedBy = developedBy;
        this.moreAppsUrl = moreAppsUrl;
    }

    public String getEmail() {
        return email;
    }
}
