package mobi.telvonia.pszczew.controllers.quests.play

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.realm.Realm
import mobi.telvonia.pszczew.controllers.quests.play.state.PointState
import mobi.telvonia.pszczew.controllers.quests.play.state.QuestPoints
import mobi.telvonia.pszczew.controllers.quests.play.state.QuestProgress
import org.greenrobot.eventbus.EventBus

class QuestLoadViewAction(
    private val presenter: QuestPlayPresenter
) : MvpBasePresenter.ViewAction<QuestPlayView> {
    override fun run(view: QuestPlayView) {

        // A quest with no points shows nothing, not even loading, and opens no realm.
        if (!presenter.quest.points.isEmpty()) {

            //First - show loading panel.
            view.showLoading()

            //Get instance of realm.
            val realm: Realm = Realm.getDefaultInstance()
            realm.beginTransaction()

            //Find quest progress for current quest.
            var progress =
                realm.where(QuestProgress::class.java)
                    .equalTo("id", presenter.quest.id).findFirst()

            if (progress != null) {

                //Get pointStates to proceed.
                progress = realm.copyFromRealm(progress)!!

                // Saved states replace the presenter's list; !! throws if the progress has none.
                presenter.pointStates = progress.pointStates!!

                //If there are any pointStates to proceed:
                if (!presenter.pointStates.isEmpty()) {

                    //Loop through all point states
                    for (state in presenter.pointStates) {

                        //if it has been finished:
                        if (state.completed) {

                            // Point 0 gets no hint here; QuestPoints carries the index counted so
                            // far, before this state's own increment.
                            if (presenter.currentIndex != 0) {
                                view.showPointHint(presenter.quest.points[presenter.currentIndex])
                            }

                            //Post the point event for the current index.
                            EventBus.getDefault().post(QuestPoints(presenter.currentIndex))
                        }
                        //if it has been approached
                        if (state.approached) {
                            presenter.currentIndex++
                        }
                    }
                    //If current index is equivalent to number of quest points, the quest is finished.
                    if (presenter.quest.points.size == presenter.currentIndex) {
                        view.showAllPointsDone()
                    }
                    else {
                        //Show quest's next point.

                        presenter.showCurrentPoint()

                        // The question and answers appear only for a point that is neither
                        // approached nor hinted and has hintLevel 1.
                        val state = presenter.pointStates[presenter.currentIndex]!!
                        if (!state.approached) {
                            if (!state.hinted) {

                                if (state.hintLevel == 1) {

                                    //If hint level is 1 then it should be questions.
                                    val point = presenter.quest.points[presenter.currentIndex]
                                    view.showQuestion(point.question)
                                    point.answers.forEach {
                                        view.showAnswerOption(it)
                                    }
                                }
                            }
                        }
                        //else do nothing and wait for user action.
                    }
                } else {
                    presenter.showCurrentPoint()
                    //Quest progress exists but has no point states.
                }
            } else {

                //Loop thru all quest points and prepare states for them.
                var ind = 0
                for (point in presenter.quest.points) {
                    val state = PointState()
                    state.order = ind
                    state.hintLevel = point.type
                    presenter.pointStates.add(state)
                    ind++
                }
                presenter.showCurrentPoint()
            }
            presenter.updateProgressText()
            view.showProgress(presenter.progressText)

            //return realm instance.
            realm.commitTransaction()
            realm.close()
        }
    }
}
