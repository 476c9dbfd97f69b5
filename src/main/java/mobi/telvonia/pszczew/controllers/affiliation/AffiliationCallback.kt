/*
 * Handles the reply to the affiliation-code request. Any non-null body is stored on the presenter.
 * An HTTP 200 that ApiUtils.checkResponseCode also accepts is rendered. An HTTP 418 error body is
 * turned into one of three messages, and every other outcome shows a generic message.
 * SubmitCodeAction passes itself in, so the callback reaches the presenter through it.
 */
package mobi.telvonia.pszczew.controllers.affiliation

import android.util.Log
import com.google.gson.Gson
import mobi.telvonia.pszczew.R
import mobi.telvonia.pszczew.controllers.affiliation.models.Affiliation
import mobi.telvonia.pszczew.controllers.affiliation.models.BasicResponse
import mobi.telvonia.pszczew.utils.ApiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AffiliationCallback(
    private val presenter: SubmitCodeAction,
    private val view: AffiliationView
) : Callback<Affiliation> {
    override fun onResponse(call: Call<Affiliation>, response: Response<Affiliation>) {
        // The body is stored before the status check, so item is replaced even when
        // checkResponseCode then rejects the response.
        if (response.body() != null) {
            presenter.presenter.item = response.body()!!
        }

        if (response.code() == 200 && ApiUtils.checkResponseCode(response.code(), view.getContext())) {
            presenter.presenter.renderItem()
        } else if (response.code() == 418) {
            val (status, message) = Gson().fromJson(
                response.errorBody()?.string(),
                BasicResponse::class.java
            )
            // The status from the 418 body picks the message. A status other than 0, 1 or 2 shows
            // nothing.
            when (status) {
                0 -> view.showMessage(view.getContext().getString(R.string.affiliation_bad_code))
                1 -> view.showMessage(view.getContext().getString(R.string.affiliation_end_of_time))
                2 -> view.showMessage(view.getContext().getString(R.string.affiliation_out_of_stock))
            }
        } else {
            // Any other code, including a 200 that checkResponseCode rejects, lands here.
            view.showMessage(view.getContext().getString(R.string.api_teapot_response))
        }
    }

    /**
     * A transport failure only logs and shows the same generic message as an unexpected code.
     */
    override fun onFailure(call: Call<Affiliation>, t: Throwable) {
        Log.e("Error", "failure")
        view.showMessage(view.getContext().getString(R.string.api_teapot_response))
    }
}
