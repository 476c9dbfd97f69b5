package mobi.telvonia.pszczew.controllers.quests.play

import android.view.View

internal class DialogCloseListener(
    private val dialog: androidx.appcompat.app.AlertDialog
) : View.OnClickListener {
    /**
     * Same as DialogDismissListener: any click dismisses and the view argument is ignored.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
