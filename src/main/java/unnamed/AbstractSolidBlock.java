/*
 * Base block type that passes true to the AbstractDecor constructor.
 */
package unnamed;

public class AbstractSolidBlock extends AbstractDecor {
  protected AbstractSolidBlock() { super(true); }
}
