/*
 * Starts location updates once the location settings check succeeds. The updates go through the
 * controller's fused client to its location callback, on the looper of the thread that runs
 * onSuccess.
 */
package mobi.telvonia.pszczew.controllers.quests.details

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener

internal class LocationSettingsListener(private val controller: QuestDetailsController): OnSuccessListener<LocationSettingsResponse> {

    /**
     * && binds tighter than ||, so the check reads "detached, or both fine and coarse denied", and
     * activity!! is only reached while attached.
     */
    override fun onSuccess(response: LocationSettingsResponse) {
        // Updates are requested only while attached and when at least one location permission is
        // granted
        if (!controller.isAttached || ContextCompat.checkSelfPermission(controller.activity!!, ACCESS_FINE_LOCATION) != PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(controller.activity!!, ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED
        ) {
            // No update request is registered on this path.
            return
        }

        // Looper.myLooper() returns null on a thread with no looper.
        controller.fusedLocationClient.requestLocationUpdates(
            controller.locationRequest, controller.locationCallback, Looper.myLooper())
    }
}
