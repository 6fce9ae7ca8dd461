/*
 * Callback type extending Context2 whose handle method receives its inputs as an argument array.
 */
package unnamed;

public interface Handler2 extends Context2 {

  void handle(Object[] args);

}
