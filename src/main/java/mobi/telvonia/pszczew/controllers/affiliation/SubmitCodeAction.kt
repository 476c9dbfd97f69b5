/*
 * View action that adds the container uuid and the entered code to the request JSON and then
 * enqueues sendAffiliation. It passes itself to AffiliationCallback so the reply can reach the
 * presenter.
 */
package mobi.telvonia.pszczew.controllers.affiliation

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import mobi.telvonia.pszczew.utils.ApiUtils

class SubmitCodeAction(
    internal val presenter: AffiliationPresenter,
    private val request: JsonObject,
    private val code: String
) : MvpBasePresenter.ViewAction<AffiliationView> {
    override fun run(view: AffiliationView) {
        val gson = Gson()
        // The uuid is read through the view's context when the action runs, which happens only
        // while a view is attached.
        request.add("uuid", gson.toJsonTree(ApiUtils.getContainer(view.getContext()).uuid))
        request.add("code", Gson().toJsonTree(code))
        presenter.apiInterface.sendAffiliation(request).enqueue(
            AffiliationCallback(this, view)
        )
    }
}
