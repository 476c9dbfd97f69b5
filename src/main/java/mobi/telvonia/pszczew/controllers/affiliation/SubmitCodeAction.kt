package mobi.telvonia.pszczew.controllers.affiliation

import c.d.c.p
import c.d.c.x
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import mobi.telvonia.pszczew.utils.Container

class SubmitCodeAction(
    internal val presenter: AffiliationPresenter,
    private val request: x,
    private val code: String
) : MvpBasePresenter.ViewAction<AffiliationView> {
    /**
     * The uuid comes from the attached view's context; the response is handled asynchronously by
     * AffiliationCallback.
     */
    override fun run(view: AffiliationView) {
        val gson = p()
        request.a("uuid", gson.b(Container.getContainer(view.getContext()).uuid))
        request.a("code", p().b(code))
        presenter.apiInterface.sendAffiliation(request).enqueue(
            AffiliationCallback(this, view)
        )
    }
}
