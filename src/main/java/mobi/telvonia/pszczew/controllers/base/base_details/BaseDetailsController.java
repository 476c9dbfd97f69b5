package mobi.telvonia.pszczew.controllers.base.base_details;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.news.details.model.NewsDetailsItem;

/**
 * A details screen: title, description and media pages of one item, found by id. The layout of a
 * subclass holds details_title, details_description and details_media.
 */
public abstract class BaseDetailsController<VS extends BaseDetailsTypeHolder<V, I>, V extends BaseDetailsView,
        P extends BaseDetailsPresenter<V, I>, I extends BaseDetailsItem>
        extends MvpViewStateController<V, P, VS> implements BaseDetailsView {

    /**
     * The id of the item shown, set by the subclass before the screen is pushed.
     */
    protected int id;

    @Override
    public void onNewViewStateInstance() {
        getPresenter().fetchQuest();
    }

    /**
     * A retained presenter still has its item; otherwise it is taken from the restored state.
     */
    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        if (!instanceStateRetained) {
            getPresenter().setItem(getViewState().getItem());
        }
        if (getPresenter().getItem() != null) {
            getPresenter().showQuest();
        }
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        getViewState().setItem(getPresenter().getItem());
    }

    @Override
    public void setTitle(String title) {
        ((TextView) getView().findViewById(R.id.details_title)).setText(title);
    }

    @Override
    public void showDescription(String description) {
        ((TextView) getView().findViewById(R.id.details_description)).setText(description);
    }

    @Override
    public void showMedia(List<NewsDetailsItem> media) {
        ViewPager pager = getView().findViewById(R.id.details_media);
        pager.setAdapter(new MediaPagerAdapter(this, media == null ? new ArrayList<>() : media, id));
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }
}
