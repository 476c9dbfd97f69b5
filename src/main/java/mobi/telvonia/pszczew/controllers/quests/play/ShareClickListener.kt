/*
 * Opens the system share chooser with plain text made of the quest-share string, the quest title
 * and the app link, joined by newlines.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import android.content.Intent
import android.view.View
import mobi.telvonia.pszczew.R

internal class ShareClickListener(
    private val controller: QuestPlayController
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        // activity!! throws if the controller is no longer attached to an activity.
        var shareBody =
            controller.activity!!.getString(R.string.share_app_text_quest) + "\n" + controller.getPresenter().quest.title + "\n"
        shareBody += controller.activity!!.getString(R.string.share_app_link)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        sharingIntent.type = "text/plain"
        controller.startActivity(Intent.createChooser(sharingIntent, "Share with:"))
    }
}
