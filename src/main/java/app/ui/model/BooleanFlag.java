package app.ui.model;

/**
 * Immutable; the constructor argument type becomes the enabled state.
 */
public class BooleanFlag {
    private boolean enabled;

    public BooleanFlag(boolean type) {
        this.enabled = type;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
