/*
 * Holds one selected flag that is fixed at construction; there is no setter.
 */
package app.ui.model;

public class BooleanOption {
    private boolean selected;

    public BooleanOption(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
