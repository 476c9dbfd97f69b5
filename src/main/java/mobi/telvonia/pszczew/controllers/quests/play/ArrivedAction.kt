/*
 * Runs on the attached view when the player reaches the current point. It uses the presenter's
 * quest, currentIndex and pointStates. It marks the point completed, so a later onArrivedAtTarget
 * skips it. A type 0 point then moves straight on, and a type 1 point shows its question instead.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import mobi.telvonia.pszczew.controllers.quests.play.state.QuestPoints
import org.greenrobot.eventbus.EventBus

internal class ArrivedAction<V : QuestPlayView>(private val presenter: QuestPlayPresenter): MvpBasePresenter.ViewAction<V>{
    override fun run(view: V) {
        // The first point and points already visited skip the hint.
        if(presenter.currentIndex != 0 && !presenter.pointStates[presenter.currentIndex].visited){
            view.showPointHint(presenter.quest.points[presenter.currentIndex])
        }
        EventBus.getDefault().post(QuestPoints(presenter.currentIndex));
        presenter.pointStates[presenter.currentIndex].completed = true
        val point = presenter.quest.points[presenter.currentIndex]
        when(point.type){
            0 ->{
                view.showMessage("Dotarłeś do celu. Poniżej znajduje zagadka, " +
                        "która pomoże ci dotrzeć do kolejnego punktu.")
                presenter.advancePoint()
            }
            1 ->{
                presenter.showHints()
            }
        }
    }
}
