/*
 * Saves and restores a quest list and a list position through a Bundle, storing each as a Gson
 * JSON string. apply does nothing, so restored values must be read from the fields.
 */
package mobi.telvonia.pszczew.controllers.quests.list.model

import android.os.Bundle
import com.google.gson.Gson
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState
import mobi.telvonia.pszczew.controllers.quests.list.QuestView

class QuestListViewState : RestorableViewState<QuestView> {

    /**
     * Must be assigned before saveInstanceState runs, or reading the lateinit throws.
     */
    lateinit var articlesShortList: MutableList<QuestShort>

    var position: Int = 0
        private set

    constructor()

    override fun saveInstanceState(out: Bundle) {
        out.putString(KEY_ARTICLES, Gson().toJson(articlesShortList))
        out.putString(KEY_POSITION, Gson().toJson(position))
    }

    override fun restoreInstanceState(`in`: Bundle): RestorableViewState<QuestView>? {
        // Expects a bundle written by saveInstanceState; the result is copied into an ArrayList so
        // the field stays mutable.
        articlesShortList = ArrayList(Gson().fromJson<Collection<QuestShort>>(`in`.getString(KEY_ARTICLES), QuestListTypeToken().type))
        // A saved position of 5 is stored as the JSON text "5" and parsed back to 5.
        position = Gson().fromJson(`in`.getString(KEY_POSITION), Int::class.java)
        return this
    }

    override fun apply(view: QuestView, retained: Boolean) {}

    companion object {
        private var KEY_ARTICLES = "ARTICLES_LIST"
        private var KEY_POSITION = "RV_POSITION"
    }
}
