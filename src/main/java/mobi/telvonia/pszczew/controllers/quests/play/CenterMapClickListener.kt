/*
 * Recentres the map on the user: a click turns following back on, hides the centre button and
 * animates to the last known fix.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

internal class CenterMapClickListener(
    private val controller: QuestPlayController
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With isCenterEnabled set, later location updates keep the camera on the user.
        controller.isCenterEnabled = true
        controller.centerContainer.visibility = View.GONE
        // With no fix yet, nothing moves until the next update; zoom is 19.
        if (controller.lastLocation != null)
            controller.map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(controller.lastLocation!!.latitude, controller.lastLocation!!.longitude), 19f
                )
            )
    }
}
