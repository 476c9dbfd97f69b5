/*
 * Receives continuous location updates, stores the newest fix on the controller, passes it to the
 * presenter's distance check and keeps the camera on the user while following is enabled.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

internal class LocationUpdateCallback(
    private val controller: QuestPlayController
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult?) {
        if (locationResult != null) {
            // lastLocation is what the centre button animates to.
            controller.lastLocation = locationResult.lastLocation
            controller.presenterOf(controller).checkDistance(locationResult.lastLocation)
            // A map gesture clears isCenterEnabled, which stops this following.
            if (controller.isCenterEnabled) controller.map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(locationResult.lastLocation.latitude, locationResult.lastLocation.longitude), 19f
                )
            )
        }
    }
}
