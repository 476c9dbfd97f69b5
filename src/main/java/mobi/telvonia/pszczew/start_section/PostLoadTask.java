/*
 * Runs presenter.prepareData off the main thread. Then, on the main thread, it applies images,
 * marks the user logged in, calls openNextScreen and shows the language choice, in that order.
 */
package mobi.telvonia.pszczew.start_section;

import android.os.AsyncTask;

class PostLoadTask extends AsyncTask<Void, Void, Void> {
    final StartPresenter presenter;

    PostLoadTask(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        presenter.prepareData();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        presenter.view.applyImages();
        presenter.loggedIn = true;
        presenter.openNextScreen();
        presenter.view.showLanguageChoice();
        super.onPostExecute(aVoid);
    }
}
