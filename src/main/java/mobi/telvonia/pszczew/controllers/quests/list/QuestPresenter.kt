/*
 * Holds the quest list fetched from the API and drives the list screen. Loading, updating and
 * hiding are sent as view actions that run only while a view is attached. bindQuest fills one row
 * from the list and from progress stored in Realm.
 */
package mobi.telvonia.pszczew.controllers.quests.list

import android.content.Context
import app.network.ApiService
import com.google.gson.JsonObject
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.realm.Realm
import mobi.telvonia.pszczew.controllers.quests.list.item.QuestItemView
import mobi.telvonia.pszczew.controllers.quests.list.model.QuestShort
import mobi.telvonia.pszczew.controllers.quests.play.state.QuestProgress

class QuestPresenter(internal val apiService: ApiService) : MvpBasePresenter<QuestView>() {

    var quests: MutableList<QuestShort> = ArrayList()

    val questCount: Int
        get() = quests.size

    fun loadQuests() {
        // A new object is made each time because LoadQuestsAction adds the token and language to
        // it.
        val params = JsonObject()
        ifViewAttached(LoadQuestsAction(this, params))
    }

    fun updateView() {
        ifViewAttached(UpdateViewAction(this))
    }

    fun hideContent() {
        ifViewAttached(HideContentAction)
    }

    fun bindQuest(holder: QuestItemView, i: Int, context: Context) {
        val quest: QuestShort = quests[i]
        // The count is cleared first so that a row whose quest has no stored progress shows no
        // count.
        holder.hideReached(i)
        holder.setImageUrl(quest.image.orEmpty())
        holder.setTime(quest.hours.toString())
        // Meters are shown as kilometres: 2500 becomes 2.5.
        holder.setLength((quest.meters / 1000.0).toString())
        holder.setTitle(quest.title.orEmpty())
        holder.bindDetailsClick(quest.id, context)
        val realm: Realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        val progress: QuestProgress? = realm.where(QuestProgress::class.java).equalTo("id", quest.id).findFirst()
        if (progress != null) {
            // Count the points of this quest that have already been reached
            var reached = 0
            // A detached copy is read, and pointStates must not be null or the !! throws. For
            // example, 3 approached points out of 5 gives showReached(3, 5).
            val managedProgress = realm.copyFromRealm(progress)
            for (point in managedProgress.pointStates!!) {
                if (point.approached)
                    reached++
            }
            holder.showReached(reached, managedProgress.pointStates!!.size)
        }
        realm.commitTransaction()
        realm.close()
    }
}
