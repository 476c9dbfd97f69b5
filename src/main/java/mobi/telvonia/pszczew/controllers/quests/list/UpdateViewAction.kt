/*
 * Action that shows the list or the empty state depending on the presenter's quests, then always
 * hides both loading indicators.
 */
package mobi.telvonia.pszczew.controllers.quests.list

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class UpdateViewAction(private val presenter: QuestPresenter) : MvpBasePresenter.ViewAction<QuestView> {
    override fun run(view: QuestView) {
        if (presenter.quests.isNotEmpty()) {
            view.showQuests()
        } else {
            view.showEmpty()
        }
        view.hideRefresh()
        view.hideProgress()
    }
}
