package mobi.telvonia.pszczew.controllers.quests.play

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import mobi.telvonia.pszczew.R

/**
 * Chooses what to show for point pos relative to presenter.currentIndex.
 */
class PointViewAction(
    private val presenter: QuestPlayPresenter,
    private val pos: Int
) : MvpBasePresenter.ViewAction<QuestPlayView> {
    override fun run(it: QuestPlayView) {
        when {
            pos < presenter.currentIndex -> {
                //If point is already passed show its card
                //We can get needed data using position of passed element.
                it.showPanel()
                it.showDescription(presenter.quest.points[pos].desc)
                it.setTitle(presenter.quest.points[pos].title)
                it.hideLoading()
                it.showPointCard(presenter.quest.points[pos])
            }

            // Branch order matters: passed points are caught first, so point 0 gets here only when
            // currentIndex is 0. It then gets the start message, never the check button.
            pos == 0 -> {
                //If it is the beginning of quest, print static message.
                it.showMessage(it.context.getString(R.string.quest_holder_click_first))
            }

            pos == presenter.currentIndex -> {
                //If point is current point, show the check button unless it has been visited,
                //then its description and title.

                val state = presenter.pointStates[presenter.currentIndex]!!

                if (!state.visited) {
                    it.showCheckButton()
                }

                it.showDescription(presenter.quest.points[pos].desc)
                it.setTitle(presenter.quest.points[pos].title)
            }

            else -> {
                //If point is next point, print static message.
                it.showMessage(it.context.getString(R.string.quest_holder_click))
            }
        }
    }

}
