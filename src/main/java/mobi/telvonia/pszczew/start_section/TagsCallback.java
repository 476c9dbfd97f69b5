/*
 * Stores the fetched tags on the presenter. In one Realm transaction it replaces all TagItem rows
 * and makes sure a Tag row exists for each fetched id, then marks tags loaded and calls
 * openNextScreen. A null body or a failed call only logs.
 */
package mobi.telvonia.pszczew.start_section;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.List;

import mobi.telvonia.pszczew.controllers.tags.model.Tag;
import mobi.telvonia.pszczew.controllers.category_coupons.list.model.TagItem;

class TagsCallback implements Callback<List<TagItem>> {
    final StartPresenter presenter;

    TagsCallback(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<TagItem>> call, Response<List<TagItem>> response) {
        presenter.tags = response.body();
        if (presenter.tags != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.where(TagItem.class).findAll().deleteAllFromRealm();
            RealmList<TagItem> jTags = new RealmList<>();
            jTags.addAll(presenter.tags);
            for(TagItem jTag : presenter.tags) {
                RealmQuery<Tag> q = realm.where(Tag.class);
                q.equalTo("id", jTag.getId());
                Tag sTag = q.findFirst();
                // Existing Tag rows keep their selected state, and rows for ids no longer sent are
                // kept. For example, a stored Tag 5 that is selected, plus fetched ids 5 and 7,
                // leaves 5 selected and adds 7 unselected.
                if (sTag == null) {
                    sTag = new Tag();
                    sTag.setSelected(false);
                    sTag.setId(jTag.getId());
                    sTag.setName(jTag.getName());
                    realm.copyToRealm(sTag);
                }
            }
            realm.copyToRealm(jTags);
            realm.commitTransaction();
            realm.close();
            presenter.tagsLoaded = true;
            presenter.openNextScreen();
        } else {
            Log.e("tags", response.message());
        }
    }

    @Override
    public void onFailure(Call<List<TagItem>> call, Throwable t) {
        Log.e("AppInfo", "Subpages fetch failed");
    }
}
