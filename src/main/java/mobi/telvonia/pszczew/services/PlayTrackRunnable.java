/*
 * Loads or resumes one track on the service's player thread, where PlayerService.play posts it. If
 * the same source is still loaded, it restarts the paused player. Otherwise it tears down the
 * current MediaPlayer, builds a new one for the source and reports its duration through EventBus
 * before starting.
 */
package mobi.telvonia.pszczew.services;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import mobi.telvonia.pszczew.activities.main.events.TrackDurationEvent;

class PlayTrackRunnable implements Runnable {
    final PlayerService service;
    final String source;

    PlayTrackRunnable(PlayerService service, String source) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        // A player is made on first use so that the release calls below always have one to act on.
        if(service.player == null){
            service.player = new MediaPlayer();
            service.completed = false;
            service.player.setOnCompletionListener(new InitialCompletionListener(this));
            service.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        try {
            // Resume applies only when the loaded source matches ignoring case and has not
            // finished. For example, after play("x") ends, completed is true, so play("x") reloads
            // from the start.
            if(!TextUtils.isEmpty(service.dataSource) && service.dataSource.equalsIgnoreCase(source) && !service.completed){
                service.player.start();
            }else{
                if(!TextUtils.isEmpty(service.dataSource))
                {
                    service.player.stop();
                    service.player.release();
                    service.player = null;
                } else {
                    service.player.release();
                }

                service.player = new MediaPlayer();
                service.completed = false;
                service.player.setOnCompletionListener(new ReplacedCompletionListener(this));
                service.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                service.player.setDataSource(source);
                // prepare blocks this thread until the stream is ready. An IOException skips start,
                // releases the player and clears dataSource.
                service.player.prepare();
                EventBus.getDefault().post(new TrackDurationEvent(service.player.getDuration()));
                service.player.seekTo(0);

                service.player.start();
                // dataSource is set only after start succeeds, so a failed load never looks
                // resumable.
                service.dataSource = source;
            }
        } catch (IOException e) {
            e.printStackTrace();
            service.player.release();
            service.player = null;
            service.dataSource = null;
        }
    }
}
