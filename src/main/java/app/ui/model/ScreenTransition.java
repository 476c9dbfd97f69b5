/*
 * Describes one screen change for a Conductor router: the Controller to show, its title, flags for
 * animation, back-stack retention, removal and finality, and an optional item list and index.
 * Every field is private and has no setter, so each value comes from a constructor or its
 * initializer.
 */
package app.ui.model;

import com.bluelinelabs.conductor.Controller;

import java.util.List;

import mobi.telvonia.pszczew.R;

public class ScreenTransition {
    private String title;
    private Controller controller;

    private boolean animated = true;
    /**
     * Default animation resource ids for push and pop; no constructor changes them.
     */
    private int pushInAnim = R.anim.slide_in_right;
    private int pushOutAnim = R.anim.slide_out_left;
    private int popInAnim = R.anim.slide_in_left;
    private int popOutAnim = R.anim.slide_out_right;
    private boolean popEnabled = true;
    private boolean pushAnimated = true;
    private boolean retainOnStack = false;
    private boolean removable = false;
    private boolean replace;
    private boolean finalFlag = false;
    private List<String> items;
    /**
     * An Integer rather than an int, so it stays null unless the seven-argument constructor sets
     * it.
     */
    private Integer index;
    private String tag;
    private int position;

    /**
     * Leaves finalFlag and removable false, and leaves items and index null.
     */
    public ScreenTransition(Controller controller, String title, boolean pushAnimated, boolean retainOnStack) {
        this.title = title;
        this.controller = controller;
        this.pushAnimated = pushAnimated;
        this.retainOnStack = retainOnStack;
    }

    public int getPosition() {
        return position;
    }

    public String getTag() {
        return tag;
    }

    public Controller getController() {
        return controller;
    }

    public List<String> getItems() {
        return items;
    }

    public Integer getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPushAnimated() {
        return pushAnimated;
    }

    public boolean isReplace() {
        return replace;
    }

    public boolean isRetainOnStack() {
        return retainOnStack;
    }

    public boolean isRemovable() {
        return removable;
    }

    public boolean isPopEnabled() {
        return popEnabled;
    }

    public ScreenTransition(Controller controller, String title, boolean pushAnimated, boolean retainOnStack, boolean finalFlag, List<String> items, Integer index) {
        this.title = title;
        this.controller = controller;
        this.pushAnimated = pushAnimated;
        this.retainOnStack = retainOnStack;
        this.finalFlag = finalFlag;
        this.items = items;
        this.index = index;
    }

    /**
     * Delegates to the four-argument constructor and then sets only removable.
     */
    public ScreenTransition(Controller controller, String title, boolean pushAnimated, boolean retainOnStack, boolean removable) {
        this(controller, title, pushAnimated, retainOnStack);
        this.removable = removable;
    }

    public boolean isFinal() {
        return finalFlag;
    }
}
