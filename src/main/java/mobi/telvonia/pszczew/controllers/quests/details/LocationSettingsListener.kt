package mobi.telvonia.pszczew.controllers.quests.details

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import com.google.android.gms.tasks.OnSuccessListener

internal class LocationSettingsListener<in TResult>(private val controller: QuestDetailsController): OnSuccessListener<com.google.android.gms.location.h> {

    /**
     * Runs on success of the task this listener is attached to, and only on the success path.
     */
    override fun onSuccess(response: com.google.android.gms.location.h) {
        // Updates are requested only when at least one location permission is granted
        if (b.g.a.a.a(controller.activity!!, ACCESS_FINE_LOCATION) != PERMISSION_GRANTED &&
            b.g.a.a.a(controller.activity!!, ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED
        ) {
            return
        }

        // Looper.myLooper() belongs to the thread running this listener and is null on a thread
        // that has no looper.
        controller.fusedLocationClient.a(
            controller.locationRequest, controller.locationCallback, Looper.myLooper())
    }
}
