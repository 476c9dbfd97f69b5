/*
 * Wraps one int result code, which is set once in the constructor.
 */
package app.ui.model;

public class ResultCodeHolder {
    private int resultCode;

    public ResultCodeHolder(int resultCode) {
        this.resultCode = resultCode;
    }
}
