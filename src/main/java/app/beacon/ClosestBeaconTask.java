/*
 * Picks the nearest beacon from a copy of the scanner's map. When that beacon's major matches one
 * of four configured majors, it passes the beacon and the sorted list to
 * BeaconScanner.notifyClosestBeacon. It runs on the main thread, posted there by ScanTimerTask.
 */
package app.beacon;

import android.util.Log;

import app.lib.core.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ClosestBeaconTask implements Runnable {

    final BeaconScanner scanner;
    private String lastUuid, lastMajor;

    ClosestBeaconTask(BeaconScanner scanner) {
        this.scanner = scanner;
        lastUuid = null;
        lastMajor = null;
    }

    @Override
    public void run() {

        // Copying the values gives a list that can be sorted and passed on without touching the
        // shared map.
        List<Beacon> beaconList = new ArrayList<>(scanner.beacons.values());
        // Ascending by distance; beacons with a missing distance go last, and the loop below
        // searches for the first beacon that has one.
        Collections.sort(beaconList, (beacon, t1) -> {
            // Boolean.compare(false, true) is -1, so a beacon with a distance sorts before one
            // without; distances 2.5, null, 1.0 become 1.0, 2.5, null.
            if (t1.getDistance() == null || beacon.getDistance() == null)
                return Boolean.compare(beacon.getDistance() == null, t1.getDistance() == null);
            return beacon.getDistance().compareTo(t1.getDistance());
        });


        Beacon winner = null;


        for (Beacon b : beaconList) {
            Log.e("BeaconLogic", "Beacon details MINOR ID: " + b.getMinor() + " MAJOR ID: " + b.getMajor() + " shouldBeConsidered: ID1: " + b.getUuid() + b.hasDistance() + " distance: " + b.getDistance());
        }

        // pick the first beacon that has a distance
        for (Beacon b : beaconList) {
            if (b.hasDistance()) {
                winner = b;
                break;
            }
        }

        // An empty map, or one with no beacon that has a distance, sends nothing this tick.
        if (winner == null) {
            return;
        }


        Log.e("BeaconLogic", "                                        ");
        Log.e("BeaconLogic", "-----------------------------------------");
        Log.e("BeaconLogic", "-----------------------------------------");
        Log.e("BeaconLogic", "WINNER = beacon details MINOR ID: " + winner.getMinor() + " MAJOR ID: " + winner.getMajor() + " shouldBeConsidered: " + winner.hasDistance() + " distance: " + winner.getDistance());


        // The matched constant is passed as the distance text, so that text always equals the
        // winner's major. A major that matches none of the four sends no events, and a null major
        // throws here.
        if (winner.getMajor().equals(AppConstants.primaryMajor)) {

            scanner.notifyClosestBeacon(AppConstants.primaryMajor, beaconList, winner);

        } else if (winner.getMajor().equals(AppConstants.secondaryMajor)) {
            scanner.notifyClosestBeacon(AppConstants.secondaryMajor, beaconList, winner);

        } else if (winner.getMajor().equals(AppConstants.tertiaryMajor)) {

            scanner.notifyClosestBeacon(AppConstants.tertiaryMajor, beaconList, winner);

        } else if (winner.getMajor().equals(AppConstants.quaternaryMajor)) {
            scanner.notifyClosestBeacon(AppConstants.quaternaryMajor, beaconList, winner);
        }


            // Stored whether or not any events were sent.
            lastUuid = winner.getMinor();
            lastMajor = winner.getMajor();


            Log.e("BeaconLogic", "Did not found closest beacon that i should consider or downloading files ATM!");


        Log.e("BeaconLogic", "-----------------------------------------");
    }
}
