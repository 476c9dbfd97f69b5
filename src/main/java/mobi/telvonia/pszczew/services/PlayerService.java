package mobi.telvonia.pszczew.services;

import android.app.IntentService;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Plays one audio source at a time. Player work runs on a private looper thread that is started on
 * first bind and reached through handler.
 */
public class PlayerService extends IntentService {
    MediaPlayer player;
    Handler handler;
    String dataSource;
    boolean completed;
    private PlayerBinder binder = new PlayerBinder(this);


    public static final class PlayerBinder extends Binder{
        private PlayerService service;

        public PlayerService getService() {
            return service;
        }

        private PlayerBinder(PlayerService service) {
            this.service = service;
        }
    }

    public PlayerService() {
        super("PLAYER_SERVICE");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    public boolean isPlaying() {
        return player == null ? false : player.isPlaying();
    }

    /**
     * Runs on the player thread, like play and pause. The player is released only when a data
     * source was set, but dataSource is cleared either way.
     */
    public void stopPlayback()
    {
        if(handler != null) {
            handler.post(() -> {
                if(!TextUtils.isEmpty(dataSource)){
                    player.stop();
                    player.release();
                    player = null;
                }
                dataSource = null;
            });
        }
    }

    public void pausePlayback()
    {
        if(handler != null) {
            handler.post(() -> {
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
            });
        }
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // The handler is assigned later on the new thread. Until it is, play and pausePlayback
        // calls made just after binding are dropped.
        if(handler == null)
            new Thread(new PlayerHandlerInitializer(this)).start();

        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Release and looper quit are queued behind any pending play or pause, so they run last on
        // the player thread.
        // Null while the player thread has not started yet; it then keeps its looper for the next
        // bind.
        if(handler != null)
            handler.post(() -> {
                if(player != null) {
                    player.release();
                    player = null;
                }
                // The released player's source is gone too, so the next play loads it again.
                dataSource = null;

                Looper.myLooper().quit();
            });

        // Cleared at once so that later play and pause calls do nothing.
        handler = null;
        return super.onUnbind(intent);
    }

    public Integer getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public String getDataSource() {
        return dataSource;
    }

    public void play(String source)
    {
        if(handler != null)
            handler.post(new PlayTrackRunnable(this, source));
    }

    public void seekTo(Integer whereTo) {
        if(player != null) {
            player.seekTo(whereTo);
        }
    }

    public Integer getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }
}
