/*
 * On click, opens the quest play screen for the quest that the details presenter holds, by pushing
 * a screen transition onto the main activity.
 */
package mobi.telvonia.pszczew.controllers.quests.details

import android.view.View
import app.ui.model.ScreenTransition
import mobi.telvonia.pszczew.activities.main.MainActivity
import mobi.telvonia.pszczew.controllers.quests.details.model.Quest
import mobi.telvonia.pszczew.controllers.quests.play.QuestPlayController

internal class OpenPlayClickListener(private val controller: QuestDetailsController):
    View.OnClickListener {

    override fun onClick(view: View) {
        // The cast throws unless the controller sits in MainActivity, and the item cast below
        // needs a loaded Quest.
        val activity = controller.activity as MainActivity
        val transition = ScreenTransition(
            QuestPlayController().setQuest(QuestDetailsController.presenterOf(controller).item as Quest),
            "QuestDetailsController",
            true,
            false)
        activity.pushController(transition)
    }
}
