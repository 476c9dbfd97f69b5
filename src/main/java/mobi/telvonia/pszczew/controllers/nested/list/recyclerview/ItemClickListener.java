/*
 * Click handler for a leaf row: on click it pushes a screen transition onto the hosting
 * MainActivity that opens an ItemController for the stored id.
 */
package mobi.telvonia.pszczew.controllers.nested.list.recyclerview;

import android.content.Context;
import android.view.View;

import app.ui.model.ScreenTransition;

import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.controllers.nested.details.ItemController;

class ItemClickListener implements View.OnClickListener {

    final NestedHolder holder;
    final Context context;
    final Long itemId;

    ItemClickListener(final NestedHolder holder, Context context, Long id) {
        this.holder = holder;
        this.context = context;
        this.itemId = id;
    }

    /**
     * The context must be a MainActivity or the cast throws. The Long id is narrowed to int with
     * intValue, which drops any bits beyond the int range.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) context).pushController(new ScreenTransition(new ItemController().withItemId(itemId.intValue()), "EventController", true, false));
    }
}
