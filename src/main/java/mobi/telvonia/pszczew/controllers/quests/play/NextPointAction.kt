/*
 * Moves play past the current point: marks it approached, bumps currentIndex and refreshes the
 * progress text, then shows the next point or, past the last one, runs the quest end action.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class NextPointAction<V : QuestPlayView>(private val presenter: QuestPlayPresenter): MvpBasePresenter.ViewAction<V>{
    override fun run(view: V) {
        presenter.pointStates[presenter.currentIndex].apply { approached = true; }
        presenter.currentIndex++
        presenter.updateProgressText()
        view.showProgress(presenter.progressText)
        if(presenter.currentIndex < presenter.quest.points.size){
            presenter.showCurrentPoint()
        }
        else
            presenter.runIfAttached(QuestEndViewAction)
    }
}
