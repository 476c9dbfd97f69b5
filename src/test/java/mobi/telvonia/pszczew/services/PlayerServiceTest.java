/*
 * Robolectric test of PlayerService, driven through the play button of MainActivity. The media
 * files are registered with ShadowMediaPlayer so they load with known lengths. The service is
 * bound directly so the test can read its player. The test then walks through pausing and resuming
 * one source, switching to another source, playing after completion, and playing after an unbind
 * and rebind.
 */
package mobi.telvonia.pszczew.services;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import app.beacon.BeaconScanner;
import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.activities.main.MainActivityTest;
import mobi.telvonia.pszczew.activities.main.data.ContentItem;
import mobi.telvonia.pszczew.activities.main.data.ItemRepository;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PlayerServiceTest extends AppTest {

    /**
     * Registers the URL of the server file with ShadowMediaPlayer, with a duration in
     * milliseconds, so a player given that URL prepares with that length; returns the URL.
     */
    private static String media(String name, int duration) {
        String url = server.fileUrl(name);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(duration, 0));
        return url;
    }

    @After
    public void stopScanner() {
        // Stops the BeaconScanner singleton after each test so that a scan started during the test
        // does not carry on into the next one.
        BeaconScanner.getInstance().stop();
    }

    @Test
    public void sameSourceResumesAndOtherOrCompletedSourceReplaces() {
        Application app = RuntimeEnvironment.getApplication();
        PlayerService service = Robolectric.setupService(PlayerService.class);
        // Routes every bindService call for PlayerService to this instance's binder, so the
        // activity and the test share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), service.onBind(new Intent()));
        String first = media("audio_1.mp3", 5000), second = media("audio_2.mp3", 3000);
        MainActivity activity = MainActivityTest.launchMain();
        SeekBar seek = activity.findViewById(R.id.audio_seek);
        ItemRepository.getInstance().setCurrentItem(new ContentItem(101, "One", first));
        activity.findViewById(R.id.audio_play_btn).performClick();
        assertTrue(idleUntil(service::isPlaying));
        MediaPlayer player = service.player;
        service.seekTo(2000);
        activity.findViewById(R.id.audio_play_btn).performClick();
        assertTrue(idleUntil(() -> !service.isPlaying()));
        activity.findViewById(R.id.audio_play_btn).performClick();
        assertTrue(idleUntil(service::isPlaying));
        // Resuming the same source keeps the same MediaPlayer and its position of 2000 ms.
        assertSame(player, service.player);
        assertTrue(service.getCurrentPosition() >= 2000);

        ItemRepository.getInstance().setCurrentItem(new ContentItem(102, "Two", second));
        activity.findViewById(R.id.audio_play_btn).performClick();
        // A new source gets a new player; the seek bar maximum of 3000 is the duration of the
        // second file.
        assertTrue(idleUntil(() -> seek.getMax() == 3000 && service.isPlaying()));
        assertNotSame(player, service.player);
        assertEquals(second, service.getDataSource());

        player = service.player;
        // Four simulated seconds run past the end of the 3000 ms track, so it completes and the
        // service sets completed.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(idleUntil(() -> !service.isPlaying() && service.completed));
        activity.findViewById(R.id.audio_play_btn).performClick();
        assertTrue(idleUntil(service::isPlaying));
        assertNotSame(player, service.player);
        // After completion, play loads the source anew, so playback starts again near the
        // beginning.
        assertTrue(service.getCurrentPosition() < 1000);

        service.onUnbind(new Intent()); // unbound and bound again: the same source loads anew
        service.onBind(new Intent());
        assertTrue(idleUntil(() -> service.handler != null && service.player == null));
        // Set to zero so that the next check proves the duration is read again after the rebind.
        seek.setMax(0);
        activity.findViewById(R.id.audio_play_btn).performClick();
        activity.findViewById(R.id.audio_play_btn).performClick();
        assertTrue(idleUntil(() -> seek.getMax() == 3000 && service.isPlaying()));
    }
}
