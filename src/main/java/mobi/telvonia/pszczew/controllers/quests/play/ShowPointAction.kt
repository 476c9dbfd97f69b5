/*
 * Presents the point at the presenter's currentIndex: reveals the next-step and check controls,
 * then fills in the point's description and title.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class ShowPointAction<V : QuestPlayView>(private val presenter: QuestPlayPresenter): MvpBasePresenter.ViewAction<V>{
    override fun run(view: V) {
        val point = presenter.quest.points[presenter.currentIndex]
        view.showNextStep()
        view.showCheckButton()
        view.showDescription(point.desc)
        view.setTitle(point.title)
    }
}
