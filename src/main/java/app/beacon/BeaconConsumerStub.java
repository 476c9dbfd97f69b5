/*
 * Satisfies the BeaconConsumer interface without binding to any service: bindService reports
 * failure, and unbindService and onBeaconServiceConnect do nothing.
 */
package app.beacon;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import org.altbeacon.beacon.BeaconConsumer;

public class BeaconConsumerStub implements BeaconConsumer {
    @Override
    public void onBeaconServiceConnect() {
    }

    /** Nothing is bound, so there is nothing to let go. */
    public void release() {
    }

    @Override
    public Context getApplicationContext() {
        // Callers get null here and cannot use it as a Context.
        return null;
    }

    @Override
    public void unbindService(ServiceConnection serviceConnection) {

    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int flags) {
        return false;
    }
}
