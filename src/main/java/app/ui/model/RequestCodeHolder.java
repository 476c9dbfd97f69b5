/*
 * Wraps one int request code, which is set once in the constructor.
 */
package app.ui.model;

public class RequestCodeHolder {
    private int requestCode;

    public RequestCodeHolder(int requestCode) {
        this.requestCode = requestCode;
    }
}
