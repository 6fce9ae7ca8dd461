/*
 * Base for list panels that show a fixed list of Option rows under a centered, underlined, bold
 * title that subclasses supply through getTitle. The row count and each slot handler come straight
 * from the list passed to the constructor, and drawIconAt paints the title.
 */
package unnamed;

import java.util.List;

public abstract class TitledList extends ListPanel {
   protected final GameContext host;
   protected final List<Option> items;
   // Truncated to int this yields 0xFFFFFF (white).
   private static final long titleColor = 0xc02fd98829ffe00dL ^ 0x3a1187b29001ff2L;

   public TitledList(GameContext host, int width, int height, List<Option> items) {
      super(host, width, height, 32, height - 55 + 4, 36);
      this.host = host;
      this.items = items;
      this.centerListVertically = false;
      // Header height is 1.5 line heights truncated to an int, for example 13 for a 9-pixel line.
      int s = (int)(1.5F * (float)host.fontRenderer.lineHeight);
      this.setHeader(new Object[]{true, s});
   }

   @Override
   protected void drawIconAt(Object[] i) {
      int x = (Integer)i[0];
      int y = (Integer)i[1];
      RenderState rs = (RenderState)i[2];
      String title = ChatColor.UNDERLINE + "" + ChatColor.BOLD + this.getTitle(new Object[0]);
      FontRenderer ft = this.host.fontRenderer;
      // Subtracting half the string width from the panel's midpoint centers the title, and y2
      // keeps it no lower than 3 pixels below the top.
      int x2 = x + this.width / 2 - this.host.fontRenderer.getStringWidth(new Object[]{title}) / 2;
      int y2 = Math.min(this.top + 3, y);
      int color = (int)titleColor;
      ft.drawStringInt(new Object[]{title, x2, y2, color});
   }

   protected abstract String getTitle(Object[] p);

   public List getItems(Object[] p) {
      return this.items;
   }

   @Override
   protected int getRowCount(Object[] p) {
      return this.getItems(new Object[0]).size();
   }

   public Option getItem(Object[] i) {
      int i1 = (Integer)i[0];
      return (Option)this.getItems(new Object[0]).get(i1);
   }

   @Override
   public int getRowWidth(Object[] p) {
      return this.width;
   }

   @Override
   protected int getScrollbarX(Object[] p) {
      return this.right - 6;
   }

   @Override
   public SlotHandler getHandler(Object[] i) {
      int i1 = (Integer)i[0];
      return this.getItem(new Object[]{i1});
   }
}
