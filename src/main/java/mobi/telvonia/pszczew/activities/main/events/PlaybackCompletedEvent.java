package mobi.telvonia.pszczew.activities.main.events;

/**
 * Posted by PlayerService when the current track has played to its end.
 */
public class PlaybackCompletedEvent {
}
