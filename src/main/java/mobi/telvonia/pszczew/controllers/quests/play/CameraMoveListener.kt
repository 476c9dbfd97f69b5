package mobi.telvonia.pszczew.controllers.quests.play

import android.view.View
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener

internal class CameraMoveListener(
    private val parent: MapReadyCallback
) : OnCameraMoveStartedListener {

    /**
     * Only a gesture shows the centre button and stops following; other reasons change nothing.
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == OnCameraMoveStartedListener.REASON_GESTURE) {
            parent.controller.centerContainer.visibility = View.VISIBLE
            parent.controller.isCenterEnabled = false
        }
    }
}
