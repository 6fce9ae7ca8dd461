package unnamed;

/**
 * Supplies three double values, one per axis, each computed from variable arguments.
 */
public interface ValueFunction {

  double evaluateX(Object... args);

  double evaluateY(Object... args);

  double evaluateZ(Object... args);

}
