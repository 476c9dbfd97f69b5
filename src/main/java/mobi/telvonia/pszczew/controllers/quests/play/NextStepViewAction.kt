/*
 * View action that asks the view for the next step only while the current point's state is not
 * completed.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class NextStepViewAction(
    private val presenter: QuestPlayPresenter
) : MvpBasePresenter.ViewAction<QuestPlayView> {
    override fun run(it: QuestPlayView) {

        val state = presenter.pointStates[presenter.currentIndex]!!
        if (!state.completed) it.showNextStep()
    }
}
