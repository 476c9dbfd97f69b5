/*
 * Completion callback for the player PlayTrackRunnable creates when none exists. It sets the
 * service's completed flag, so the next play of the same source reloads, and posts
 * PlaybackCompletedEvent.
 */
package mobi.telvonia.pszczew.services;

import android.media.MediaPlayer;

import org.greenrobot.eventbus.EventBus;

import mobi.telvonia.pszczew.activities.main.events.PlaybackCompletedEvent;

class InitialCompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayTrackRunnable track;

    InitialCompletionListener(PlayTrackRunnable track) {
        this.track = track;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        track.service.completed = true;
        EventBus.getDefault().post(new PlaybackCompletedEvent());
    }
}
