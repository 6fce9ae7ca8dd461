package unnamed;

import java.util.Collection;

public interface ItemSource {

    Collection getItems(
            Object[] args);

    ModuleNode getModule(
            Object[] args);
}
