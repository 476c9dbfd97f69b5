/*
 * Mosby presenter that keeps the last received Affiliation and hands work to view actions that run
 * only while a view is attached. submitCode starts with an empty JSON object, which
 * SubmitCodeAction fills.
 */
package mobi.telvonia.pszczew.controllers.affiliation

import com.google.gson.JsonObject
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import mobi.telvonia.pszczew.controllers.affiliation.models.Affiliation
import app.network.ApiService

class AffiliationPresenter(internal val apiInterface: ApiService) : MvpBasePresenter<AffiliationView>() {
    /**
     * Set only by AffiliationCallback. Calling renderItem before that throws, because item is
     * still uninitialized.
     */
    lateinit var item: Affiliation

    fun renderItem() {
        ifViewAttached(RenderItemAction(this))
    }

    fun submitCode(code: String) {
        val request = JsonObject()
        ifViewAttached(SubmitCodeAction(this, request, code))
    }
}
