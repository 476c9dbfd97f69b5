package mobi.telvonia.pszczew.controllers.quests.play

import android.annotation.SuppressLint
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import mobi.telvonia.pszczew.controllers.map.clustering.ClusterRenderer
import mobi.telvonia.pszczew.utils.DimenUtils

class MapReadyCallback(
    val controller: QuestPlayController
) : com.google.android.gms.maps.e_2 {
    @SuppressLint("MissingPermission")
    override fun a(googleMap: com.google.android.gms.maps.c_2?) {
        // A null map leaves the controller untouched.
        if (googleMap != null) {
            controller.map = googleMap
            controller.map?.a(true)
            controller.map?.d()?.b(false)
            // The lambda runs later, once a single location arrives; it always reads point 0, so a
            // quest with no points throws there.
            controller.requestSingleLocation(controller.context) { location ->
                controller.showPointHint(controller.presenterOf(controller).quest.points.get(0))
                val builder = LatLngBounds.a_2()
                val loc = LatLng(location.latitude, location.longitude)

                // The bounds hold the user's fix and point 0, with 50 dp padding converted to
                // pixels.
                builder.a(loc)
                builder.a(
                    LatLng(
                        controller.presenterOf(controller).quest.points.get(0).location.lat,
                        controller.presenterOf(controller).quest.points.get(0).location.lng
                    )
                )
                controller.map?.a(
                    com.google.android.gms.maps.b_2.a(
                        builder.a(),
                        DimenUtils.dpToPx(controller.applicationContext, 50)
                    )
                )

            }
            // Clusters exist before the renderer is attached to clusterManager; showStart runs
            // only once the map is set.
            controller.initClusters()
            controller.clusterManager.a(
                ClusterRenderer(
                    controller.context,
                    controller.map!!,
                    controller.clusterManager
                )
            )
            controller.presenterOf(controller).showStart()
            controller.map!!.a(CameraMoveListener(this))
        }
    }
}
