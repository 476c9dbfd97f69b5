/*
 * EventBus payload carrying the closest beacon, posted after the beacon list.
 */
package app.beacon.event;

import app.beacon.Beacon;

public class SingleBeaconEvent {
    private Beacon beacon;

    public SingleBeaconEvent(Beacon beacon) {
        this.beacon = beacon;
    }

    public Beacon getBeacon() {
        return beacon;
    }
}
