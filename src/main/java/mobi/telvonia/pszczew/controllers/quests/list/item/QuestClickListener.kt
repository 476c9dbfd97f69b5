/*
 * When a row is tapped, pushes a QuestDetailsController for that row onto MainActivity's
 * controller stack.
 */
package mobi.telvonia.pszczew.controllers.quests.list.item

import android.view.View
import app.ui.model.ScreenTransition
import mobi.telvonia.pszczew.activities.main.MainActivity
import mobi.telvonia.pszczew.controllers.quests.details.QuestDetailsController

class QuestClickListener(private val r: BindClickRunnable) : View.OnClickListener {
   override fun onClick(v: View?) {
       (r.context as MainActivity).pushController(ScreenTransition (
               QuestDetailsController().withQuestId(r.position),
               "QuestDetailsController",
               true, false ))
   }
}
