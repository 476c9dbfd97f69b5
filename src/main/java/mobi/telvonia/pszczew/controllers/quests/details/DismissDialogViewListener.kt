package mobi.telvonia.pszczew.controllers.quests.details

import android.view.View

import androidx.appcompat.app.AlertDialog

/**
 * Closes the dialog when its content view is tapped, whichever view fires.
 */
internal class DismissDialogViewListener constructor(private val dialog: AlertDialog): View.OnClickListener {

    override fun onClick(v: View?) {
        this.dialog.dismiss()
    }
}
