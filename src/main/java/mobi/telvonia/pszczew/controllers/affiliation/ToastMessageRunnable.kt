package mobi.telvonia.pszczew.controllers.affiliation

import android.widget.Toast

/**
 * When run, shows the message as a short Toast using the controller's context.
 */
class ToastMessageRunnable(
    private val controller: AffiliationController,
    private val message: String
) : Runnable {
    override fun run() {
        Toast.makeText(controller.getContext(), message, Toast.LENGTH_SHORT).show()
    }
}
