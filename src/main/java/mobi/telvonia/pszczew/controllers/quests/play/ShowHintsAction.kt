/*
 * Shows the current point's question, then adds one answer option to the view for each of its
 * answers, in list order.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class ShowHintsAction<V : QuestPlayView>(private val presenter: QuestPlayPresenter): MvpBasePresenter.ViewAction<V>{
    override fun run(view: V) {
        val point = presenter.quest.points[presenter.currentIndex]
        view.showQuestion(point.question)
        for (answer in point.answers){
            view.showAnswerOption(answer)
        }
    }
}
