/*
 * Runs the search screen: it binds the views, feeds the query field to SearchPresenter and shows
 * results in a RecyclerView. Edits reach the presenter through SearchTextWatcher, and the response
 * callback stores the results and calls refreshResults, which copies them into SearchViewState and
 * redraws the list. Bound views exist from onCreateView until onDestroyView unbinds them. The
 * EventBus subscription lasts from onAttach to onDetach.
 */
package mobi.telvonia.pszczew.controllers.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.network.ApiClient;
import app.network.ApiService;

import java.util.ArrayList;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.controllers.category_coupons.details.events.CategoryCouponsEvent;
import mobi.telvonia.pszczew.controllers.search.model.SearchResult;
import mobi.telvonia.pszczew.controllers.search.model.SearchViewState;
import mobi.telvonia.pszczew.controllers.search.recyclerview.SearchResultsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchController extends MvpViewStateController<SearchMvpView, SearchPresenter, SearchViewState> implements SearchMvpView {

    @BindView(R.id.layout_search_recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.layout_search_back_arrow)
    protected ImageView backArrow;

    @BindView(R.id.layout_search_edit_text)
    public EditText editText;

    /**
     * Current query text, set by withPhrase before display and by SearchTextWatcher on every edit,
     * and read by onAttach and refreshResults.
     */
    public String phrase = "";
    private Unbinder unbinder;

    /**
     * Presets the query and returns this for chaining; a non-empty phrase makes onAttach fill the
     * field and search at once instead of opening the keyboard.
     */
    public SearchController withPhrase(String phrase){
        this.phrase = phrase;
        return this;
    }

    @OnClick(R.id.layout_search_back_arrow)
    public void onBackArrowClick(){
        hideKeyboard();
        getActivity().onBackPressed();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(new ArrayList<SearchResult>(), ApiClient.createService(ApiService.class));
    }

    @Override
    public SearchViewState createViewState() {
        return new SearchViewState();
    }


    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewViewStateInstance() {
        ((MainActivity)getActivity()).setToolbarVisible(false);
        attachKeyboardDismiss(getView());
        editText.requestFocus();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // A retained instance still holds its presenter data, so only a recreated one is refilled
        // from the saved phrase and results and then redrawn.
        if (!instanceStateRetained){
            // Restore the presenter's data from the saved view state
            ((MainActivity)getActivity()).setToolbarVisible(false);
            getPresenter().setPhrase(getViewState().getPhrase());
            getPresenter().setResults(getViewState().getResults());
            getPresenter().refreshView();
            attachKeyboardDismiss(getView());
        }
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        EventBus.getDefault().register(this);
        // The clear icon needs explicit bounds because setCompoundDrawables draws with the
        // drawable's own bounds, and the touch listener reads the icon's width from them.
        Drawable icon = ContextCompat.getDrawable(getActivity(),R.drawable.ic_close_black_24dp);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        // Results are reset to a fresh empty list each time the view attaches, before the adapter
        // starts reading them.
        getPresenter().setResults(new ArrayList<>());
        recyclerView.setAdapter(new SearchResultsAdapter(getPresenter(), getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        if(phrase.length() > 0){
            editText.setCompoundDrawables(null, null, icon, null);
        }

        editText.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP){
                if( editText.getCompoundDrawables()[2] != null){
                    float eventX = event.getRawX();
                    // A release at or to the right of the icon's left edge clears the text; that
                    // edge is the field's right minus the icon width, so right 1000 and width 48
                    // give a hit zone from 952.
                    float drawableX = editText.getRight() - editText.getCompoundDrawables()[2].getBounds().width();
                    if(eventX >= drawableX){
                        editText.setText("");
                    }
                }
            }
            // Returning false lets the EditText still handle the touch, so cursor placement and
            // focus work as usual.
            return false;
        });
        editText.addTextChangedListener(new SearchTextWatcher(this, icon));
        if(phrase.length() > 0){
            // setText fires SearchTextWatcher, which itself searches phrases longer than 3
            // characters; the search call after it runs for any non-empty phrase.
            editText.setText(phrase);
            getPresenter().search(phrase);
        }else{
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        }
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        unbinder.unbind();
    }

    @Override
    public void showError() {
        showToast(getContext().getString(R.string.api_teapot_response));
    }

    @Override
    public void showToast(String text) {
        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void refreshResults() {
        // Phrase and the presenter's result list, the same list object, go into the view state so
        // they are saved with it.
        getViewState().setPhrase(phrase);
        getViewState().setResults(getPresenter().getResults());

        // Unbind sets recyclerView to null, and a search response can arrive after that, so the
        // redraw is skipped in that case.
        if(recyclerView != null && recyclerView.getAdapter() != null)
            recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void attachKeyboardDismiss(View view) {
        // The EditText itself is left alone so that touching it does not hide the keyboard; every
        // other view in the tree hides the keyboard and returns false to keep its normal touch
        // handling.
        if(!(view instanceof EditText)) {
            view.setOnTouchListener((view1, motionEvent) -> {
                hideKeyboard();
                return false;
            });
        }

        if(view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                attachKeyboardDismiss(child);
            }
        }
    }

    private void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if(view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * While the screen is attached, a CategoryCouponsEvent hides the toolbar and shows the bottom
     * menu.
     */
    @Subscribe
    public void onEvent(CategoryCouponsEvent event){
        ((MainActivity)getActivity()).setToolbarVisible(false);
        ((MainActivity)getActivity()).showBottomMenu(true);
    }
}
