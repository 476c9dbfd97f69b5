/*
 * Sets up the quest map once it is ready: it stores the map on the controller, shows the location
 * dot without its button, asks for one location fix, installs the cluster renderer, starts the
 * presenter and watches camera moves. When the single fix arrives, it shows the hint for the first
 * quest point and animates the camera to a box that holds both the user and that point. A null map
 * leaves everything untouched.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import android.annotation.SuppressLint
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import mobi.telvonia.pszczew.controllers.map.cluster.ClusterRenderer
import mobi.telvonia.pszczew.utils.DimenUtils

class MapReadyCallback(
    val controller: QuestPlayController
) : OnMapReadyCallback {
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap?) {
        if (googleMap != null) {
            controller.map = googleMap
            controller.map.setMyLocationEnabled(true)
            controller.map.uiSettings.setMyLocationButtonEnabled(false)
            controller.requestSingleLocation(controller.context) { location ->
                controller.showPointHint(controller.presenterOf(controller).quest.points.get(0))
                // Bounds built from the two positions fit both on screen, with 50 dp of padding
                // converted to pixels.
                val builder = LatLngBounds.builder()
                val loc = LatLng(location.latitude, location.longitude)

                builder.include(loc)
                builder.include(
                    LatLng(
                        controller.presenterOf(controller).quest.points.get(0).location.lat,
                        controller.presenterOf(controller).quest.points.get(0).location.lng
                    )
                )
                controller.map.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        builder.build(),
                        DimenUtils.dpToPx(controller.applicationContext, 50)
                    )
                )

            }
            controller.initClusters()
            controller.mClusterManager.setRenderer(
                ClusterRenderer(
                    controller.context,
                    controller.map,
                    controller.mClusterManager
                )
            )
            controller.presenterOf(controller).showStart()
            // CameraMoveListener gets this callback so it can reach the controller when the user
            // drags the map.
            controller.map.setOnCameraMoveStartedListener(CameraMoveListener(this))
        }
    }
}
