/*
 * Click handler for a category row: it opens another NestedController for the stored category id
 * and passes the row's name along, so tapping a category goes one level deeper into the nested
 * list.
 */
package mobi.telvonia.pszczew.controllers.nested.list.recyclerview;

import android.content.Context;
import android.view.View;

import app.ui.model.ScreenTransition;

import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.controllers.nested.list.NestedController;

class NestedClickListener implements View.OnClickListener {

    final NestedHolder holder;
    final Context context;
    final Long itemId;
    final String name;

    NestedClickListener(final NestedHolder holder, Context context, Long id, String tag) {
        this.holder = holder;
        this.context = context;
        this.itemId = id;
        this.name = tag;
    }

    /**
     * The context must be a MainActivity, and the Long id is narrowed to int before the new
     * controller receives it.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) context).pushController(new ScreenTransition(new NestedController().withCategoryId(itemId.intValue()).setName(name), "NestedController", true, false));
    }
}
