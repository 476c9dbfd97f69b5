/*
 * Starts the reveal of a result code. It disables taps on discover, recolors discoverCode and
 * viewsSwitchContainer, and then chains two alpha animations. controller and text are internal so
 * that both animation listeners can read them.
 */
package mobi.telvonia.pszczew.controllers.affiliation

import android.view.animation.AlphaAnimation
import mobi.telvonia.pszczew.utils.ViewUtils

class ShowResultRunnable(
    internal val controller: AffiliationController,
    internal val text: String?
) : Runnable {
    override fun run() {
        // Replacing the listener makes further taps on discover do nothing during and after the
        // reveal.
        controller.discover.setOnClickListener(NoOpClickListener)
        controller.discoverCode.setTextColor(
            ViewUtils.getColor(
                controller.getContext(),
                ViewUtils.ThemeColor.alternativeColor
            )
        )
        controller.discoverCode.setBackgroundColor(
            ViewUtils.getColor(controller.getContext(), ViewUtils.ThemeColor.primaryColor)
        )
        controller.viewsSwitchContainer.setBackgroundColor(
            ViewUtils.getColor(
                controller.getContext(),
                ViewUtils.ThemeColor.alternativeColor
            )
        )
        // A 200 ms fade-out of discover comes first. When it ends, BarcodeAnimationListener swaps
        // the views and starts the 300 ms fade-in, whose start ShowViewAnimationListener uses.
        val disappearAnimation = AlphaAnimation(1f, 0f)
        disappearAnimation.duration = 200
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 300
        animation.setAnimationListener(
            ShowViewAnimationListener(this)
        )
        // Both listeners are attached before the fade-out starts, so no start or end callback is
        // missed.
        disappearAnimation.setAnimationListener(
            BarcodeAnimationListener(this, animation)
        )
        controller.discover
            .startAnimation(disappearAnimation)
    }
}
