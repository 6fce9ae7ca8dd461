/*
 * Something with a float width and height that can produce a Component.
 */
package unnamed;

public interface TextSource {
    float getWidth(Object[] args);

    float getHeight(Object[] args);

    Component toText(Object[] args);
}
