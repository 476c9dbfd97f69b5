/*
 * Adapts a location callback to a plain lambda, forwarding the latest location of each result and
 * skipping null results or locations.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationForwardCallback(
    private val callback: (Location) -> Unit
) : LocationCallback() {

    override fun onLocationResult(result: LocationResult?) {
        result?.lastLocation?.let {callback(it)}
    }
}
