/*
 * Start screen that gathers app info and tags before the main app opens. Online, it shows a
 * spinner and asks StartPresenter to fetch; the fetch callbacks then reach applyImages,
 * showLanguageChoice and getContext through the presenter's view. Offline, it shows the
 * no-internet snackbar and, if cached app info exists, goes straight to HelpActivity or
 * MainActivity. The push extras action_id and action_detail_id are read from the intent and passed
 * on to MainActivity.
 */
package mobi.telvonia.pszczew.start_section;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import app.network.ApiClient;
import app.network.ApiService;
import framework.app.base.ui.activity.BaseActivity;
import framework.app.base.ui.annotation.Layout;
import framework.app.base.ui.storage.FileManager;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.HelpActivity;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;
import mobi.telvonia.pszczew.start_section.model.app.info.UserLanguage;
import mobi.telvonia.pszczew.utils.ViewUtils;
import mobi.telvonia.pszczew.views.LanguageView;
import mobi.telvonia.pszczew.views.StartBackground;

@Layout(R.layout.fragment_start)
public class StartActivity extends BaseActivity implements StartView{

    @BindView(R.id.content)
    protected View content;
    @BindView(R.id.start_language)
    protected LanguageView languageView;
    @BindView(R.id.start_progress)
    protected ProgressBar progressBar;
    @BindView(R.id.background)
    protected StartBackground background;

    private StartPresenter presenter;
    private Snackbar noInternetSnackbar;

    /**
     * These stay null unless the intent carried the matching extra, so MainActivity gets only the
     * ids that were actually sent.
     */
    Integer actionId, actionDetailId;


    @Override
    public void showNoInternetSnackbar()
    {
        // Each call makes a new indefinite snackbar, and the field keeps the latest one, which the
        // Retry action dismisses.
        noInternetSnackbar = Snackbar.make(
                content,
                getString(R.string.no_internet_connection),
                Snackbar.LENGTH_INDEFINITE);
        noInternetSnackbar.setAction(getString(R.string.no_internet_connection_retry_btn), v -> {
            // If the device is still offline, isNetworkAvailable shows another snackbar, so Retry
            // stays reachable.
            if(isNetworkAvailable()) {
                // The offline start left the language view GONE, which setProgressVisible skips.
                languageView.setVisibility(View.INVISIBLE);
                setProgressVisible(false);
                presenter.fetchAppInfo();
                presenter.fetchTags();

                if(noInternetSnackbar != null)
                    noInternetSnackbar.dismiss();
            }
        });
        noInternetSnackbar.setActionTextColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.alternativeColor));
        noInternetSnackbar.show();
    }

    @Override
    public void loadData() {
        // Runs on the thread pool instead of AsyncTask's default serial executor, so it does not
        // queue behind the advertising ID lookup.
        new LoadDataTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void applyImages() {
        // Reads the stored app info and image files, so before any fetch it shows what earlier
        // runs saved.
        AppInfo app = ThisApplication.getAppData().getAppInfo();
        File logo = FileManager.getInstance().getFile("logo_img", FileManager.FileType.Images);
        File bg = FileManager.getInstance().getFile("background_start_img", FileManager.FileType.Images);
        background.setBackgroundImage(bg, app.getBackgroundColor());
        background.setLogo(logo);
    }

    @Override
    public void showLanguageChoice() {
        // A single language is chosen without showing the picker; otherwise the picker is shown
        // with the spinner hidden.
        if(ThisApplication.getAppData().getLanguages().size() == 1){
            selectLanguage(ThisApplication.getAppData().getLanguages().get(0));
        }else {
            setProgressVisible(true);
            languageView.setLanguages(ThisApplication.getAppData().getLanguages());
        }
        languageView.refresh();
    }

    /**
     * Shows the no-internet snackbar as a side effect whenever it returns false; a network that is
     * still connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())
        {
            return true;
        } else {
            showNoInternetSnackbar();
            return false;
        }
    }

    /**
     * true shows the language picker and hides the spinner, and false does the reverse; each view
     * is switched only between VISIBLE and INVISIBLE.
     */
    public void setProgressVisible(boolean progressVisible) {

        if(progressVisible){
            if(progressBar.getVisibility() == View.VISIBLE)
            {
                progressBar.setVisibility(View.INVISIBLE);
            }

            if(languageView.getVisibility() == View.INVISIBLE)
                languageView.setVisibility(View.VISIBLE);
        }else {
            if(progressBar.getVisibility() == View.INVISIBLE)
            {
                progressBar.setVisibility(View.VISIBLE);
            }

            if(languageView.getVisibility() == View.VISIBLE)
                languageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads push extras from the launching intent the same way a later intent is handled; the
        // presenter is not needed there.
        onNewIntent(getIntent());
        // The presenter must exist before the network check below, since both the fetches and the
        // snackbar's Retry use it.
        presenter = new StartPresenter(this, ApiClient.createService(ApiService.class));
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras != null) {
                // containsKey matters because getInt returns 0 for a missing key, and that 0 would
                // otherwise be forwarded as a real id.
                if(extras.containsKey("action_id"))
                    actionId = extras.getInt("action_id");

                if(extras.containsKey("action_detail_id"))
                    actionDetailId = extras.getInt("action_detail_id");
            }
        }

        // Shows stored images before any network answer.
        applyImages();
        // AsyncTask.execute runs the lookup on the serial background executor, off the main
        // thread.
        AsyncTask.execute(new AdvertisingIdRunnable(this));

        progressBar.getIndeterminateDrawable().setColorFilter(ViewUtils.getColor(this, ViewUtils.ThemeColor.primaryColor), PorterDuff.Mode.MULTIPLY);

        // A tapped language goes through the same path as an automatic single-language pick.
        languageView.setOnLanguageChoose(l -> selectLanguage(l));

        // The analytics tracker may be null; the Loading screen view is sent only when it exists.
        Tracker mTracker = ((ThisApplication) getApplication()).getTracker();
        if (mTracker != null) {
            mTracker.setScreenName("Loading");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        if(isNetworkAvailable()){
            setProgressVisible(false);
            presenter.fetchAppInfo();
            presenter.fetchTags();
        }else{
            // Offline, both the spinner and the picker end up hidden, leaving only the snackbar.
            setProgressVisible(true);
            languageView.setVisibility(View.GONE);
            // An app info id means an earlier run stored data, so the app opens from cache;
            // without one the screen waits for Retry.
            if(ThisApplication.getAppData().getAppInfo().getId() != null) {
                if(ThisApplication.getAppData().shouldShowHelp()){
                    openActivity(HelpActivity.class);
                }else{
                    Bundle mBundle = new Bundle();
                    if (actionId!=null)
                    {
                        mBundle.putInt("action_id", actionId);
                        Log.e("ACTION", ""+actionId);
                    }

                    if(actionDetailId != null)
                        mBundle.putInt("action_detail_id", actionDetailId);

                    openActivity(MainActivity.class, mBundle);
                }
                // finish keeps Back from returning to this screen.
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only keys present in the extras overwrite actionId or actionDetailId; otherwise the
        // earlier values stay.
        Bundle extras = intent.getExtras();
        Log.e("PUSH", "START");
        if (extras != null) {
            if(extras.containsKey("action_id"))
            {

                actionId = intent.getExtras().getInt("action_id");
                Log.e("PUSH", "START ACTION NEW: " + actionId);
            }

            if(extras.containsKey("action_detail_id")) {
                actionDetailId = intent.getExtras().getInt("action_detail_id");
                Log.e("PUSH", "START ACTION DETAILS NEW: " + actionDetailId);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Stores the choice in app data, has the presenter save it and fetch subpages, then shows the
     * spinner while that fetch runs.
     */
    private void selectLanguage(UserLanguage language) {
        ThisApplication.getAppData().setLanguage(language);
        presenter.saveLanguage();
        presenter.fetchSubpages();

        setProgressVisible(false);
    }

    @Override
    public Context getContext() {
        // The presenter and its callbacks use this as their Context.
        return this;
    }
}
