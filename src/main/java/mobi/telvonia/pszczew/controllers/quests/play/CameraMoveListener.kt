package mobi.telvonia.pszczew.controllers.quests.play

import android.view.View

internal class CameraMoveListener(
    private val parent: MapReadyCallback
) : com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener {

    /**
     * Only reason 1 shows the centre button and stops following; other reasons change nothing.
     */
    override fun onCameraMoveStarted(i: Int) {
        if (i == 1) {
            parent.controller.centerContainer.visibility = View.VISIBLE
            parent.controller.isCenterEnabled = false
        }
    }
}
