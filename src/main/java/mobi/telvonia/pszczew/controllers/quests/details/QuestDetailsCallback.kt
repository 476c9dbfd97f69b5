package mobi.telvonia.pszczew.controllers.quests.details

import android.util.Log
import mobi.telvonia.pszczew.R
import mobi.telvonia.pszczew.controllers.quests.details.model.Quest
import mobi.telvonia.pszczew.utils.ApiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuestDetailsCallback internal constructor(private val action: FetchQuestAction,
                                                private val view: QuestDetailsView): Callback<Quest> {

    override fun onResponse(call: Call<Quest>, response: Response<Quest>) {
        val new = response.body()
        // Error responses carry no body
        if (new != null) {
            // The body is stored even for a non-200 code, so the presenter keeps the latest parsed
            // quest.
            action.presenter.item = new
        }
        // The quest is shown only for HTTP 200 with a body that ApiUtils also accepts, and every
        // other case shows the same error message.
        if (response.code() == 200 && new != null && ApiUtils.checkResponseCode(response.code(), view.context)) {
            action.presenter.showQuest()
        }
        else {
            view.showMessage(view.context.getString(R.string.api_teapot_response))
        }
    }

    /**
     * Network failures show the same message as a rejected response.
     */
    override fun onFailure(call: Call<Quest>, t: Throwable) {
        Log.e("Error", "failure")
        view.showMessage(view.context.getString(R.string.api_teapot_response))
    }

}
