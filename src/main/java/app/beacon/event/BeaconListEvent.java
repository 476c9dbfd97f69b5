/*
 * EventBus payload carrying the distance-sorted beacon list that BeaconScanner posts on each
 * notified tick.
 */
package app.beacon.event;

import app.beacon.Beacon;

import java.util.List;

public class BeaconListEvent {
    private List<Beacon> beacons;

    public BeaconListEvent(List<Beacon> beacons) {
        this.beacons = beacons;
    }

    public List<Beacon> getBeacons() {
        return beacons;
    }
}
