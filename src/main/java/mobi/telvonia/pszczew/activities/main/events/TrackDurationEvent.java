package mobi.telvonia.pszczew.activities.main.events;

/**
 * Posted by PlayerService once a new track is prepared; duration in milliseconds.
 */
public class TrackDurationEvent {
    private final int duration;

    public TrackDurationEvent(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
