/*
 * Login response handler. Only a null body marks the presenter logged in and calls openNextScreen;
 * a non-null body just logs its message, and a failed call only logs, leaving the start flow where
 * it was.
 */
package mobi.telvonia.pszczew.start_section;

import android.util.Log;

import app.network.model.ApiResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<ApiResult> {
    final StartPresenter presenter;

    LoginCallback(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
        ApiResult body = response.body();
        if (body != null) {
            Log.e("Login", body.getMessage());
        } else {
            presenter.loggedIn = true;
            presenter.openNextScreen();
        }
    }

    @Override
    public void onFailure(Call<ApiResult> call, Throwable t) {
        Log.e("Login", "Start crash");
    }
}
