package app.ui.model;

/**
 * Immutable; the constructor argument becomes the enabled state.
 */
public class BooleanFlag {
    private boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
