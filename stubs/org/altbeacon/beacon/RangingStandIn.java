// Stands in for AltBeacon ranging (BeaconManager.addRangeNotifier / startRangingBeacons), which needs a
// Bluetooth LE scanner that Robolectric does not have: the ranged beacons are fed by a call to rangeBeacons.
package org.altbeacon.beacon;

import org.altbeacon.beacon.distance.CurveFittedDistanceCalculator;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class RangingStandIn {
    private static final Set<RangeNotifier> notifiers = new CopyOnWriteArraySet<>();

    static {
        // BeaconManager sets a distance calculator when it starts; the curve is AltBeacon's default device model.
        if (Beacon.getDistanceCalculator() == null)
            Beacon.setDistanceCalculator(new CurveFittedDistanceCalculator(0.42093, 6.9476, 0.54992));
    }

    private RangingStandIn() {
    }

    public static void addRangeNotifier(RangeNotifier notifier) {
        notifiers.add(notifier);
    }

    public static void removeRangeNotifier(RangeNotifier notifier) {
        notifiers.remove(notifier);
    }

    /**
     * One ranging cycle: every registered notifier receives the beacons seen in the region.
     */
    public static void rangeBeacons(Collection<Beacon> beacons, Region region) {
        for (RangeNotifier notifier : notifiers)
            notifier.didRangeBeaconsInRegion(beacons, region);
    }
}
