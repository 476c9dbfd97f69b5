package mobi.telvonia.pszczew.controllers.quests.play

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper

internal class LastLocationSuccessListener<TResult>(
    private val controller: QuestPlayController
) : c.d.a.a.i.e_2<com.google.android.gms.location.h_2> {

    /**
     * The location argument is ignored; continuous updates start only if fine or coarse permission
     * is granted.
     */
    override fun a(location: com.google.android.gms.location.h_2?) {
        // activity and locationClient must be non-null here, or !! throws.
        if (b.g.a.a_2.a(
                controller.activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            ||
            b.g.a.a_2.a(
                controller.activity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) controller.locationClient!!.a(
            controller.locationRequest,
            controller.locationCallback,
            Looper.myLooper()
        )
    }
}
