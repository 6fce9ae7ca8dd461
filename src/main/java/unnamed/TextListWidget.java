/*
 * Draws a list of text lines inside a rectangle set by origin and inner size, with an optional
 * padded border drawn first so the text lands on top. Lines are formatted when added and rendered
 * in order 10 pixels apart, vertically centered in the rectangle; setCentered switches to
 * horizontally centered drawing and returns the widget for chaining.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class TextListWidget extends ClientFlags {
   protected int innerHeight;
   public int lineSpacing;
   public int originX;
   public int originY;
   private int outlineColor;
   private int bottomColor;
   private int textColor;
   public boolean visible;
   private FontRenderer renderer;
   private int topColor;
   protected int innerWidth;
   private List<String> lines;
   private int extraPadding;
   private boolean drawBorder;
   private boolean centered;

   /**
    * Outline and edge colors start at -1, border drawing and centering start off, and the border
    * padding field starts at 0.
    */
   public TextListWidget(FontRenderer renderer, int extraPadding, int originX, int originY, int innerWidth, int innerHeight, int textColor) {
      this.innerWidth = innerWidth;
      this.innerHeight = innerHeight;
      this.visible = true;
      this.renderer = renderer;
      this.lineSpacing = extraPadding;
      this.originX = originX;
      this.originY = originY;
      this.innerWidth = innerWidth;
      this.innerHeight = innerHeight;
      this.lines = Lists.newArrayList();
      this.centered = false;
      this.drawBorder = false;
      this.textColor = textColor;
      this.outlineColor = -1;
      this.topColor = -1;
      this.bottomColor = -1;
      this.extraPadding = 0;
   }

   public void addLine(Object[] params) {
      String str = (String) params[ 0 ];
      // The key is formatted with no extra arguments, so the list stores translated text, not the
      // key.
      this.lines.add(I18n.format(new Object[]{str, new Object[0]}));
   }

   public TextListWidget setCentered(Object[] params) {
      this.centered = true;
      return this;
   }

   public void render(Object[] params) {
      GameContext context = (GameContext) params[ 0 ];
      int mouseX = (Integer) params[ 1 ];
      int mouseY = (Integer) params[ 2 ];
      boolean global = ClientFlags.isFlagged();
      if( this.visible) {
         GlStateManager.enableBlend(new Object[0]);
         // Standard source-alpha blending, so translucent text and border colors mix with what is
         // already drawn.
         GlStateManager.blendFuncSeparate(new Object[]{770, 771, 1, 0});
         this.drawBorder(new Object[]{context, mouseX, mouseY});
         // Half the inner height plus half the padding, minus half of 10 pixels per line. Example:
         // innerHeight 40, padding 0, three lines gives originY + 20 - 15 = originY + 5.
         int startY = this.originY + this.innerHeight / 2 + this.extraPadding / 2 - this.lines.size() * 10 / 2;
         for( int index = 0; index < this.lines.size(); ++index) {
            if( this.centered) {
               this.drawCenteredString(new Object[]{this.renderer, this.lines.get(index ), this.originX + this.innerWidth / 2, startY + index * 10, this.textColor});
               // centered lines skip the left-aligned draw
               if( !global ) continue;
            }

            this.drawString(new Object[]{this.renderer, this.lines.get(index ), this.originX, startY + index * 10, this.textColor});
            if( global ) return;
         }
      }
   }

   protected void drawBorder(Object[] params) {
      GameContext context = (GameContext) params[ 0 ];
      int mouseX = (Integer) params[ 1 ];
      int mouseY = (Integer) params[ 2 ];
      if( this.drawBorder) {
         // The box reaches extraPadding beyond the inner area on every side. Example: innerWidth
         // 100 and padding 2 give width 104 starting at originX - 2.
         int width = this.innerWidth + this.extraPadding * 2;
         int height = this.innerHeight + this.extraPadding * 2;
         int left = this.originX - this.extraPadding;
         int top = this.originY - this.extraPadding;
         // Fill first, then edges on top: top and left in topColor, bottom and right in
         // bottomColor.
         this.drawRect(new Object[]{left, top, left + width, top + height, this.outlineColor});
         this.drawHorizontalLine(new Object[]{left, left + width, top, this.topColor});
         this.drawHorizontalLine(new Object[]{left, left + width, top + height, this.bottomColor});
         this.drawVerticalLine(new Object[]{left, top, top + height, this.topColor});
         this.drawVerticalLine(new Object[]{left + width, top, top + height, this.bottomColor});
      }

   }
}
