/*
 * Shows one level of the nested category tree as a list. The presenter is built with the category
 * id set before creation, and on a fresh view state it loads content. On a restored state the
 * content comes back either from the retained presenter or from the saved view state. Every
 * showContent copies the presenter's content into the view state so a later restore has it, then
 * sets a new adapter that reads its rows from the presenter.
 */
package mobi.telvonia.pszczew.controllers.nested.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.network.ApiClient;
import app.network.ApiService;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.nested.list.model.ListViewState;
import mobi.telvonia.pszczew.controllers.nested.list.recyclerview.NestedAdapter;

/**
 * The categories and items under one category (0 = the top level), with the category name above
 * them when one was given.
 */
public class NestedController extends MvpViewStateController<LayoutNPagerAdapter, NestedPresenter, ListViewState> implements LayoutNPagerAdapter {

    /**
     * Defaults to 0, so a controller never given withCategoryId lists the top level.
     */
    private Integer categoryId = 0;
    private String name;
    private RecyclerView recyclerView;

    /**
     * Returns this so the call can be chained when the controller is created.
     */
    public NestedController withCategoryId(int categoryId) {
        // The presenter copies this id when it is created, so it must be set before
        // createPresenter runs; a later change does not reach an existing presenter.
        this.categoryId = categoryId;
        return this;
    }

    public NestedController setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public NestedPresenter createPresenter() {
        return new NestedPresenter(ApiClient.createService(ApiService.class), categoryId);
    }

    @Override
    public ListViewState createViewState() {
        return new ListViewState();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_nested, container, false);
        TextView title = view.findViewById(R.id.nested_title);
        // setName must be called before the view is created. Without a name, the title view is
        // removed from the layout rather than left empty.
        if (name != null) {
            title.setText(name);
        } else {
            title.setVisibility(View.GONE);
        }
        recyclerView = view.findViewById(R.id.nested_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        return view;
    }

    @Override
    public void onNewViewStateInstance() {
        getPresenter().loadContent();
    }

    /**
     * A retained presenter still has its content; otherwise it is taken from the restored state.
     */
    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // When the presenter was not retained it starts empty, so the content saved by showContent
        // is copied back into it before the list is rebuilt.
        if (!instanceStateRetained) {
            getPresenter().setContent(getViewState().getContent());
        }
        if (getPresenter().getContent() != null) {
            showContent();
        }
    }

    @Override
    public void showContent() {
        // Saving the content here is what lets onViewStateInstanceRestored rebuild the list after
        // the view state is restored.
        getViewState().setContent(getPresenter().getContent());
        // Needs the view from onCreateView, because recyclerView is only set there. The adapter is
        // replaced on each call rather than updated.
        recyclerView.setAdapter(new NestedAdapter(getPresenter(), getActivity()));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
