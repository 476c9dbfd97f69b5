/*
 * Contract that the quest play presenter and its view actions call on the view: point cards and
 * hints, question and answer options, progress text, panels and loading state, plus a context for
 * resources.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import android.content.Context
import com.hannesdorfmann.mosby3.mvp.MvpView
import mobi.telvonia.pszczew.controllers.quests.details.model.Answer
import mobi.telvonia.pszczew.controllers.quests.details.model.QuestPoint

interface QuestPlayView : MvpView {
    //View API
    fun showPointCard(point: QuestPoint)
    fun showPointHint(point: QuestPoint)
    fun showQuestCompleted()
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun setTitle(title: String?)
    fun showDescription(description: String?)
    fun showQuestion(question: String?)
    fun showAnswerOption(answer: Answer)
    fun showProgress(progress: String?)
    fun showPanel()
    fun showCheckButton()
    fun showNextStep()
    fun showAllPointsDone()
    /**
     * View actions read string resources through this context.
     */
    val context: Context
}
