/*
 * Handles the app-info response at startup. It stores the body on the presenter and decides from
 * version numbers whether an update is required. Otherwise it starts loading subpages and moves
 * toward the next screen, with or without a language choice. A missing body and a failed call both
 * end in the no-internet snackbar with Retry.
 */
package mobi.telvonia.pszczew.start_section;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;
import mobi.telvonia.pszczew.utils.ApiUtils;

class AppInfoCallback implements Callback<AppInfo> {
    final StartPresenter presenter;

    AppInfoCallback(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<AppInfo> call, Response<AppInfo> response) {
        presenter.appInfo = response.body();
        if (presenter.appInfo != null){
            long currentVersion = Long.parseLong(ApiUtils.getVersionProvider(presenter.view.getContext())
                    .getCurrentVersion(presenter.view.getContext()));
            // An empty server version or a current version of 0 always forces the update screen;
            // the empty check also keeps the parse below from seeing an empty string.
            if (presenter.appInfo.getVersion().equals("") || currentVersion == 0) {
                presenter.showUpdateRequired();
            } else if (Long.parseLong(presenter.appInfo.getVersion()) > currentVersion){
                presenter.showUpdateRequired();
            } else {
                presenter.loadSubpages();
                if (presenter.languages.size() > 1){
                    // show language selecting
                    presenter.view.applyImages();
                    // This branch leaves subpagesLoaded and tagsLoaded to SubpageListCallback and
                    // TagsCallback, unlike the single-language branch below, which marks both done
                    // itself.
                    presenter.loggedIn = true;
                    presenter.openNextScreen();
                    presenter.view.showLanguageChoice();
                }else{
                    // no language choice needed
                    presenter.loggedIn = true;
                    presenter.subpagesLoaded = true;
                    presenter.tagsLoaded = true;
                    presenter.openNextScreen();
                }
            }
        } else {
            // A null body, which includes error responses, is logged and Retry is offered.
            Log.e("AppInfo", response.message());
            presenter.view.showNoInternetSnackbar();
        }
    }

    @Override
    public void onFailure(Call<AppInfo> call, Throwable t) {
        Log.e("AppInfo", "AppInfo Fail");
        presenter.view.showNoInternetSnackbar();
    }
}
