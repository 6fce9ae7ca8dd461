/*
 * Holds a fixed boolean that getValue returns, whatever arguments are passed.
 */
package unnamed;

public final class BoolConstant extends Value {

  private final boolean value;


  public BoolConstant(boolean value) {
    this.value = value;
  }

  public boolean getValue(Object[] args) {
    return this.value;
  }

}
