/*
 * On click, deletes the stored progress of the presenter's quest and confirms this with a toast.
 */
package mobi.telvonia.pszczew.controllers.quests.details

import android.view.View

internal class ResetClickListener(private val controller: QuestDetailsController):
    View.OnClickListener {

    override fun onClick(view: View) {
        QuestDetailsController.presenterOf(controller).deleteLocalQuest()

        controller.showToast("Quest został zresetowany")
    }
}
