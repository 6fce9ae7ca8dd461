package unnamed;

/**
 * Single callback that takes any number of arguments as an untyped varargs array.
 */
public interface EventHandler3 {

   void handle(Object... vargs);
}
