/*
 * Drives quest play by keeping the current point index, the per-point states and the progress
 * text. Each step reaches the screen through a view action that runs only while a view is
 * attached. Location fixes go to checkDistance, which either starts the arrival flow or asks the
 * view for the next step. Arrival and next-point actions then call back here to advance, show
 * points or end the quest. pointStates needs an entry for each index used, since it is indexed
 * directly.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.realm.Realm
import io.realm.RealmList
import mobi.telvonia.pszczew.controllers.quests.details.model.Quest
import mobi.telvonia.pszczew.controllers.quests.play.points.QuestPointView
import mobi.telvonia.pszczew.controllers.quests.play.state.PointState
import mobi.telvonia.pszczew.controllers.quests.play.state.QuestProgress

class QuestPlayPresenter(val quest: Quest) : MvpBasePresenter<QuestPlayView>() {
    var currentIndex = 0
    var pointStates: RealmList<PointState> = RealmList()
    var progressText: String = ""
        private set


    val pointCount : Int get() = quest.points.size

    fun updateProgressText(){
        // Rebuilt from scratch on each call. Points before currentIndex show their letter and the
        // rest show an underscore, so letters A, B and C at index 1 give "A - _ - _".
        progressText = ""
        quest.points.forEachIndexed { i, point ->
            if(i > 0)
                progressText += " - "
            if(i < currentIndex)
                progressText += point.letter
            else
                progressText += "_"
        }
    }

    fun showStart(){
        ifViewAttached(QuestLoadViewAction(this))
    }

    fun reachPoint(){
        pointStates[currentIndex].hinted = true
        advancePoint()
    }

    fun finishPoint(){
        ifViewAttached(PointHintViewAction(this))
        pointStates[currentIndex].visited = true
    }

    fun advancePoint(){
        ifViewAttached(NextPointAction(this))
    }

    /**
     * Replaces any stored progress for this quest id with the current states in one write
     * transaction, then closes the Realm instance it opened.
     */
    fun saveProgress(){
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        val questProgress = QuestProgress()
        questProgress.id = quest.id
        questProgress.pointStates = pointStates
        realm.where(QuestProgress::class.java).apply {
                equalTo("id", quest.id)
            }.findAll()
                .deleteAllFromRealm()
        realm.copyToRealmOrUpdate(questProgress)
        realm.commitTransaction()
        realm.close()
    }

    fun onArrivedAtTarget(){
        // The completed flag stops repeated location fixes from rerunning the arrival action.
        if(!pointStates[currentIndex].completed)
            ifViewAttached(ArrivedAction(this))
    }

    fun showHints(){
        ifViewAttached(ShowHintsAction(this))
    }

    fun showCurrentPoint(){
        ifViewAttached(ShowPointAction(this))
    }

    fun checkDistance(location: Location){
        if(currentIndex < quest.points.size){
            val point = quest.points[currentIndex]
            val targetLocation = Location(LocationManager.GPS_PROVIDER)
            targetLocation.longitude = point.location.longitude!!
            targetLocation.latitude = point.location.latitude!!
            // distanceTo gives metres. With a radius of 50, a distance of 65 m gives 15 and counts
            // as arrival, while 80 m gives 30 and shows the next step.
            val distance = location.distanceTo(targetLocation)
            // counts as arrived within 20 m beyond the point's radius
            if(distance - point.radius <= 20){
                onArrivedAtTarget()
            }else{
                ifViewAttached(NextStepViewAction(this))
            }
        }
    }

    fun showPoint(index : Int){
        ifViewAttached(PointViewAction(this, index))
    }

    fun bindPoint(holder: QuestPointView, position: Int, context: Context){
        val point = quest.points[position]
        holder.loadImage(point.image.orEmpty())
        holder.setPosition(point.id)
        holder.setTitle(point.title.orEmpty())
        holder.bindClick(point.id, context)
        // Points already passed get state 0; the current and later points get 1 for type 0 and 2
        // otherwise.
        if(currentIndex <= position) {
            if(point.type == 0){
                holder.setState(1)
            }else{
                holder.setState(2)
            }
        }else{
            holder.setState(0)
        }
        holder.resetPoint(position)
    }

    // lets view actions run further actions on the attached view
    fun runIfAttached(action: MvpBasePresenter.ViewAction<QuestPlayView>){
        ifViewAttached(action)
    }
}
