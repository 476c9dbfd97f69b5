package mobi.telvonia.pszczew.controllers.nested.list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * What the nested list presenter asks of its screen.
 */
public interface LayoutNPagerAdapter extends MvpView {

    Context getContext();

    void showContent();

    void showMessage(String message);
}
