/*
 * Listens on the default EventBus for SingleBeaconEvent and records the beacon of the latest
 * event, then ranges beacons one at a time to check which one is posted as closest. The test
 * registers only after launchMain has returned. The tear-down unregisters the test and stops the
 * scanner singleton. winner is volatile so that idleUntil's polling sees writes made by the
 * subscriber.
 */
package app.beacon;

import org.altbeacon.beacon.RangingStandIn;
import org.altbeacon.beacon.Region;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

import app.beacon.event.SingleBeaconEvent;
import mobi.telvonia.pszczew.AppTest;

import static mobi.telvonia.pszczew.activities.main.MainActivityTest.launchMain;
import static org.junit.Assert.*;

public class ClosestBeaconTaskTest extends AppTest {
    private volatile Beacon winner;

    @Subscribe
    public void onClosest(SingleBeaconEvent event) {
        winner = event.getBeacon();
    }

    private static void range(String major, String minor, int rssi) {
        RangingStandIn.rangeBeacons(Arrays.asList(new org.altbeacon.beacon.Beacon.Builder()
                .setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2(major).setId3(minor)
                .setRssi(rssi).setTxPower(-59).build()), new Region("all", null, null, null));
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        BeaconScanner.getInstance().stop();
    }

    @Test
    public void nearestBeaconWithDistanceWinsForMajorsThreeAndFour() {
        launchMain();
        EventBus.getDefault().register(this);
        range("1", "102", 0); // no distance: never the winner, wherever the map holds it
        range("3", "103", -75);
        range("4", "101", -60);
        assertTrue(idleUntil(() -> winner != null));
        // Of the two beacons that have a distance, the one at -60 dBm is stronger than the one at
        // -75 dBm, so 4:101 is expected.
        assertEquals("4:101", winner.getMajor() + ":" + winner.getMinor());
        // Ranging 3:103 again at -40 dBm makes it the strongest, so the posted winner is expected
        // to move to major 3.
        range("3", "103", -40);
        assertTrue(idleUntil(() -> "3".equals(winner.getMajor())));
    }
}
