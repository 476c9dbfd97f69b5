/*
 * Forwards a click to the controller activity's back press. The !! throws when the activity is
 * null.
 */
package mobi.telvonia.pszczew.controllers.affiliation

import android.view.View

class BackClickListener(
    private val controller: AffiliationController
) : View.OnClickListener {
    override fun onClick(view: View) {
        controller.activity!!.onBackPressed()
    }
}
