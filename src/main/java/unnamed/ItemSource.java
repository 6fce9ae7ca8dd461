package unnamed;

import java.util.Collection;

/**
 * Supplies a collection of items and a Component, each requested with an Object[] argument array.
 */
public interface ItemSource {

    Collection getItems(
            Object[] args);

    Component getModule(
            Object[] args);
}
