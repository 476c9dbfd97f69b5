/*
 * Receives location updates and hands every location in each batch to the controller in list
 * order, ignoring a null result.
 */
package mobi.telvonia.pszczew.controllers.quests.details

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class QuestLocationCallback internal constructor(private val controller: QuestDetailsController): LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult?) {
        if (locationResult == null) {
            return
        }
        for (location in locationResult.locations) {
            controller.onLocationChanged(location)
        }
    }
}
