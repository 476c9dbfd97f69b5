package mobi.telvonia.pszczew.controllers;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;

import mobi.telvonia.pszczew.R;

/**
 * A bare search field: SearchTextWatcher keeps searchQuery and the clear icon in step with it, and
 * the back arrow leaves the screen.
 */
public class ControllerSearch extends Controller {

    @BindView(R.id.layout_search_edit_text)
    protected EditText editText;

    String searchQuery = "";

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        Drawable icon = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_close_black_24dp);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        editText.addTextChangedListener(new SearchTextWatcher(this, icon));
        return view;
    }

    @OnClick(R.id.layout_search_back_arrow)
    public void onBackArrowClick() {
        getActivity().onBackPressed();
    }
}
