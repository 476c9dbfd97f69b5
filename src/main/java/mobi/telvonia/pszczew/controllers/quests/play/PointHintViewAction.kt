/*
 * View action for showing the current point: it posts a hint message, shows the full card for the
 * first or a completed point and only the hint otherwise, then shows the panel and hides loading.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class PointHintViewAction(
    private val presenter: QuestPlayPresenter
) : MvpBasePresenter.ViewAction<QuestPlayView> {
    override fun run(it: QuestPlayView) {
        it.showMessage("Oto wskazówka, która pomoże dotrzeć Ci do celu: udaj się do miejsca wyznaczonego na mapie!")
        val state = presenter.pointStates[presenter.currentIndex]!!
        if (state.completed || presenter.currentIndex == 0) {
            it.showPointCard(presenter.quest.points[presenter.currentIndex])
        } else {
            it.showPointHint(presenter.quest.points[presenter.currentIndex])
        }
        it.showPanel()
        it.hideLoading()
    }
}
