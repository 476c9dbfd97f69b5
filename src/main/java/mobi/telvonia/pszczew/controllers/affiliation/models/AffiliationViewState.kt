/*
 * Plugs the affiliation view into Mosby's restorable view state, but writes nothing into the saved
 * Bundle and applies nothing to the view.
 */
package mobi.telvonia.pszczew.controllers.affiliation.models

import android.os.Bundle

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState

import mobi.telvonia.pszczew.controllers.affiliation.AffiliationView

class AffiliationViewState : RestorableViewState<AffiliationView> {

    override fun saveInstanceState(out: Bundle) {

    }

    /**
     * Always returns null, so no state object is rebuilt from the incoming Bundle.
     */
    override fun restoreInstanceState(`in`: Bundle?): RestorableViewState<AffiliationView>? {
        return null
    }

    override fun apply(view: AffiliationView?, retained: Boolean) {

    }

    private val stateTag = "MAIN_AFF"


}
