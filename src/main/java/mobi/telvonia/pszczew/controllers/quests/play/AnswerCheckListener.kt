/*
 * Checks the answers picked for the current quest point: each checkbox is compared in order with
 * its answer's correct flag, the first mismatch shows a toast and ends the click, and a full match
 * reaches the point and clears the question UI.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import android.view.View
import android.widget.Toast

internal class AnswerCheckListener(
    private val controller: QuestPlayController
) : View.OnClickListener{
    override fun onClick(v: View?) {
        var iterator = 0
        controller.presenterOf(controller).quest.points[controller.presenterOf(controller).currentIndex]
            .answers.forEach {
                // Example: flags 1,0 pass only with the first box checked and the second
                // unchecked.
                if (controller.answerCheckBoxes[iterator].isChecked
                    && it.correct == 1
                    || (!controller.answerCheckBoxes[iterator].isChecked
                            && it.correct == 0)
                ) {

                } else {
                    Toast.makeText(controller.context, "Zła odpowiedź!", Toast.LENGTH_LONG)
                        .show()
                    return
                }
                iterator++
            }

        controller.presenterOf(controller).reachPoint()
        controller.questionContainer.visibility = View.GONE
        controller.scanningApla.visibility = View.GONE
        controller.questionContainerAnswers.removeAllViews()
        controller.answerCheckBoxes.clear()
    }
}
