/*
 * Inventory3 subtype forwarding a string or component label and a size to its parent.
 */
package unnamed;

public class LabelledKey extends Inventory3 {

    public LabelledKey(String label, int size) {
        super(label, false, size);
    }

    public LabelledKey(Component labelComponent, int size) {
        super(labelComponent, size);
    }
}
