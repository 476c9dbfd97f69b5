/*
 * Toggles guideline5 in the container between the middle and the bottom with an animated
 * transition, keeping the current position in isPermissionGranted.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import android.view.View
import androidx.transition.TransitionManager
import mobi.telvonia.pszczew.R

internal class GuidelineToggleListener(
    private val controller: QuestPlayController
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val set = androidx.constraintlayout.widget.ConstraintSet()
        // True means the guideline is at 1, so it moves to 0.5 and the flag clears.
        if (controller.isPermissionGranted) {
            set.clone(controller.container)
            set.setGuidelinePercent(R.id.guideline5, 0.5f)
            // beginDelayedTransition before applyTo makes the change animate.
            TransitionManager.beginDelayedTransition(controller.container)
            set.applyTo(controller.container)
            controller.isPermissionGranted = false
        } else {
            controller.isPermissionGranted = true
            set.clone(controller.container)
            set.setGuidelinePercent(R.id.guideline5, 1f)
            TransitionManager.beginDelayedTransition(controller.container)
            set.applyTo(controller.container)
        }
    }
}
