/*
 * Completion callback for each player that PlayTrackRunnable builds to load a new source. It marks
 * the service completed, so replaying that source reloads instead of resuming, and posts
 * PlaybackCompletedEvent on the default EventBus.
 */
package mobi.telvonia.pszczew.services;

import android.media.MediaPlayer;

import org.greenrobot.eventbus.EventBus;

import mobi.telvonia.pszczew.activities.main.events.PlaybackCompletedEvent;

class ReplacedCompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayTrackRunnable track;

    ReplacedCompletionListener(PlayTrackRunnable track) {
        this.track = track;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        track.service.completed = true;
        EventBus.getDefault().post(new PlaybackCompletedEvent());
    }
}
