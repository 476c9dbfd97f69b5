/*
 * Listener for the fade-in animation. When it starts, it makes containerColorDiscover visible so
 * the fade can be seen from its first frame. Repeat and end do nothing.
 */
package mobi.telvonia.pszczew.controllers.affiliation

import android.view.View
import android.view.animation.Animation

class ShowViewAnimationListener(
    private val owner: ShowResultRunnable
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {

    }

    override fun onAnimationStart(animation: Animation) {
        owner.controller.containerColorDiscover
            .setVisibility(View.VISIBLE)
    }
}
