/*
 * Operations that SearchPresenter and SearchResponseCallback call on the search screen;
 * SearchController implements them.
 */
package mobi.telvonia.pszczew.controllers.search;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SearchMvpView extends MvpView {
    void showError();
    void refreshResults();
    void showToast(String toast);
    Context getContext();
}
