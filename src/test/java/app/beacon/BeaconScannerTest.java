/*
 * Checks, through the main screen, how ranged beacons drive the next-item panel. A helper builds
 * AltBeacon beacons that share one ID1 and differ in major, minor and signal strength, and range
 * hands them to RangingStandIn.rangeBeacons as one result for a region that matches any beacon.
 * One test expects the stronger beacon to show the panel and lead to an ItemController. The other
 * expects no panel when the strongest beacon's major is 9. The scanner singleton is stopped after
 * each test so ranging does not carry into the next one.
 */
package app.beacon;

import android.view.View;
import android.widget.TextView;

import org.altbeacon.beacon.RangingStandIn;
import org.altbeacon.beacon.Region;
import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.controllers.nested.details.ItemController;

import static mobi.telvonia.pszczew.activities.main.MainActivityTest.*;
import static org.junit.Assert.*;

public class BeaconScannerTest extends AppTest {

    private static org.altbeacon.beacon.Beacon beacon(String major, String minor, int rssi) {
        // Tx power is the same for every beacon, so rssi alone separates them.
        return new org.altbeacon.beacon.Beacon.Builder().setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6")
                .setId2(major).setId3(minor).setRssi(rssi).setTxPower(-59).build();
    }

    private static void range(org.altbeacon.beacon.Beacon... beacons) {
        // Null identifiers make the region match every beacon.
        RangingStandIn.rangeBeacons(Arrays.asList(beacons), new Region("all", null, null, null));
    }

    @After
    public void stopScanner() {
        BeaconScanner.getInstance().stop();
    }

    @Test
    public void closestConfiguredBeaconShowsNextItemPanel() {
        MainActivity activity = launchMain();
        range(beacon("1", "101", -50), beacon("2", "103", -80));
        View panel = activity.findViewById(R.id.beacon_next_container);
        assertTrue(idleUntil(() -> panel.getVisibility() == View.VISIBLE));
        assertEquals("1", ((TextView) activity.findViewById(R.id.beacon_next_size)).getText().toString());
        activity.findViewById(R.id.beacon_next_text_btn).performClick();
        // idleUntil with a condition that is already true idles the main looper exactly once,
        // which lets the navigation posted by the click run.
        idleUntil(() -> true);
        assertTrue(top(activity).controller() instanceof ItemController);
    }

    @Test
    public void closestBeaconWithUnknownMajorIsNotPosted() {
        View panel = launchMain().findViewById(R.id.beacon_next_container);
        range(beacon("9", "101", -50), beacon("2", "103", -80));
        // assertFalse passes only after idleUntil has used up its full bound of about ten seconds.
        assertFalse(idleUntil(() -> panel.getVisibility() == View.VISIBLE));
    }
}
