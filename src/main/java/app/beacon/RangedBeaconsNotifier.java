package app.beacon;

import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.RangeNotifier;

import java.util.Collection;

/**
 * Stores each ranged beacon in the scanner's map, keyed by uuid, major and minor; a negative
 * distance (none computed) is stored as no distance.
 */
class RangedBeaconsNotifier implements RangeNotifier {

    final BeaconScanner scanner;

    RangedBeaconsNotifier(BeaconScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void didRangeBeaconsInRegion(Collection<org.altbeacon.beacon.Beacon> ranged, Region region) {
        for (org.altbeacon.beacon.Beacon b : ranged) {
            double distance = b.getDistance();
            Beacon beacon = new Beacon(b.getId1().toString(), b.getId2().toString(), b.getId3().toString(),
                    distance < 0 ? null : distance);
            scanner.beacons.put(beacon.getUuid() + ":" + beacon.getMajor() + ":" + beacon.getMinor(), beacon);
        }
    }
}
