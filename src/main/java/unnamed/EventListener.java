package unnamed;

/**
 * Five lifecycle callbacks (open, close, update, tick, reset), each receiving its arguments as an
 * untyped Object array.
 */
public interface EventListener {

   void onOpen(Object[] vargs);

   void onClose(Object[] vargs);

   void onUpdate(Object[] vargs);

   void onTick(Object[] vargs);

   void onReset(Object[] vargs);
}
