/*
 * Stores the fetched subpage list on the presenter and replaces every Subpage row in the default
 * Realm with it. It then marks subpages loaded and calls openNextScreen. A null body or a failed
 * call only logs, so subpagesLoaded stays as it was.
 */
package mobi.telvonia.pszczew.start_section;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import mobi.telvonia.pszczew.start_section.model.Subpage;

class SubpageListCallback implements Callback<List<Subpage>> {
    final StartPresenter presenter;

    SubpageListCallback(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<Subpage>> call, Response<List<Subpage>> response) {
        presenter.subpages = response.body();

        if (presenter.subpages != null) {
            // Replace the stored subpages with the fetched ones
            Realm realm = Realm.getDefaultInstance();

            // Delete and insert share one transaction, so the old and new lists are never mixed in
            // storage.
            realm.beginTransaction();
            realm.where(Subpage.class).findAll().deleteAllFromRealm();

            RealmList<Subpage> realmSubpages = new RealmList<>();
            realmSubpages.addAll(presenter.subpages);
            realm.copyToRealm(realmSubpages);

            realm.commitTransaction();
            // The instance from getDefaultInstance is closed once the write is committed.
            realm.close();
            presenter.subpagesLoaded = true;
            presenter.openNextScreen();
        } else {
            Log.e("AppInfo", response.message());
        }
    }

    @Override
    public void onFailure(Call<List<Subpage>> call, Throwable t) {
        Log.e("AppInfo", "Suboages fetch failed");
    }
}
