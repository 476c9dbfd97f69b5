/*
 * An immutable item with an id, title and audio URL, all set once in the constructor; the player
 * panel shows its title.
 */
package mobi.telvonia.pszczew.activities.main.data;

/**
 * An item whose audio the player panel plays.
 */
public class ContentItem {
    private final int id;
    private final String title;
    private final String audioUrl;

    public ContentItem(int id, String title, String audioUrl) {
        this.id = id;
        this.title = title;
        this.audioUrl = audioUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}
