/*
 * One shared view action for quest completion: shows the completion message and completed state,
 * then hides loading.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object QuestEndViewAction : MvpBasePresenter.ViewAction<QuestPlayView> {
    override fun run(it: QuestPlayView) {
        it.showMessage("Udało Ci się zakończyć przygodę! Spróbuj znaleźć w aplikacji kolejnego questa!")
        it.showQuestCompleted()
        it.hideLoading()
    }
}
