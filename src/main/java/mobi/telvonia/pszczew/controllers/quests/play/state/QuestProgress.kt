/*
 * Stores a quest's point states in Realm, matched by quest id when saved.
 */
package mobi.telvonia.pszczew.controllers.quests.play.state

import io.realm.RealmList
import io.realm.RealmObject

open class QuestProgress : RealmObject() {
    open var id : Int = 0
    open var pointStates : RealmList<PointState>? = null
}
