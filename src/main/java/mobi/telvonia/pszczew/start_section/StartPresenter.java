package mobi.telvonia.pszczew.start_section;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiService;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.category_coupons.list.model.TagItem;
import mobi.telvonia.pszczew.start_section.model.Subpage;
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;
import mobi.telvonia.pszczew.start_section.model.app.info.UserLanguage;
import mobi.telvonia.pszczew.utils.ApiUtils;

/**
 * Drives the start: fetches app info, tags and subpages, stores them and, once all three are in
 * and the user is logged in, lets the view prepare storage and open the next screen (once).
 */
public class StartPresenter {
    final StartView view;
    private final ApiService api;

    AppInfo appInfo;
    List<UserLanguage> languages = new ArrayList<>();
    List<Subpage> subpages;
    List<TagItem> tags;

    boolean loggedIn;
    boolean subpagesLoaded;
    boolean tagsLoaded;
    private boolean nextScreenOpened;

    public StartPresenter(StartView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void fetchAppInfo() {
        api.getAppInfo(ApiUtils.createParams(view.getContext())).enqueue(new AppInfoCallback(this));
    }

    public void fetchTags() {
        api.getTags(ApiUtils.createParams(view.getContext())).enqueue(new TagsCallback(this));
    }

    public void fetchSubpages() {
        api.getSubsiteList(ApiUtils.createParams(view.getContext())).enqueue(new SubpageListCallback(this));
    }

    /**
     * Stores the fetched app info and its languages. With one language (or none) there is no
     * choice: the only language is chosen and the subpages are fetched at once; with several, the
     * subpages are fetched after the choice.
     */
    void loadSubpages() {
        prepareData();
        if (languages.size() <= 1) {
            if (languages.size() == 1) {
                ThisApplication.getAppData().setLanguage(languages.get(0));
            }
            fetchSubpages();
        }
    }

    /** Stores the fetched app info and the languages it offers. */
    void prepareData() {
        ThisApplication.getAppData().setAppInfo(appInfo);
        languages = appInfo.getLanguages();
        ThisApplication.getAppData().setLanguages(languages);
    }

    /** Logs the user in with the chosen language, so the server keeps it for the user. */
    void saveLanguage() {
        api.loginUser(ApiUtils.createParams(view.getContext())).enqueue(new LoginCallback(this));
    }

    /** Opens the next screen once logged in with subpages and tags loaded; only the first time. */
    void openNextScreen() {
        if (loggedIn && subpagesLoaded && tagsLoaded && !nextScreenOpened) {
            nextScreenOpened = true;
            view.loadData();
        }
    }

    /** Tells that the app must be updated, instead of going on; the button opens the store. */
    void showUpdateRequired() {
        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.update_required_title)
                .setMessage(R.string.update_required)
                .setCancelable(false)
                .setPositiveButton(R.string.update_required_btn, (dialog, which) ->
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + view.getContext().getPackageName()))))
                .show();
    }
}
