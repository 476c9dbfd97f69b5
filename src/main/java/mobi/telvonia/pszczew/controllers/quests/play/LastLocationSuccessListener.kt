package mobi.telvonia.pszczew.controllers.quests.play

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener

internal class LastLocationSuccessListener(
    private val controller: QuestPlayController
) : OnSuccessListener<LocationSettingsResponse> {

    /**
     * The response is ignored; continuous updates start only if fine or coarse permission
     * is granted.
     */
    override fun onSuccess(response: LocationSettingsResponse?) {
        // activity and locationClient must be non-null here, or !! throws. Once detached, nothing
        // starts.
        if (controller.isAttached && (ContextCompat.checkSelfPermission(
                controller.activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            ||
            ContextCompat.checkSelfPermission(
                controller.activity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) controller.locationClient!!.requestLocationUpdates(
            controller.locationRequest,
            controller.locationCallback,
            Looper.myLooper()
        )
    }
}
