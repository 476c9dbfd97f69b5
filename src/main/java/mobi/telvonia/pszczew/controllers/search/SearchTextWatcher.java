/*
 * Keeps the clear icon in step with the query field and turns each edit into either a search or a
 * cleared list.
 */
package mobi.telvonia.pszczew.controllers.search;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

class SearchTextWatcher implements TextWatcher {
    final SearchController controller;
    final Drawable clearIcon;

    SearchTextWatcher(SearchController controller, Drawable clearIcon) {
        this.controller = controller;
        this.clearIcon = clearIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        controller.editText.setCompoundDrawables(null,null,clearIcon,null);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The icon set in beforeTextChanged is removed again here once the text is empty.
        if(charSequence.length() > 0){
            controller.editText.setCompoundDrawables(null,null,clearIcon,null);
        }else{
            controller.editText.setCompoundDrawables(null,null,null,null);
        }
        controller.phrase = charSequence.toString();
        // Searching starts at four characters: "abc" empties the list, "abcd" sends a request, and
        // each further edit sends another.
        if(controller.phrase.length() > 3){
            controller.getPresenter().search(controller.phrase);
        }else{
            controller.getPresenter().setResults(new ArrayList<>());
            // The cleared list is shown at once, without waiting on the presenter.
            controller.recyclerView.getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
