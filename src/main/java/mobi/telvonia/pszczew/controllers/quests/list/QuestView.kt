/*
 * Contract the controller fulfils for the presenter's actions and QuestCallback, covering content
 * display, messages and hiding indicators.
 */
package mobi.telvonia.pszczew.controllers.quests.list

import android.content.Context
import com.hannesdorfmann.mosby3.mvp.MvpView

interface QuestView : MvpView {

    fun showQuests()

    fun showMessage(text: String)

    fun getContext(): Context

    fun hideProgress()

    fun hideRefresh()

    fun hideContent()

    fun showEmpty()
}
