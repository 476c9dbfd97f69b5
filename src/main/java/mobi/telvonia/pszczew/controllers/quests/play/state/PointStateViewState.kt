/*
 * Supplies the Mosby restorable view state for the quest play screen, with empty save and apply
 * methods.
 */
package mobi.telvonia.pszczew.controllers.quests.play.state

import android.os.Bundle
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState
import mobi.telvonia.pszczew.controllers.quests.play.QuestPlayView

/**
 * View state that saves and restores nothing
 */
class PointStateViewState() : RestorableViewState<QuestPlayView> {
    override fun saveInstanceState(out: Bundle) {

    }

    /**
     * Yields no restored state whatever the bundle holds, including null.
     */
    override fun restoreInstanceState(`in`: Bundle?): RestorableViewState<QuestPlayView>? {
        return null
    }

    override fun apply(view: QuestPlayView?, retained: Boolean) {

    }

}
