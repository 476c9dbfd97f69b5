/*
 * Handles GoogleApiClient connection events for MainActivity. A connect does nothing, and a
 * suspended connection makes the activity's apiManager reconnect.
 */
package mobi.telvonia.pszczew.activities.main;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

class ApiConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    final MainActivity activity;

    ApiConnectionCallbacks(MainActivity mainActivity) {
        super();
        activity = mainActivity;
    }

    @Override
    public void onConnected(Bundle connectionHint) {

    }

    @Override
    public void onConnectionSuspended(int cause) {
        activity.apiManager.reconnect();
    }
}
