/*
 * Keeps the search field's trailing icon in step with its content and copies each new text into
 * the controller's phrase. Before every edit the icon is shown, then onTextChanged hides it again
 * if the field ended up empty, so the icon appears exactly when text is present.
 */
package mobi.telvonia.pszczew.controllers;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import mobi.telvonia.pszczew.controllers.search.SearchController;

class SearchTextWatcher implements TextWatcher {

    final SearchController search;
    final Drawable icon;

    SearchTextWatcher(SearchController search, Drawable icon) {
        this.search = search;
        this.icon = icon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // setCompoundDrawables uses the drawable's existing bounds, so the icon must have its
        // bounds set before it is passed in, or it will not show.
        search.editText.setCompoundDrawables(null, null, icon, null);

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            search.editText.setCompoundDrawables(null, null, icon, null);
        } else {
            search.editText.setCompoundDrawables(null, null, null, null);
        }
        // phrase always holds the latest full text, including "" after the field is cleared.
        search.phrase = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
