/*
 * Prepares local storage in the background while the start screen shows an indeterminate progress
 * bar, then opens HelpActivity or MainActivity and finishes StartActivity. It reads
 * StartActivity's package-visible views and push extras directly, so it needs the activity's views
 * already bound.
 */
package mobi.telvonia.pszczew.start_section;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import mobi.telvonia.pszczew.activities.HelpActivity;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.utils.ViewUtils;

class LoadDataTask extends AsyncTask<String, Void, String> {
    final StartActivity activity;

    LoadDataTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... strings) {
        ViewUtils.prepareStorage(activity.getApplicationContext());
        // onPostExecute does not read this result string.
        return "Executed";
    }

    @Override
    protected void onPreExecute() {
        activity.setProgressVisible(false);
        activity.progressBar.setIndeterminate(true);
    }

    @Override
    protected void onPostExecute(String result) {
        activity.progressBar.setIndeterminate(false);

        if(activity.languageView.getVisibility() == View.VISIBLE)
            activity.languageView.setVisibility(View.INVISIBLE);


        // Help takes precedence; push extras are forwarded only on the MainActivity path, and each
        // only when set.
        if(ThisApplication.getAppData().shouldShowHelp()){
            activity.openActivity(HelpActivity.class);
        }else{
            Bundle mBundle = new Bundle();
            if ( activity.actionId!=null)
            {
                mBundle.putInt("action_id", activity.actionId);
                Log.e("ACTION", ""+ activity.actionId);
            }

            if( activity.actionDetailId != null)
                mBundle.putInt("action_detail_id", activity.actionDetailId);

            activity.openActivity(MainActivity.class, mBundle);

        }

        // Finishing in both branches takes the start screen off the back stack.
        activity.finish();
    }
}
