/*
 * Drives the main screen's next-beacon panel by posting ranging events on the default EventBus and
 * checking the panel's visibility and its count text. ranged posts the full list before the
 * closest beacon, so every closest-beacon event follows the list it belongs to. The @After hook
 * stops the BeaconScanner singleton so ranging does not carry into later tests. The single test is
 * one sequence: each assertion depends on the state that the earlier ranged calls and the forced
 * click left behind.
 */
package mobi.telvonia.pszczew.activities.main;

import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

import app.beacon.Beacon;
import app.beacon.BeaconScanner;
import app.beacon.event.BeaconListEvent;
import app.beacon.event.SingleBeaconEvent;
import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;

import static org.junit.Assert.*;

public class MainPresenterTest extends AppTest {
    /**
     * All three beacons share one UUID and differ only in major and minor, so a beacon with major
     * 1 and another minor can stand in for A at the end.
     */
    private static final Beacon A = beacon("1", "101"), B = beacon("2", "102"), C = beacon("3", "103");

    private static Beacon beacon(String major, String minor) {
        return new Beacon("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6", major, minor, 1.0);
    }

    private static void ranged(Beacon closest, Beacon... all) {
        EventBus.getDefault().post(new BeaconListEvent(Arrays.asList(all)));
        EventBus.getDefault().post(new SingleBeaconEvent(closest));
    }

    @After
    public void stopScanner() {
        BeaconScanner.getInstance().stop();
    }

    @Test
    public void markShownWaitsUnlessReadyOrOnePendingAndForceAlwaysShows() {
        MainActivity activity = MainActivityTest.launchMain();
        View panel = activity.findViewById(R.id.beacon_next_container);
        TextView size = activity.findViewById(R.id.beacon_next_size);
        ranged(A, A, B, C);                 // ready: A shown, B and C pending
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("2", size.getText().toString());
        ranged(B, A, B, C);                 // not ready, two pending: waits
        assertEquals("2", size.getText().toString());
        activity.findViewById(R.id.beacon_next_text_btn).performClick(); // forced
        // The condition is true at once, so this only gives queued main-thread work a chance to
        // run before the count is read.
        idleUntil(() -> true);
        assertEquals("1", size.getText().toString());
        ranged(B, A, B, C);                 // countPending drops the shown; one pending goes ahead
        ranged(C, A, B, C);
        // After B and then C are closest, the panel is expected hidden even though the count is
        // only read after the next ranging.
        assertEquals(View.GONE, panel.getVisibility());
        ranged(A, A, B, C);                 // all shown: none pending
        assertEquals("0", size.getText().toString());
        ranged(A, A, beacon("1", "104"));   // another minor of a shown major is the same item
        // Minor 104 under major 1 adds no pending entry, so the count stays at 0.
        assertEquals("0", size.getText().toString());
    }
}
