package mobi.telvonia.pszczew.controllers.affiliation

/**
 * When run, puts the given text into the controller's title view.
 */
class SetTextRunnable(
    private val controller: AffiliationController,
    private val text: String
) : Runnable {
    override fun run() {
        controller.title.setText(text)
    }
}
