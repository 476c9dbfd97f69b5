/*
 * Sends the edit field's text through presenter.submitCode, or shows a fixed prompt when the field
 * is null or empty. Whitespace-only input counts as filled and is sent.
 */
package mobi.telvonia.pszczew.controllers.affiliation

import android.view.View

class SubmitClickListener(
    private val controller: AffiliationController
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (controller.edit.text != null && controller.edit.text.toString() != "") {
            controller.presenter.submitCode(controller.edit.text.toString())
        } else {
            controller.showMessage("Uzupełnij pole!")
        }
    }
}
