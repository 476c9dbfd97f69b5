/*
 * View action that clears the view and then fills the title, description, promo, conditions and
 * image from presenter.item. Because it reads item, it must run only after AffiliationCallback has
 * stored a response.
 */
package mobi.telvonia.pszczew.controllers.affiliation

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class RenderItemAction(
    internal val presenter: AffiliationPresenter
) : MvpBasePresenter.ViewAction<AffiliationView> {
    override fun run(view: AffiliationView) {
        view.resetView()
        view.setTitle(presenter.item.title)
        view.setDescription(presenter.item.description)
        view.showPromo(presenter.item.discountType, presenter.item.discount)
        view.setConditions(presenter.item.image)
        view.setImageUrl(presenter.item.image)
    }
}
