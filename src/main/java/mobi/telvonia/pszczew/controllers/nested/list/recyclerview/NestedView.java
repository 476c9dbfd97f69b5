/*
 * Calls the presenter makes on a row: set its title, image and position, then bind its click
 * target from an id, a tag and the view type.
 */
package mobi.telvonia.pszczew.controllers.nested.list.recyclerview;

import android.content.Context;

public interface NestedView {

    void setTitle(final String title);

    void setImage(final String image);

    void setPosition(int position);

    void bind(Long id, String tag, Context c, int itemViewType);
}
