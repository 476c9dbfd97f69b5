package mobi.telvonia.pszczew.controllers.quests.play

import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng

internal class LocationUpdateCallback(
    private val controller: QuestPlayController
) : com.google.android.gms.location.d_2() {
    /**
     * A null result is ignored. lastLocation is stored first, so CenterMapClickListener can
     * recentre on it; the camera follows only while isCenterEnabled.
     */
    override fun a(locationResult: LocationResult?) {
        if (locationResult != null) {
            locationResult.B()
            controller.lastLocation = locationResult.B()
            controller.presenterOf(controller).checkDistance(locationResult.B())
            if (controller.isCenterEnabled) if (controller.map != null) controller.map?.a(
                com.google.android.gms.maps.b_2.a(
                    LatLng(locationResult.B().latitude, locationResult.B().longitude), 19f
                )
            )
        }
    }
}
