/*
 * Declares a render queue's operations: its title, its resource source, loading its entries (which
 * can throw LoadException2), updating, resetting, and a set of boolean status queries.
 */
package unnamed;

import java.util.List;

public interface RenderQueue {
    String getTitle(Object[] e);

    ResourceProvider getSource(Object[] e);

    List getEntries(Object[] list) throws LoadException2;

    void update(Object[] e);

    Element getState(Object[] e);

    boolean isReady(Object[] e);

    boolean isActive(Object[] e);

    void reset(Object[] e);

    boolean isLocked(Object[] e);

    boolean isVisible(Object[] e);

    boolean isEnabled(Object[] e);

    boolean isEmpty(Object[] e);
}
