/*
 * Combines ModelHandler and Renderable into one type without adding members.
 */
package unnamed;

public interface Drawable2 extends ModelHandler, Renderable {

}
