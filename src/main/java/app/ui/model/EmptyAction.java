package app.ui.model;

/**
 * Has no fields, so every instance behaves the same.
 */
public class EmptyAction {

    // has no implementation and always fails
    public boolean execute() {
        throw null;
    }
}
