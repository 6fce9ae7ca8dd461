/*
 * Connects a PlayerEntityHolder to the Screen2 screen lifecycle. Each callback takes its arguments
 * as a positional Object[] array, unboxes them, and passes them to the holder, the superclass, or
 * both. Close, tick, init, mouse-click, mouse-input, keyboard-input and textured-rect calls reach
 * the holder first and then the superclass. drawScreen, mouseReleased, mouseClickMove, keyTyped
 * and confirmClicked reach only the holder. The inherited buttons list stores the buttons of
 * SettingsWrapper entries: addEntry, removeEntry and getEntries convert between wrapper and
 * button, and a button press goes back to the holder as its wrapper.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DelegatingEntryList extends Screen2 {

   /**
    * Receives every forwarded callback; it is set only by the constructor and returned unchanged
    * by getDelegate.
    */
   private PlayerEntityHolder delegate;


   public DelegatingEntryList(PlayerEntityHolder delegate) {
      this.delegate = delegate;
      // Replaces the inherited button list with a synchronized wrapper, so each single list call
      // made by clearEntries, addEntry and removeEntry takes the list's lock.
      this.buttons = Collections.synchronizedList(Lists.newArrayList());
   }

   public PlayerEntityHolder getDelegate(Object[] args) {
      return this.delegate;
   }

   /**
    * Notifies the holder before the superclass handles the close.
    */
   @Override
   public void onGuiClosed(Object[] args) {
      this.delegate.onDetach(new Object[0]);
      super.onGuiClosed(new Object[0]);
   }

   /**
    * Expects args as text, x, y and colour, and puts fontRenderer first in the five values given
    * to the superclass drawString. The drawString override below passes only three values.
    */
   public void drawText(Object[] args) {
      String text = (String)args[0];
      int x = ((Integer)args[1]).intValue();
      int y = ((Integer)args[2]).intValue();
      int colour = ((Integer)args[3]).intValue();
      super.drawString(new Object[]{this.fontRenderer, text, Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(colour)});
   }

   /**
    * Same argument order as drawText, but ends in the superclass centred draw.
    */
   public void drawTextCentered(Object[] args) {
      String text = (String)args[0];
      int x = ((Integer)args[1]).intValue();
      int y = ((Integer)args[2]).intValue();
      int colour = ((Integer)args[3]).intValue();
      super.drawCenteredString(new Object[]{this.fontRenderer, text, Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(colour)});
   }

   /**
    * Expects x, y, u, v, width and height. The holder's drawQuad gets the same six values before
    * the superclass draws the rectangle.
    */
   @Override
   public void drawTexturedRect(Object[] args) {
      int x = ((Integer)args[0]).intValue();
      int y = ((Integer)args[1]).intValue();
      int u = ((Integer)args[2]).intValue();
      int v = ((Integer)args[3]).intValue();
      int width = ((Integer)args[4]).intValue();
      int height = ((Integer)args[5]).intValue();
      this.delegate.drawQuad(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(u), Integer.valueOf(v),
       Integer.valueOf(width), Integer.valueOf(height)});
      super.drawTexturedRect(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(u), Integer.valueOf(v), Integer.valueOf(width),
       Integer.valueOf(height)});
   }

   /**
    * Repeats the fifth and sixth values as the source size and appends a 256 by 256 texture size.
    * For example, args 10, 20, 0, 0, 16, 16 become 10, 20, 0, 0, 16, 16, 16, 16, 256, 256 for
    * drawScaledCustomSizeRect.
    */
   public static void drawQuadStatic(Object[] args) {
      int first = ((Integer)args[0]).intValue();
      int second = ((Integer)args[1]).intValue();
      int third = ((Integer)args[2]).intValue();
      int fourth = ((Integer)args[3]).intValue();
      int fifth = ((Integer)args[4]).intValue();
      int sixth = ((Integer)args[5]).intValue();
      drawScaledCustomSizeRect(new Object[]{Integer.valueOf(first), Integer.valueOf(second), Integer.valueOf(third), Integer.valueOf(fourth), Integer.valueOf(fifth),
       Integer.valueOf(sixth), Integer.valueOf(fifth), Integer.valueOf(sixth), Integer.valueOf(256), Integer.valueOf(256)});
   }

   @Override
   public void drawDefaultBackground(Object[] args) {
      super.drawDefaultBackground(new Object[0]);
   }

   @Override
   public boolean pausesGame(Object[] args) {
      return super.pausesGame(new Object[0]);
   }

   @Override
   public void setAlpha(Object[] args) {
      int alpha = ((Integer)args[0]).intValue();
      super.setAlpha(new Object[]{Integer.valueOf(alpha)});
   }

   /**
    * Drawing is handed entirely to the holder; the superclass drawScreen is never called here.
    */
   @Override
   public void drawScreen(Object[] args) {
      int mouseX = ((Integer)args[0]).intValue();
      int mouseY = ((Integer)args[1]).intValue();
      float partialTicks = ((Float)args[2]).floatValue();
      this.delegate.drawScreen(new Object[]{Integer.valueOf(mouseX), Integer.valueOf(mouseY), Float.valueOf(partialTicks)});
   }

   @Override
   public void drawTooltip(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      int x = ((Integer)args[1]).intValue();
      int y = ((Integer)args[2]).intValue();
      super.drawTooltip(new Object[]{stack, Integer.valueOf(x), Integer.valueOf(y)});
   }

   @Override
   public void drawString(Object[] args) {
      String text = (String)args[0];
      int x = ((Integer)args[1]).intValue();
      int y = ((Integer)args[2]).intValue();
      super.drawString(new Object[]{text, Integer.valueOf(x), Integer.valueOf(y)});
   }

   @Override
   public void drawList(Object[] args) {
      List lines = (List)args[0];
      int x = ((Integer)args[1]).intValue();
      int y = ((Integer)args[2]).intValue();
      super.drawList(new Object[]{lines, Integer.valueOf(x), Integer.valueOf(y)});
   }

   /**
    * Ticks the holder before the superclass update.
    */
   @Override
   public void updateScreen(Object[] args) {
      this.delegate.onTick(new Object[0]);
      super.updateScreen(new Object[0]);
   }

   /**
    * Ignores args and returns the font renderer's line height.
    */
   public int getLineSpacing(Object[] args) {
      return this.fontRenderer.lineHeight;
   }

   /**
    * Expects args[0] as the text; the pixel width comes from the font renderer.
    */
   public int measureText(Object[] args) {
      String text = (String)args[0];
      return this.fontRenderer.getStringWidth(new Object[]{text});
   }

   /**
    * Bypasses the superclass and draws with the font renderer's shadowed draw, converting x and y
    * to float.
    */
   public void drawTextAt(Object[] args) {
      String text = (String)args[0];
      int x = ((Integer)args[1]).intValue();
      int y = ((Integer)args[2]).intValue();
      int colour = ((Integer)args[3]).intValue();
      this.fontRenderer.drawStringWithShadow(new Object[]{text, Float.valueOf((float)x), Float.valueOf((float)y), Integer.valueOf(colour)});
   }

   /**
    * Expects text and a maximum width, and returns the font renderer's wrapped lines.
    */
   public List splitText(Object[] args) {
      String text = (String)args[0];
      int width = ((Integer)args[1]).intValue();
      return this.fontRenderer.splitLines(new Object[]{text, Integer.valueOf(width)});
   }

   /**
    * Final, so subclasses cannot change this routing. The pressed button is cast to ActionButton,
    * so a button of any other type throws ClassCastException. The holder receives the button's
    * SettingsWrapper, not the button.
    */
   @Override
   public final void actionPerformed(Object[] args) throws IOException {
      PlayerEntityHolder delegate = this.delegate;
      SettingsWrapper button = ((ActionButton)((Button)args[0])).getHandler(new Object[0]);
      delegate.handleButton(new Object[]{button});
   }

   /**
    * Empties the whole button list, whatever added the buttons.
    */
   public void clearEntries(Object[] args) {
      this.buttons.clear();
   }

   /**
    * Stores the wrapper's button, not the wrapper. getEntries later casts each stored button to
    * ActionButton to get a wrapper back.
    */
   public void addEntry(Object[] args) {
      SettingsWrapper button = (SettingsWrapper)args[0];
      this.buttons.add(button.getButton(new Object[0]));
   }

   /**
    * Builds a new list of each stored button's handler, in list order. If Environment.isReady() is
    * false when the method starts, or the list is empty, it returns an empty list.
    */
   public List getEntries(Object[] args) {
      List result = Lists.newArrayListWithExpectedSize(this.buttons.size());
      boolean ready = Environment.isReady();
      Iterator iterator = this.buttons.iterator();

      while(iterator.hasNext()) {
         Button event = (Button)iterator.next();
         if(!ready) {
            return result;
         }

         result.add(((ActionButton)event).getHandler(new Object[0]));
         if(!ready) {
            break;
         }
      }

      return result;
   }

   /**
    * Removes the wrapper's button by equality; if that button is absent, the list is unchanged.
    */
   public void removeEntry(Object[] args) {
      SettingsWrapper button = (SettingsWrapper)args[0];
      this.buttons.remove(button.getButton(new Object[0]));
   }

   /**
    * The three ints go unchanged to the holder's onLayout first and then to the superclass.
    */
   @Override
   public void mouseClicked(Object[] args) throws IOException {
      int first = ((Integer)args[0]).intValue();
      int second = ((Integer)args[1]).intValue();
      int third = ((Integer)args[2]).intValue();
      this.delegate.onLayout(new Object[]{Integer.valueOf(first), Integer.valueOf(second), Integer.valueOf(third)});
      super.mouseClicked(new Object[]{Integer.valueOf(first), Integer.valueOf(second), Integer.valueOf(third)});
   }

   /**
    * The holder's onUpdate runs before the superclass reads mouse input.
    */
   @Override
   public void handleMouseInput(Object[] args) throws IOException {
      this.delegate.onUpdate(new Object[0]);
      super.handleMouseInput(new Object[0]);
   }

   /**
    * The holder's onRelease runs before the superclass reads keyboard input.
    */
   @Override
   public void handleKeyboardInput(Object[] args) throws IOException {
      this.delegate.onRelease(new Object[0]);
      super.handleKeyboardInput(new Object[0]);
   }

   /**
    * Only the holder sees the release, through onHover; the superclass is not called.
    */
   @Override
   public void mouseReleased(Object[] args) {
      int first = ((Integer)args[0]).intValue();
      int second = ((Integer)args[1]).intValue();
      int third = ((Integer)args[2]).intValue();
      this.delegate.onHover(new Object[]{Integer.valueOf(first), Integer.valueOf(second), Integer.valueOf(third)});
   }

   /**
    * Expects three ints and a long, which are forwarded only to the holder's onCount.
    */
   @Override
   public void mouseClickMove(Object[] args) {
      int first = ((Integer)args[0]).intValue();
      int second = ((Integer)args[1]).intValue();
      int third = ((Integer)args[2]).intValue();
      long time = ((Long)args[3]).longValue();
      this.delegate.onCount(new Object[]{Integer.valueOf(first), Integer.valueOf(second), Integer.valueOf(third), Long.valueOf(time)});
   }

   /**
    * Forwarded only to the holder's onLoad; the superclass keyTyped never runs here.
    */
   @Override
   public void keyTyped(Object[] args) throws IOException {
      int first = ((Integer)args[0]).intValue();
      int second = ((Integer)args[1]).intValue();
      this.delegate.onLoad(new Object[]{Integer.valueOf(first), Integer.valueOf(second)});
   }

   /**
    * Expects a Boolean and an int id, passed in that order to onSelect.
    */
   @Override
   public void confirmClicked(Object[] args) {
      boolean selected = ((Boolean)args[0]).booleanValue();
      int id = ((Integer)args[1]).intValue();
      this.delegate.onSelect(new Object[]{Boolean.valueOf(selected), Integer.valueOf(id)});
   }

   /**
    * Resets the holder before the superclass initializes.
    */
   @Override
   public void initGui(Object[] args) {
      this.delegate.onReset(new Object[0]);
      super.initGui(new Object[0]);
   }
}
