/*
 * Builds the JSON request for one quest's details from the stored token, the presenter's quest id
 * and the app language code, then enqueues it so that QuestDetailsCallback gets the result.
 */
package mobi.telvonia.pszczew.controllers.quests.details

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import mobi.telvonia.pszczew.application.ThisApplication
import mobi.telvonia.pszczew.utils.ApiUtils

internal class FetchQuestAction(val presenter: QuestDetailsPresenter):
    MvpBasePresenter.ViewAction<QuestDetailsView> {

    override fun run(view: QuestDetailsView) {
        val params = JsonObject()
        params.add("token", Gson().toJsonTree(ApiUtils.getContainer(view.context).token))
        params.add("id_quest", Gson().toJsonTree(presenter.id))
        // The !! throws if no language has been set, so the request is never sent in that case.
        params.add("lang", Gson().toJsonTree(ThisApplication.getAppData().language!!.code))
        presenter.api.getQuestDetails(params).enqueue(QuestDetailsCallback(this, view))
    }

}
