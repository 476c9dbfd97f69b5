/*
 * Closes the given AlertDialog whenever any view this listener is attached to is clicked.
 */
package mobi.telvonia.pszczew.controllers.quests.details

import android.view.View

import androidx.appcompat.app.AlertDialog

internal class DismissDialogClickListener constructor(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        this.dialog.dismiss()
    }
}
