/*
 * Forwards a click to finishPoint on the controller's presenter.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import android.view.View

internal class PresenterClickListener(
    private val controller: QuestPlayController
) : View.OnClickListener {
    override fun onClick(v: View?) {
        controller.presenterOf(controller).finishPoint()
    }
}
