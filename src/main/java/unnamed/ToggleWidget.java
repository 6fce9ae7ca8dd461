/*
 * Draws and toggles a boolean setting inside a panel. The Builder collects the context, position,
 * size and padding, and the constructor copies the setting's current value from that context.
 * onTick places the widget at its own offsets plus the panel frame's offsets, draws a rectangle in
 * white when off or the accent colour when on, and draws text only when on. onEnable flips both
 * the stored setting and the local copy when the mouse lies inside the box. onDisable reads its
 * arguments and does nothing with them.
 */
package unnamed;

import java.awt.Color;

public final class ToggleWidget extends ValueBox<Boolean> {
   private final HudBorderRenderer context;
   private final int padding;
   /**
    * Opaque dark grey, passed to every drawRect call alongside the state colour.
    */
   private static final Color borderColor = new Color(19, 19, 19, 255);
   private static final String label = ToggleWidget.decode("");

   ToggleWidget(ToggleWidget.Builder builder) {
      super(builder.x, builder.y, builder.width, builder.height);
      this.context = builder.context;
      // value is a local copy of the setting; onEnable keeps the two in step by flipping both
      // together.
      this.value = this.context.getContext(new Object[0]).getValue(new Object[0]);
      this.padding = builder.padding;
   }

   @Override
   public void onTick(Object[] args) {
      int tickCount = ((Integer)args[0]).intValue();
      int renderTicks = ((Integer)args[1]).intValue();
      float partialTicks = ((Float)args[2]).floatValue();
      int[] cache = GraphRenderer.GraphRendererBuilder.getCache();
      // The +90 x offset also appears in onEnable; the drawn box and the click area line up only
      // while both use the same value.
      int x = this.getLeft(new Object[0]) + this.context.getPanel(new Object[0]).getFrame(new Object[0]).getLeft(new Object[0]) + 90;
      int y = this.getTop(new Object[0]) + this.context.getPanel(new Object[0]).getFrame(new Object[0]).getTop(new Object[0]) + this.context.getPanel(new Object[0]).getFrame(new Object[0]).getSpacing(new Object[0]);
      int[] cacheCopy = cache;
      Color clr = Color.WHITE;
      if(this.value.booleanValue()) {
         clr = (Color)ColorScheme.accent.getValue(new Object[0]);
      }

      Canvas.drawRect(new Object[]{Double.valueOf((double)x), Double.valueOf((double)this.right), Double.valueOf((double)this.bottom), Double.valueOf(2.0D), Double.valueOf((double)(y - 2)), Float.valueOf(0.1F), Integer.valueOf(clr.getRGB()), Integer.valueOf(borderColor.getRGB())});
      FontRenderer font = Fonts.get(new Object[]{label});
      if(this.value.booleanValue()) {
         // The text is placed relative to the box origin; with padding 4 it lands at x+3, y+2.
         double textX = (double)(x + this.padding - 1);
         double textY = (double)(y + this.padding - 2);
         int textColor = clr.getRGB();
         font.drawString(new Object[]{"", Double.valueOf(textX), Double.valueOf(textY), Integer.valueOf(textColor)});
      }

      if(Entity2.shouldRefresh()) {
         GraphRenderer.GraphRendererBuilder.setCache(new int[5]);
      }

   }

   @Override
   public void onEnable(Object[] args) {
      int mouseX = ((Integer)args[0]).intValue();
      int mouseY = ((Integer)args[1]).intValue();
      int clickState = ((Integer)args[2]).intValue();
      int x = this.getLeft(new Object[0]) + this.context.getPanel(new Object[0]).getFrame(new Object[0]).getLeft(new Object[0]) + 90;
      int y = this.getTop(new Object[0]) + this.context.getPanel(new Object[0]).getTopOffset(new Object[0]) + this.context.getPanel(new Object[0]).getFrame(new Object[0]).getSpacing(new Object[0]);
      // right and bottom are added to the origin here, so they act as extents; x 100 with right 10
      // spans 100 to 110.
      if(Canvas.isInside(new Object[]{Integer.valueOf(mouseX), Integer.valueOf(mouseY), Double.valueOf((double)x), Double.valueOf((double)y), Double.valueOf((double)(x + this.right)), Double.valueOf((double)(y + this.bottom))})) {
         // Both writes negate the old value, so the context and the local copy end up equal.
         this.context.getContext(new Object[0]).setValue(new Object[]{Boolean.valueOf(!this.value.booleanValue())});
         this.value = Boolean.valueOf(!this.value.booleanValue());
      }

   }

   @Override
   public void onDisable(Object[] args) {
      int mouseX = ((Integer)args[0]).intValue();
      int mouseY = ((Integer)args[1]).intValue();
      int key = ((Integer)args[2]).intValue();
   }

   /**
    * The arguments are ignored; each call returns a fresh Builder.
    */
   public static ToggleWidget.Builder builder(Object[] args) {
      return new ToggleWidget.Builder();
   }

   // XOR-decodes an embedded string with a rotating seven-value key
   private static String decode(String text) {
      char[] chars = text.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 7) {
         case 0:
            key = 71;
            break;
         case 1:
            key = 63;
            break;
         case 2:
            key = 18;
            break;
         case 3:
            key = 32;
            break;
         case 4:
            key = 46;
            break;
         case 5:
            key = 72;
            break;
         default:
            key = 35;
         }

         // Each char is XORed with 25^key; XOR is its own inverse, so the same pass maps a result
         // back to its input.
         chars[i] = (char)(chars[i] ^ (25 ^ key));
      }

      // intern returns the canonical instance, so equal decoded strings share one object.
      return new String(chars).intern();
   }

   /**
    * Fields stay 0 or null until set, and setContext must be called before build, because the
    * constructor calls methods on the context.
    */
   public static final class Builder {
      private HudBorderRenderer context;
      private int x;
      private int y;
      private int width;
      private int height;
      private int padding;

      public ToggleWidget.Builder setContext(Object[] args) {
         this.context = (HudBorderRenderer)args[0];
         return this;
      }

      public ToggleWidget.Builder setX(Object[] args) {
         this.x = ((Integer)args[0]).intValue();
         return this;
      }

      public ToggleWidget.Builder setY(Object[] args) {
         this.y = ((Integer)args[0]).intValue();
         return this;
      }

      public ToggleWidget.Builder setWidth(Object[] args) {
         this.width = ((Integer)args[0]).intValue();
         return this;
      }

      public ToggleWidget.Builder setHeight(Object[] args) {
         this.height = ((Integer)args[0]).intValue();
         return this;
      }

      public ToggleWidget.Builder setPadding(Object[] args) {
         this.padding = ((Integer)args[0]).intValue();
         return this;
      }

      /**
       * Every call builds a new widget from the builder's current field values.
       */
      public ToggleWidget build(Object[] args) {
         return new ToggleWidget(this);
      }
   }
}
