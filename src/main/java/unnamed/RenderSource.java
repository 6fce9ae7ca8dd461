/*
 * Interface for sources that report readiness, give a label and create a Component.
 */
package unnamed;

public interface RenderSource {
    boolean isReady(Object[] args);

    String getLabel(Object[] args);

    Component createResult(Object[] args);
}
