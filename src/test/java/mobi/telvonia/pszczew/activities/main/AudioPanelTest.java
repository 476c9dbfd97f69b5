/*
 * Plays the current item's audio through the main screen's audio panel against a PlayerService
 * that the test sets up itself. Before the main screen launches, the service's binder is
 * registered for bindService, and ShadowMediaPlayer is told that the file at the stub server's URL
 * lasts 5000 ms. The test then sets the current item, toggles play and pause, seeks, and advances
 * the clock to the end of the track.
 */
package mobi.telvonia.pszczew.activities.main;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.data.ContentItem;
import mobi.telvonia.pszczew.activities.main.data.ItemRepository;
import mobi.telvonia.pszczew.services.PlayerService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AudioPanelTest extends AppTest {

    @Test
    public void currentItemAudioPlaysInThePanel() {
        Application app = RuntimeEnvironment.getApplication();
        PlayerService service = Robolectric.setupService(PlayerService.class);
        // Registering this binder lets the activity's bindService reach this same service
        // instance, whose isPlaying the test polls.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), service.onBind(new Intent()));
        String url = server.fileUrl("audio_1.mp3");
        // MediaInfo(5000, 0) sets a 5000 ms duration and no preparation delay, which the seek
        // bar's max is expected to match below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        MainActivity activity = MainActivityTest.launchMain();

        ItemRepository.getInstance().setCurrentItem(new ContentItem(101, "The Mirror Hall", url));
        // Checked without idling, so setCurrentItem is expected to set the title at once.
        assertEquals("The Mirror Hall", ((TextView) activity.findViewById(R.id.audio_title)).getText().toString());
        activity.findViewById(R.id.audio_play_btn).performClick();
        assertTrue(idleUntil(service::isPlaying));
        SeekBar seek = activity.findViewById(R.id.audio_seek);
        assertTrue(idleUntil(() -> seek.getMax() == 5000));

        // Calls the listener directly as a user drag (fromUser true) to 2000 ms, after which the
        // live time should read 0:02.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 2000, true);
        TextView time = activity.findViewById(R.id.audio_live_duration);
        assertTrue(idleUntil(() -> "0:02".equals(time.getText().toString())));
        activity.findViewById(R.id.audio_play_btn).performClick();
        assertTrue(idleUntil(() -> !service.isPlaying()));
        activity.findViewById(R.id.audio_play_btn).performClick();
        assertTrue(idleUntil(service::isPlaying));
        // After the seek to 2000 ms, 4 simulated seconds outlast the remaining 3000 ms, so the
        // track should end at progress 5000 with playback stopped.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(idleUntil(() -> seek.getProgress() == 5000 && !service.isPlaying()));
    }
}
