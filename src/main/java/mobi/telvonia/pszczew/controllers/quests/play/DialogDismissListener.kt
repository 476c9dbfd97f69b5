/*
 * Closes the given AlertDialog when the view it is attached to is clicked.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import android.view.View

internal class DialogDismissListener(
    private val dialog: androidx.appcompat.app.AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
