package mobi.telvonia.pszczew.controllers.quests.play

import android.view.View
import b.t.H
import mobi.telvonia.pszczew.R

internal class GuidelineToggleListener(
    private val controller: QuestPlayController
) : View.OnClickListener {
    /**
     * isPermissionGranted acts as the toggle: true moves guideline5 to 0.5, false moves it to 1,
     * and each click flips it.
     */
    override fun onClick(v: View?) {
        val set = androidx.constraintlayout.widget.h_2()
        if (controller.isPermissionGranted) {
            set.b(controller.container)
            set.a(R.id.guideline5, 0.5f)
            H.a(controller.container)
            set.a(controller.container)
            controller.isPermissionGranted = false
        } else {
            controller.isPermissionGranted = true
            set.b(controller.container)
            set.a(R.id.guideline5, 1f)
            H.a(controller.container)
            set.a(controller.container)
        }
    }
}
