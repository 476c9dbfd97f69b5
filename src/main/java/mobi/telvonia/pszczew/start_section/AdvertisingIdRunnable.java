/*
 * Fetches the device advertising ID through Play services and hands it to ApiUtils to store.
 * StartActivity runs it on a background executor because the lookup blocks.
 */
package mobi.telvonia.pszczew.start_section;

import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import mobi.telvonia.pszczew.utils.ApiUtils;

class AdvertisingIdRunnable implements Runnable {
    final StartActivity activity;

    AdvertisingIdRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext());
            // A null info yields a null id, which is still passed on to be saved.
            final String id = adInfo != null ? adInfo.getId() : null;
            Log.e("ID", String.valueOf(id));
            ApiUtils.saveAdvertisingId(id, activity.getApplicationContext());
        } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            // On any of the three failures only a log line is written and nothing is saved.
            Log.e("Advertising_ID", "Error while getting AD ID");
        }
    }
}
