/*
 * Pairs a label with an int count, both fixed at construction and read through getters.
 */
package app.ui.model;

public class LabelCount {
    private String label;
    private int count;

    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }
}
