/*
 * Presents an Object[]-argument API over a Renderer2 created in the constructor. setRange,
 * setLevel, setMode and refresh pass their values on to it, and getCount, getSize, getOffset and
 * getCapacity return its answers. Arguments are read by position and cast, so a short array throws
 * ArrayIndexOutOfBoundsException, a wrong type throws ClassCastException and a null unboxed
 * element throws NullPointerException. applyDefaultLayout fills in the shared Renderer.INSTANCE
 * before calling applyLayout.
 */
package unnamed;

public class ViewProxy {
   /**
    * Created once in the constructor with this proxy as its first argument; every forwarding
    * method goes through it.
    */
   private final Renderer2 core;

   public void setRange(Object[] args) {
      int first = (Integer)args[0];
      int second = (Integer)args[1];
      float value = (Float)args[2];
      // Unboxes the values as int, int and float and re-boxes them in the same order for
      // core.apply.
      this.core.apply(new Object[]{first, second, value});
   }

   public int getCount(Object[] args) {
      return this.core.count(new Object[0]);
   }

   public int getSize(Object[] args) {
      return this.core.size(new Object[0]);
   }

   public int getOffset(Object[] args) {
      return this.core.offset(new Object[0]);
   }

   protected void applyLayout(Object[] args) {
      int first = (Integer)args[0];
      int second = (Integer)args[1];
      int third = (Integer)args[2];
      int fourth = (Integer)args[3];
      Renderer renderer = (Renderer)args[4];
      int sixth = (Integer)args[5];
      int seventh = (Integer)args[6];
   }

   public void applyDefaultLayout(Object[] args) {
      int first = (Integer)args[0];
      int second = (Integer)args[1];
      int third = (Integer)args[2];
      int fourth = (Integer)args[3];
      int fifth = (Integer)args[4];
      int sixth = (Integer)args[5];
      Renderer renderer = Renderer.INSTANCE;
      // Inserts Renderer.INSTANCE at position 4 and shifts the fifth and sixth arguments to
      // positions 5 and 6, so args (1,2,3,4,5,6) become (1,2,3,4,INSTANCE,5,6). applyLayout is
      // protected, so a subclass can override what happens next.
      this.applyLayout(new Object[]{first, second, third, fourth, renderer, fifth, sixth});
   }

   public int getFlags(Object[] args) {
      return 0;
   }

   public void setFlagged(Object[] args) {
      int first = (Integer)args[0];
      boolean flagged = (Boolean)args[1];
      int third = (Integer)args[2];
      int fourth = (Integer)args[3];
   }

   public boolean isEnabled(Object[] args) {
      int index = (Integer)args[0];
      return false;
   }

   public void reset(Object[] args) {
   }

   public int getIndex(Object[] args) {
      return 0;
   }

   public int getCenterOffset(Object[] args) {
      // Integer division first: a count of 11 gives 5 + 7 + 105 + 12 = 129.
      return this.core.count(new Object[0]) / 2 + 7 + 105 + 12;
   }

   public void refresh(Object[] args) {
      this.core.flush(new Object[0]);
   }

   public void setVertexAttr(Object[] args) {
      int first = (Integer)args[0];
      int second = (Integer)args[1];
      int third = (Integer)args[2];
      float value = (Float)args[3];
      int fifth = (Integer)args[4];
   }

   public void setLevel(Object[] args) {
      int level = (Integer)args[0];
      this.core.setLevelValue(new Object[]{level});
   }

   public int getCapacity(Object[] args) {
      return this.core.capacity(new Object[0]);
   }

   protected void adjust(Object[] args) {
      int first = (Integer)args[0];
      int second = (Integer)args[1];
      int third = (Integer)args[2];
      int fourth = (Integer)args[3];
   }

   public void setBounds(Object[] args) {
      int first = (Integer)args[0];
      int second = (Integer)args[1];
      int third = (Integer)args[2];
      int fourth = (Integer)args[3];
      int fifth = (Integer)args[4];
   }

   public void configure(Object[] args) {
      int first = (Integer)args[0];
      int second = (Integer)args[1];
      int third = (Integer)args[2];
      Renderer renderer = (Renderer)args[3];
   }

   public void setMode(Object[] args) {
      int mode = (Integer)args[0];
      this.core.setMode(new Object[]{mode});
   }

   public ViewProxy(int first, int second, int third, int fourth, int fifth) {
      // The five ints reach Renderer2 unchanged and in order, after the proxy itself.
      this.core = new Renderer2(this, first, second, third, fourth, fifth);
   }
}
