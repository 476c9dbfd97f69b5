/*
 * Forwards the last known location to the controller and skips a null location.
 */
package mobi.telvonia.pszczew.controllers.quests.details

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener

internal class OnLastLocationListener(private val controller: QuestDetailsController): OnSuccessListener<Location> {
    override fun onSuccess(location: Location?) {
        location?.let {
            controller.onLocationChanged(it)
        }
    }
}
