/*
 * Holds one quest point's progress flags for Realm, which the presenter sets as play moves
 * forward.
 */
package mobi.telvonia.pszczew.controllers.quests.play.state

import io.realm.RealmObject

open class PointState : RealmObject() {
    open var order : Int = 0
    open var completed : Boolean = false
    open var visited : Boolean = false
    open var hinted : Boolean = false
    open var approached : Boolean = false
    open var hintLevel : Int = 0 ;
}
