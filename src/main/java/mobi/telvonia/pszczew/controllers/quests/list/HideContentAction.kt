/*
 * Stateless action the presenter runs to make an attached view hide its content.
 */
package mobi.telvonia.pszczew.controllers.quests.list

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object HideContentAction : MvpBasePresenter.ViewAction<QuestView> {
    override fun run(view: QuestView) {
        view.hideContent()
    }
}
