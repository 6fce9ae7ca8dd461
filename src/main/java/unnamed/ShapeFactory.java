/*
 * Single-method factory that builds a Container.Setting from an argument array.
 */
package unnamed;

public interface ShapeFactory {

   Container.Setting create(Object[] args);
}
