/*
 * Presents one quest's details. Fetching and showing run as view actions through ifViewAttached,
 * and this presenter can also delete the stored progress of its loaded quest.
 */
package mobi.telvonia.pszczew.controllers.quests.details

import android.location.Location
import app.network.ApiService
import io.realm.Realm
import mobi.telvonia.pszczew.controllers.base.base_details.BaseDetailsPresenter
import mobi.telvonia.pszczew.controllers.quests.details.model.Quest
import mobi.telvonia.pszczew.controllers.quests.play.state.QuestProgress

class QuestDetailsPresenter(
    val api: ApiService,
    val id: Int
): BaseDetailsPresenter<QuestDetailsView, Quest>(api, id) {

    /**
     * lateinit: reading it before assignment throws.
     */
    lateinit var location: Location

    override fun showQuest() {
        ifViewAttached(ShowQuestAction(this))
    }

    // Removes the locally stored progress of this quest
    fun deleteLocalQuest() {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        val rows = realm.where(QuestProgress::class.java)
        // The item cast throws if no Quest is loaded, so call this only after a successful fetch.
        rows.equalTo("id", (item as Quest).id)
        rows.findAll().deleteAllFromRealm()
        realm.commitTransaction()
        // The instance is closed after the commit to pair with getDefaultInstance.
        realm.close()
    }

    override fun fetchQuest() {
        ifViewAttached(FetchQuestAction(this))
    }

}
