/*
 * Sends the quest-list request: adds the session token and app language to the presenter's
 * parameter object, then enqueues getQuests with a QuestCallback that reports back to the
 * presenter and view.
 */
package mobi.telvonia.pszczew.controllers.quests.list

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import mobi.telvonia.pszczew.application.ThisApplication
import mobi.telvonia.pszczew.utils.ApiUtils

internal class LoadQuestsAction(val presenter: QuestPresenter, val params: JsonObject) : MvpBasePresenter.ViewAction<QuestView> {

    override fun run(view: QuestView) {
        params.add("token", Gson().toJsonTree(ApiUtils.getContainer(view.getContext()).token))
        params.add("lang", Gson().toJsonTree(ThisApplication.getAppData().language!!.code))
        presenter.apiService.getQuests(params).enqueue(QuestCallback(this, view))
    }
}
