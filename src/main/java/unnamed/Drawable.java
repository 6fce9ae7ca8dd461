/*
 * Single-method contract for something that draws itself, taking its inputs as an argument array.
 */
package unnamed;

public interface Drawable {
    void draw(Object[] args);
}
