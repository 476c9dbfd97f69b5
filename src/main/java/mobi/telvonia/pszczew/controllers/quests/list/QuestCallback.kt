/*
 * Handles the asynchronous quest-list reply started by LoadQuestsAction. A successful reply
 * refreshes the view through the presenter, and any outcome, including a network failure, clears
 * the refresh and progress indicators.
 */
package mobi.telvonia.pszczew.controllers.quests.list

import android.util.Log
import java.net.HttpURLConnection
import mobi.telvonia.pszczew.R
import mobi.telvonia.pszczew.controllers.quests.list.model.QuestShort
import mobi.telvonia.pszczew.utils.ApiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A body, when there is one, becomes the presenter's list before the status is checked; the view is
 * updated or shown a message.
 */
internal class QuestCallback(private val action: LoadQuestsAction, private val view: QuestView) : Callback<List<QuestShort>> {

    override fun onResponse(call: Call<List<QuestShort>>, response: Response<List<QuestShort>>) {
        response.body()?.let { action.presenter.quests = it.toMutableList() }

        // The list is shown only when the status is 200 and ApiUtils also accepts the code;
        // anything else shows the generic error message.
        if (response.code() == HttpURLConnection.HTTP_OK
                && ApiUtils.checkResponseCode(response.code(), view.getContext())) {
            action.presenter.updateView()
        } else {
            val message = view.getContext().getString(R.string.api_teapot_response)
            view.showMessage(message)
        }

        // Runs after both branches so the spinners stop whatever the outcome.
        view.hideRefresh()
        view.hideProgress()
    }

    override fun onFailure(call: Call<List<QuestShort>>, t: Throwable) {
        Log.e("Error", "failure")
        view.hideRefresh()
        view.hideProgress()
    }
}
