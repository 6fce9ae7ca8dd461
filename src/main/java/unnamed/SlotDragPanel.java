/*
 * Runs a generic slot-container screen. It centres a fixed-size panel, draws every slot of the
 * bound menu with a hover highlight, the cursor stack and previews of drags and splits, and turns
 * mouse and key input into slot-click requests sent through the player controller. Mouse input
 * runs in order: mouseClicked records the press and may start a drag, mouseClickMove grows the
 * drag set or carries a touched stack, and mouseReleased finishes double clicks, drags or plain
 * clicks. The fields carry this state between calls, and drawScreen reads it every frame to show
 * what a release would do.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import org.lwjgl.input.Keyboard;

/**
 * Subclasses must supply the background layer and may override the foreground hook. The constant
 * tables below are filled once in the static initializer and read through decodeInt and
 * decodeLong.
 */
public abstract class SlotDragPanel extends Screen2 {
   /**
    * Built once in the static initializer from the character table processed there.
    */
   protected static final ResourceLocation font;
   protected int slotWidth = 180; // hidden (its decoder gives a width past any screen): a plain width around the slots
   protected int slotHeight = 170; // hidden, as the width
   /**
    * Container whose slots are drawn and whose windowId goes with every click; initGui makes it
    * the player's open container and onGuiClosed closes it.
    */
   public Container3 menu;
   /**
    * Top-left corner of the panel in screen pixels, set in initGui; slot positions and drag start
    * points are relative to it.
    */
   protected int offsetX;
   protected int offsetY;
   /**
    * Cleared at the start of every drawScreen and set to the valid slot under the mouse, so key
    * handling acts on the slot seen in the latest frame.
    */
   private SlotBinding hoveredSlot;
   /**
    * Touchscreen mode only: the filled slot touched on press, cleared on release.
    */
   private SlotBinding pickedSlot;
   /**
    * True when the touch started with button 1; the picked slot then shows half its stack and the
    * cursor shows the other half.
    */
   private boolean splitStack;
   /**
    * Non-null while a touched stack is carried away from its slot; set to a copy on the first move
    * off the slot, or to the slot's own stack at release.
    */
   private ItemStack heldStack;
   /**
    * The start point, source slot, start time and stack of the 100 ms return animation drawn by
    * drawScreen; dragStack is cleared when the animation ends.
    */
   private int dragStartX;
   private int dragStartY;
   private SlotBinding dragSourceSlot;
   private long dragStartTime;
   private ItemStack dragStack;
   /**
    * Touchscreen carry: the slot the pointer rests on and the time after which one more item may
    * be dropped there.
    */
   private SlotBinding lastSlot;
   private long lastClickTime;
   /**
    * Slots visited by the current drag; a set, so revisiting a slot never counts it twice, and
    * iteration order is not visit order.
    */
   protected final Set<SlotBinding> dragSlots = Sets.newHashSet();
   protected boolean dragging;
   protected boolean allowUserInput; // the screens set it; nothing reads it
   /**
    * 0 for a drag started with button 0, 1 for button 1, and a table constant for the pick-block
    * button; it is passed to computeStackSize and dragEventId.
    */
   private int dragType;
   /**
    * The button that started the drag; releasing any other button cancels the drag.
    */
   private int dragButton;
   /**
    * While true, the next release is swallowed; a press clears it and a press that already sent
    * its click sets it again.
    */
   private boolean skipNextEvent;
   /**
    * Items the cursor would keep after the drag split, shown on the cursor stack while more than
    * one slot is dragged over.
    */
   private int dragRemaining;
   /**
    * Time, slot and button of the last press, used to detect a double click on the next press.
    */
   private long lastReleaseTime;
   private SlotBinding lastHoveredSlot;
   private int lastButton;
   /**
    * True when the current press is a double click; mouseReleased consumes it.
    */
   private boolean pendingDrag;
   /**
    * Stack under the last shift-click, used by a shift double-click to find matching slots.
    */
   private ItemStack pendingStack;
   /**
    * Tables filled by the static initializer; decodeInt and decodeLong read them and cache their
    * results in the boxed arrays.
    */
   private static final long[] decodedLongs;
   private static final Integer[] decodedInts;
   private static final long[] xorLongs;
   private static final Long[] decodedLongCache;

   public SlotDragPanel(Container3 menu) {
      this.menu = menu;
      // Starts true so a release that arrives before any press on this screen sends no click.
      this.skipNextEvent = true;
   }

   @Override
   public void initGui(Object[] args) {
      super.initGui(new Object[0]);
      // Makes the menu the player's open container while the screen is shown; onGuiClosed puts the
      // player's own container back.
      this.game.player.openContainer = this.menu;
      // Centres the panel; for a width of 427 and slotWidth 180, (427 - 180) / 2 gives 123 after
      // integer division.
      this.offsetX = (this.width - this.slotWidth) / 2;
      this.offsetY = (this.height - this.slotHeight) / 2;
   }

   @Override
   public void drawScreen(Object[] args) {
      int mouseX = (Integer)args[0];
      int mouseY = (Integer)args[1];
      float partialTicks = (Float)args[2];
      this.drawDefaultBackground(new Object[0]);
      int startX = this.offsetX;
      int startY = this.offsetY;
      // Drawn before the widgets and slots, so everything after it paints on top.
      this.drawBackgroundLayer(new Object[]{partialTicks, mouseX, mouseY});
      GlStateManager.disableRescaleNormal(new Object[0]);
      RenderHelper.disableItemLighting(new Object[0]);
      GlStateManager.disableLighting(new Object[0]);
      GlStateManager.disableDepth(new Object[0]);
      boolean disabled = GuiFlags.isDisabled();
      // Widgets are drawn before the matrix is translated, so they keep screen coordinates.
      super.drawScreen(new Object[]{mouseX, mouseY, partialTicks});
      RenderHelper.enableGuiItemLighting(new Object[0]);
      GlStateManager.pushMatrix(new Object[0]);
      // From here to popMatrix, coordinates are relative to the panel's corner, matching the slot
      // positions.
      GlStateManager.translate(new Object[]{(float)startX, (float)startY, 0.0F});
      GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
      GlStateManager.enableRescaleNormal(new Object[0]);
      // If several valid slots lie under the mouse, the last one in menu order wins.
      this.hoveredSlot = null;
      int lightX = 240;
      int lightY = 240;
      // Sets the lightmap coordinates to 240, 240 for the item draws that follow.
      OpenGlHelper.setLightmapTextureCoords(new Object[]{OpenGlHelper.lightmapTexUnit, (float)lightX / 1.0F, (float)lightY / 1.0F});
      GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
      boolean stoppedEarly = false;

      for(int i = 0; i < this.menu.inventorySlots.size(); ++i) {
         SlotBinding slot = (SlotBinding)this.menu.inventorySlots.get(i);
         this.drawSlot(new Object[]{slot});
         if (disabled) {
            stoppedEarly = true;
            break;
         }

         // Writing with the alpha channel masked off tints the slot's colour without changing the
         // alpha of what lies beneath.
         if (this.isMouseOverSlot(new Object[]{slot, mouseX, mouseY}) && slot.isValid(new Object[0])) {
            this.hoveredSlot = slot;
            GlStateManager.disableLighting(new Object[0]);
            GlStateManager.disableDepth(new Object[0]);
            int slotX = slot.xPos;
            int slotY = slot.yPos;
            GlStateManager.colorMask(new Object[]{true, true, true, false});
            int maskColor = decodeInt(1262, 3455738523154587632L);
            int maskColor2 = decodeInt(1262, 3455738523154587632L);
            this.drawRect(new Object[]{slotX, slotY, slotX + 16, slotY + 16, maskColor}); // both colours are one
            GlStateManager.colorMask(new Object[]{true, true, true, true});
            GlStateManager.enableLighting(new Object[0]);
            GlStateManager.enableDepth(new Object[0]);
         }
      }

      // the foreground layer is left out when slot drawing stopped early
      if (!stoppedEarly) {
         RenderHelper.disableItemLighting(new Object[0]);
         this.drawForeground(new Object[]{mouseX, mouseY});
         RenderHelper.enableGuiItemLighting(new Object[0]);
      }

      PlayerInventory playerInv = this.game.player.inventory;
      // A stack carried by touch takes precedence over the cursor stack and is drawn 16 pixels
      // above the pointer instead of 8.
      ItemStack displayStack = this.heldStack == null ? playerInv.getCursorStack(new Object[0]) : this.heldStack;
      if (displayStack != null) {
         int px = 8;
         int py = this.heldStack == null ? 8 : 16;
         String s = null;
         boolean skipDrag = false;
         // The cursor shows the rounded-up half: a stack of 5 gives 2.5, ceil 3, while drawSlot
         // leaves 5 / 2 = 2 in the slot, so the two add up to 5.
         if (this.heldStack != null && this.splitStack) {
            displayStack = displayStack.copy(new Object[0]);
            float splitCount = (float)displayStack.count / 2.0F;
            displayStack.count = MathHelper2.ceil(new Object[]{splitCount});
            skipDrag = !disabled;
         }

         // With two or more drag slots, the cursor shows what it would keep; an empty remainder
         // gets a coloured count text instead of a blank.
         if (!skipDrag && this.dragging && this.dragSlots.size() > 1) {
            displayStack = displayStack.copy(new Object[0]);
            displayStack.count = this.dragRemaining;
            if (displayStack.count == 0) {
               s = "" + ChatColor.YELLOW + "";
            }
         }

         // Subtracting the panel offset compensates for the translation, and px/py place the
         // 16-pixel item up and to the left of the pointer.
         this.drawStackCount(displayStack, mouseX - startX - px, mouseY - startY - py, s);
      }

      if (this.dragStack != null) {
         // Progress is elapsed milliseconds over 100: after 50 ms it is 0.5, so the stack is drawn
         // halfway from the release point to its source slot.
         float animateProgress = (float)(GameContext.getSystemTime(new Object[0]) - this.dragStartTime) / 100.0F;
         if (animateProgress >= 1.0F) {
            animateProgress = 1.0F;
            // Clamped and cleared, so this frame draws the stack on its slot for the last time.
            this.dragStack = null;
         }

         int targetX = this.dragSourceSlot.xPos - this.dragStartX;
         int targetY = this.dragSourceSlot.yPos - this.dragStartY;
         int animX = this.dragStartX + (int)((float)targetX * animateProgress);
         int animY = this.dragStartY + (int)((float)targetY * animateProgress);
         this.drawStackCount(this.dragStack, animX, animY, (String)null);
      }

      // The tooltip below is drawn in screen coordinates, so the panel translation is removed
      // first.
      GlStateManager.popMatrix(new Object[0]);
      // Tooltips only appear while nothing is on the cursor.
      if (playerInv.getCursorStack(new Object[0]) == null && this.hoveredSlot != null && this.hoveredSlot.isPresent(new Object[0])) {
         ItemStack hoverStack = this.hoveredSlot.lookup(new Object[0]);
         this.drawTooltip(new Object[]{hoverStack, mouseX, mouseY});
      }

      GlStateManager.enableLighting(new Object[0]);
      GlStateManager.enableDepth(new Object[0]);
      RenderHelper.enableItemLighting(new Object[0]);
   }

   /**
    * Draws a floating stack above the slots: depth is pushed 32 along and the z level raised to
    * 200, while slots use 100, then both z levels are reset to 0.
    */
   private void drawStackCount(ItemStack stack, int x, int y, String customText) {
      GlStateManager.translate(new Object[]{0.0F, 0.0F, 32.0F});
      this.zLevel = 200.0F;
      this.game.getRenderer().zLevel = 200.0F;
      this.game.getRenderer().renderItem(new Object[]{stack, x, y});
      // While a stack is carried by touch its count text is drawn 8 pixels higher.
      int textOffset = this.heldStack == null ? 0 : 8;
      this.game.getRenderer().renderItemOverlay(new Object[]{this.fontRenderer, stack, x, y - textOffset, customText});
      this.zLevel = 0.0F;
      this.game.getRenderer().zLevel = 0.0F;
   }

   /**
    * Hook for subclasses; the base version reads the mouse position and draws nothing.
    */
   protected void drawForeground(Object[] args) {
      int mouseX = (Integer)args[0];
      int mouseY = (Integer)args[1];
   }

   protected abstract void drawBackgroundLayer(Object[] args);

   /**
    * Chooses what a slot shows: its own stack, half of it while split-picking, a predicted drag
    * result, or an empty-slot sprite, and then draws it at z level 100.
    */
   private void drawSlot(Object[] args) {
      SlotBinding slot = (SlotBinding)args[0];
      int slotX = slot.xPos;
      int slotY = slot.yPos;
      boolean enabled = GuiFlags.isEnabled();
      ItemStack slotStack = slot.lookup(new Object[0]);
      boolean drawHighlight = false;
      // A picked slot whose whole stack is being carried is drawn empty.
      boolean skipRender = slot == this.pickedSlot && this.heldStack != null && !this.splitStack;
      ItemStack cursorStack = this.game.player.inventory.getCursorStack(new Object[0]);
      String countText = null;
      boolean skipDrag = false;
      if (slot == this.pickedSlot && this.heldStack != null && this.splitStack && slotStack != null) {
         slotStack = slotStack.copy(new Object[0]);
         // Integer halving: 5 becomes 2, and the cursor shows the remaining 3.
         slotStack.count /= 2;
         skipDrag = enabled;
      }

      if (!skipDrag && this.dragging && this.dragSlots.contains(slot) && cursorStack != null) {
         // A drag over a single slot draws nothing for that slot in this frame.
         if (this.dragSlots.size() == 1) {
            return;
         }

         // The preview takes a copy of the cursor stack, lets computeStackSize size it for this
         // drag, then caps it at the item's maximum and at the slot's limit, putting the cap in
         // coloured text; a preview of 70 with a maximum of 64 shows 64.
         if (Container3.canAddItemToSlot(new Object[]{slot, cursorStack, true}) && this.menu.canDragIntoSlot(new Object[]{slot})) {
            slotStack = cursorStack.copy(new Object[0]);
            drawHighlight = true;
            Set slots = this.dragSlots;
            int type = this.dragType;
            int stackSize1 = slot.lookup(new Object[0]) == null ? 0 : slot.lookup(new Object[0]).count;
            Container3.computeStackSize(new Object[]{slots, type, slotStack, stackSize1});
            if (slotStack.count > slotStack.getMaxStackSize()) {
               countText = ChatColor.YELLOW + "" + slotStack.getMaxStackSize();
               slotStack.count = slotStack.getMaxStackSize();
            }

            if (slotStack.count > slot.size2(new Object[]{slotStack})) {
               countText = ChatColor.YELLOW + "" + slot.size2(new Object[]{slotStack});
               slotStack.count = slot.size2(new Object[]{slotStack});
            }
         } else {
            // A slot that can no longer take the stack leaves the drag here, during drawing, and
            // the remaining count is recomputed at once.
            this.dragSlots.remove(slot);
            this.updateDragSplit();
         }
      }

      this.zLevel = 100.0F;
      this.game.getRenderer().zLevel = 100.0F;
      // An empty slot with a background sprite name draws that sprite from the block atlas instead
      // of an item.
      if (slotStack == null) {
         String spriteName = slot.describe(new Object[0]);
         if (spriteName != null) {
            TextureAtlasSprite slotIcon = this.game.getBlockRenderer(new Object[0]).getAtlas(new Object[0]).getSprite(new Object[]{spriteName});
            GlStateManager.disableLighting(new Object[0]);
            this.game.getTextureManager(new Object[0]).bindTexture(new Object[]{TextureAtlas.BLOCKS_TEXTURE});
            this.drawSprite(new Object[]{slotX, slotY, slotIcon, 16, 16});
            GlStateManager.enableLighting(new Object[0]);
            skipRender = true;
         }
      }

      if (!skipRender) {
         if (drawHighlight) {
            // The preview slot gets a coloured background from the constant table before the item
            // is drawn.
            this.drawRect(new Object[]{slotX, slotY, slotX + 16, slotY + 16, decodeInt(23786, 3054532720804972528L)});
         }

         GlStateManager.enableDepth(new Object[0]);
         this.game.getRenderer().renderItem(new Object[]{slotStack, slotX, slotY});
         this.game.getRenderer().renderItemOverlay(new Object[]{this.fontRenderer, slotStack, slotX, slotY, countText});
      }

      this.game.getRenderer().zLevel = 0.0F;
      this.zLevel = 0.0F;
   }

   /**
    * Recomputes dragRemaining with the same sizing and caps that drawSlot uses: it starts at the
    * cursor count and subtracts, for each drag slot, the preview count minus what the slot holds;
    * a slot holding 3 with a preview of 8 takes 5.
    */
   private void updateDragSplit() {
      boolean enabled = GuiFlags.isEnabled();
      ItemStack cursorStack = this.game.player.inventory.getCursorStack(new Object[0]);
      if (cursorStack != null && this.dragging) {
         this.dragRemaining = cursorStack.count;
         Iterator iterator = this.dragSlots.iterator();

         while(iterator.hasNext()) {
            SlotBinding slot = (SlotBinding)iterator.next();
            ItemStack tempStack = cursorStack.copy(new Object[0]);
            int existingCount = slot.lookup(new Object[0]) == null ? 0 : slot.lookup(new Object[0]).count;
            Set slots = this.dragSlots;
            int type = this.dragType;
            Container3.computeStackSize(new Object[]{slots, type, tempStack, existingCount});
            if (tempStack.count > tempStack.getMaxStackSize()) {
               tempStack.count = tempStack.getMaxStackSize();
            }

            if (tempStack.count > slot.size2(new Object[]{tempStack})) {
               tempStack.count = slot.size2(new Object[]{tempStack});
            }

            this.dragRemaining -= tempStack.count - existingCount;
            if (!enabled) {
               return;
            }
         }
      }

   }

   /**
    * Returns the first slot in menu order whose hit area contains the point, or null; unlike the
    * hover check in drawScreen it ignores isValid.
    */
   private SlotBinding findSlotAt(Object[] args) {
      int mouseX = (Integer)args[0];
      int mouseY = (Integer)args[1];
      boolean disabled = GuiFlags.isDisabled();
      int i = 0;

      while(i < this.menu.inventorySlots.size()) {
         SlotBinding slot = (SlotBinding)this.menu.inventorySlots.get(i);
         if (this.isMouseOverSlot(new Object[]{slot, mouseX, mouseY})) {
            return slot;
         }

         ++i;
         if (disabled) {
            return null;
         }
      }

      return null;
   }

   @Override
   protected void mouseClicked(Object... args) throws IOException {
      int mouseX = (Integer)args[0];
      int mouseY = (Integer)args[1];
      int mouseButton = (Integer)args[2];
      boolean enabled = GuiFlags.isEnabled();
      super.mouseClicked(new Object[]{mouseX, mouseY, mouseButton});
      // A pick-block binding set to a mouse button matches when its id plus 100 equals the button
      // number.
      boolean pickBlockClick = mouseButton == this.game.settings.keyBindPickBlock.getId(new Object[0]) + 100;
      SlotBinding slot = this.findSlotAt(new Object[]{mouseX, mouseY});
      long currentTime = GameContext.getSystemTime(new Object[0]);
      // A double click is a press of the same button on the same slot, or on none, within the
      // table's time limit of the last press.
      boolean isDoubleClick = this.lastHoveredSlot == slot && currentTime - this.lastReleaseTime < decodeLong(27107, 3622461339002548547L) && this.lastButton == mouseButton;
      this.pendingDrag = isDoubleClick;
      this.skipNextEvent = false;
      if (mouseButton == 0 || mouseButton == 1 || pickBlockClick) {
         int startX = this.offsetX;
         int startY = this.offsetY;
         // Outside the panel the slot id becomes -999; inside the panel but on no slot it stays
         // -1, and such a press only updates the last-press fields.
         boolean clickOutside = mouseX < startX || mouseY < startY || mouseX >= startX + this.slotWidth || mouseY >= startY + this.slotHeight;
         int slotId = -1;
         if (slot != null) {
            slotId = slot.slotNumber;
         }

         if (clickOutside) {
            slotId = -999;
         }

         // On a touchscreen, a tap outside the panel with an empty cursor closes the screen.
         if (this.game.settings.touchscreen && clickOutside && this.game.player.inventory.getCursorStack(new Object[0]) == null) {
            this.game.displayScreen(new Object[]{(Screen2)null});
            return;
         }

         if (slotId != -1) {
            boolean done = false;
            // On a touchscreen, a press on a filled slot only picks it; the move and release
            // handlers do the rest.
            if (this.game.settings.touchscreen) {
               if (slot != null && slot.isPresent(new Object[0])) {
                  this.pickedSlot = slot;
                  this.heldStack = null;
                  this.splitStack = mouseButton == 1;
                  done = enabled;
               }

               if (!done) {
                  this.pickedSlot = null;
                  done = enabled;
               }
            }

            if (!done && !this.dragging) {
               boolean startDrag = true;
               // With an empty cursor the click is sent at press time: type 3 for pick-block, 1
               // for shift (keys 42 and 54) with the stack remembered, 4 outside the panel and 0
               // otherwise; skipNextEvent then stops the release from clicking again.
               if (this.game.player.inventory.getCursorStack(new Object[0]) == null) {
                  boolean pickHandled = false;
                  if (mouseButton == this.game.settings.keyBindPickBlock.getId(new Object[0]) + 100) {
                     this.handleMouseClick(new Object[]{slot, slotId, mouseButton, 3});
                     pickHandled = enabled;
                  }

                  if (!pickHandled) {
                     boolean shiftClick = slotId != -999 && (Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54));
                     int clickType = 0;
                     if (shiftClick) {
                        this.pendingStack = slot != null && slot.isPresent(new Object[0]) ? slot.lookup(new Object[0]) : null;
                        clickType = 1;
                     } else if (slotId == -999) {
                        clickType = 4;
                     }

                     this.handleMouseClick(new Object[]{slot, slotId, mouseButton, clickType});
                  }

                  this.skipNextEvent = true;
                  startDrag = !enabled;
               }

               // With a stack on the cursor the press sends nothing and starts a drag;
               // mouseReleased later decides between a drag and a plain click.
               if (startDrag) {
                  this.dragging = true;
                  this.dragButton = mouseButton;
                  this.dragSlots.clear();
                  // the drag type follows the button that started the drag
                  boolean typeSet = false;
                  if (mouseButton == 0) {
                     this.dragType = 0;
                     typeSet = enabled;
                  }

                  if (!typeSet && mouseButton == 1) {
                     this.dragType = 1;
                     typeSet = enabled;
                  }

                  if (!typeSet && mouseButton == this.game.settings.keyBindPickBlock.getId(new Object[0]) + 100) {
                     this.dragType = decodeInt(17436, 8250233906527133445L);
                  }
               }
            }
         }
      }

      // Recorded for every press, ignored ones included, for the next double-click check.
      this.lastHoveredSlot = slot;
      this.lastReleaseTime = currentTime;
      this.lastButton = mouseButton;
   }

   @Override
   protected void mouseClickMove(Object... args) {
      int mouseX = (Integer)args[0];
      int mouseY = (Integer)args[1];
      int button = (Integer)args[2];
      long timeHeld = (Long)args[3];
      boolean enabled = GuiFlags.isEnabled();
      SlotBinding slot = this.findSlotAt(new Object[]{mouseX, mouseY});
      ItemStack cursorStack = this.game.player.inventory.getCursorStack(new Object[0]);
      // On a touchscreen, moving with a picked slot carries its stack; only buttons 0 and 1 take
      // part.
      if (this.pickedSlot != null && this.game.settings.touchscreen) {
         if (button != 0 && button != 1) {
            return;
         }

         if (this.heldStack == null) {
            // Carrying starts once the pointer leaves the picked slot, and only if that slot still
            // holds a stack.
            if (slot == this.pickedSlot || this.pickedSlot.lookup(new Object[0]) == null) {
               return;
            }

            this.heldStack = this.pickedSlot.lookup(new Object[0]).copy(new Object[0]);
            if (enabled) {
               return;
            }
         }

         // A single item or a pointer over no slot leaves nothing to drop while moving.
         if (this.heldStack.count <= 1 || slot == null) {
            return;
         }

         ItemStack mergeCandidate = this.heldStack;
         if (!Container3.canAddItemToSlot(new Object[]{slot, mergeCandidate, false})) {
            return;
         }

         long currentTime = GameContext.getSystemTime(new Object[0]);
         // Resting on one slot drops one item at a time: once the table delay has passed, the
         // picked stack is taken, one item is placed with button 1 and the rest is put back; the
         // next drop is pushed further into the future. The first arrival on a slot only starts
         // the timer.
         if (this.lastSlot == slot) {
            if (currentTime - this.lastClickTime > decodeLong(3977, 7600752214800783147L)) {
               this.handleMouseClick(new Object[]{this.pickedSlot, this.pickedSlot.slotNumber, 0, 0});
               this.handleMouseClick(new Object[]{slot, slot.slotNumber, 1, 0});
               this.handleMouseClick(new Object[]{this.pickedSlot, this.pickedSlot.slotNumber, 0, 0});
               this.lastClickTime = currentTime + decodeLong(4161, 9155122441311996130L);
               --this.heldStack.count;
               if (!enabled) {
                  this.lastSlot = slot;
                  this.lastClickTime = currentTime;
               }
            }
         } else {
            this.lastSlot = slot;
            this.lastClickTime = currentTime;
         }

         if (enabled) {
            return;
         }
      }

      // A slot joins the drag only while the cursor holds more items than there are drag slots, so
      // 3 items can spread over at most 3 slots.
      if (this.dragging && slot != null && cursorStack != null && cursorStack.count > this.dragSlots.size()) {
         if (Container3.canAddItemToSlot(new Object[]{slot, cursorStack, true}) && slot.isEnabled(new Object[]{cursorStack}) && this.menu.canDragIntoSlot(new Object[]{slot})) {
            this.dragSlots.add(slot);
            this.updateDragSplit();
         }
      }

   }

   @Override
   public void mouseReleased(Object... args) {
      int mouseX = (Integer)args[0];
      int mouseY = (Integer)args[1];
      int state = (Integer)args[2];
      SlotBinding slot = this.findSlotAt(new Object[]{mouseX, mouseY});
      boolean enabled = GuiFlags.isEnabled();
      int startX = this.offsetX;
      int startY = this.offsetY;
      boolean clickOutside = mouseX < startX || mouseY < startY || mouseX >= startX + this.slotWidth || mouseY >= startY + this.slotHeight;
      int outsideSlotId = -1;
      if (slot != null) {
         outsideSlotId = slot.slotNumber;
      }

      if (clickOutside) {
         outsideSlotId = -999;
      }

      // Each stage either finishes the release by leaving this block or falls through to the next
      // one.
      handling: {
         // A double-click release of button 0 on a slot the menu allows: with shift held and a
         // remembered stack, every filled slot sharing the target and able to take that stack gets
         // a shift-click; otherwise one click of type 6 is sent.
         if (this.pendingDrag && slot != null && state == 0 && this.menu.canMergeSlot(new Object[]{null, slot})) {
            boolean clickHovered = true;
            boolean clearPending = true;
            if (this.isShiftDown(new Object[0])) {
               clickHovered = false;
               if (slot != null && slot.target != null && this.pendingStack != null) {
                  for (SlotBinding candidate : this.menu.inventorySlots) {
                     if (!enabled) {
                        clearPending = false;
                        break;
                     }

                     if (candidate != null && candidate.accepts(new Object[]{this.game.player}) && candidate.isPresent(new Object[0]) && candidate.target == slot.target) {
                        ItemStack check = this.pendingStack;
                        if (Container3.canAddItemToSlot(new Object[]{candidate, check, true})) {
                           int candidateId = candidate.slotNumber;
                           this.handleMouseClick(new Object[]{candidate, candidateId, state, 1});
                        }
                     }
                  }

                  clickHovered = !enabled && clearPending;
               }
            }

            if (clickHovered) {
               this.handleMouseClick(new Object[]{slot, outsideSlotId, state, 6});
            }

            // Clearing the press time stops a third quick click from counting as another double
            // click.
            if (clearPending) {
               this.pendingDrag = false;
               this.lastReleaseTime = 0L;
            }

            if (enabled) {
               break handling;
            }
         }

         // Releasing a button other than the one that started the drag cancels the drag without
         // sending any click.
         if (this.dragging && this.dragButton != state) {
            this.dragging = false;
            this.dragSlots.clear();
            this.skipNextEvent = true;
            return;
         }

         // Swallows the release of a press whose click was already sent.
         if (this.skipNextEvent) {
            this.skipNextEvent = false;
            return;
         }

         if (this.pickedSlot != null && this.game.settings.touchscreen) {
            if (state != 0 && state != 1) {
               break handling;
            }

            // When released over another slot without moving, the picked slot's own stack, not a
            // copy, becomes the carried one.
            if (this.heldStack == null && slot != this.pickedSlot) {
               this.heldStack = this.pickedSlot.lookup(new Object[0]);
            }

            ItemStack hover = this.heldStack;
            boolean compatible = Container3.canAddItemToSlot(new Object[]{slot, hover, false});
            boolean animated = false;
            // Touch drop: take the picked stack, place it on the target, and if something stays on
            // the cursor, put it back and animate the carried stack returning from the release
            // point.
            if (outsideSlotId != -1 && this.heldStack != null && compatible) {
               this.handleMouseClick(new Object[]{this.pickedSlot, this.pickedSlot.slotNumber, state, 0});
               this.handleMouseClick(new Object[]{slot, outsideSlotId, 0, 0});
               if (this.game.player.inventory.getCursorStack(new Object[0]) != null) {
                  this.handleMouseClick(new Object[]{this.pickedSlot, this.pickedSlot.slotNumber, state, 0});
                  this.dragStartX = mouseX - startX;
                  this.dragStartY = mouseY - startY;
                  this.dragSourceSlot = this.pickedSlot;
                  this.dragStack = this.heldStack;
                  this.dragStartTime = GameContext.getSystemTime(new Object[0]);
                  animated = enabled;
               }

               if (!animated) {
                  this.dragStack = null;
                  animated = enabled;
               }
            }

            // With no valid target, the carried stack animates back to its slot.
            if (!animated && this.heldStack != null) {
               this.dragStartX = mouseX - startX;
               this.dragStartY = mouseY - startY;
               this.dragSourceSlot = this.pickedSlot;
               this.dragStack = this.heldStack;
               this.dragStartTime = GameContext.getSystemTime(new Object[0]);
            }

            this.heldStack = null;
            this.pickedSlot = null;
            if (enabled) {
               break handling;
            }
         }

         // A drag is sent as three phases with click type 5: a start with slot -999, one event for
         // each drag slot, and an end with slot -999.
         if (this.dragging && !this.dragSlots.isEmpty()) {
            this.handleMouseClick(new Object[]{(SlotBinding)null, -999, Container3.dragEventId(new Object[]{0, this.dragType}), 5});
            Iterator iterator = this.dragSlots.iterator();

            while(iterator.hasNext()) {
               SlotBinding dragSlot = (SlotBinding)iterator.next();
               this.handleMouseClick(new Object[]{dragSlot, dragSlot.slotNumber, Container3.dragEventId(new Object[]{1, this.dragType}), 5});
               if (!enabled) {
                  break;
               }
            }

            if (enabled) {
               this.handleMouseClick(new Object[]{(SlotBinding)null, -999, Container3.dragEventId(new Object[]{2, this.dragType}), 5});
               break handling;
            }
         }

         // Plain release with a stack on the cursor: type 3 for pick-block, 1 for shift with the
         // slot's stack remembered, and 0 otherwise.
         if (this.game.player.inventory.getCursorStack(new Object[0]) != null) {
            if (state == this.game.settings.keyBindPickBlock.getId(new Object[0]) + 100) {
               this.handleMouseClick(new Object[]{slot, outsideSlotId, state, 3});
               if (enabled) {
                  break handling;
               }
            }

            boolean shiftClick = outsideSlotId != -999 && (Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54));
            if (shiftClick) {
               this.pendingStack = slot != null && slot.isPresent(new Object[0]) ? slot.lookup(new Object[0]) : null;
            }

            this.handleMouseClick(new Object[]{slot, outsideSlotId, state, shiftClick ? 1 : 0});
         }
      }

      // Once the cursor is empty, the next press cannot complete a double click.
      if (this.game.player.inventory.getCursorStack(new Object[0]) == null) {
         this.lastReleaseTime = 0L;
      }

      // Reached by every path except the two early returns.
      this.dragging = false;
   }

   private boolean isMouseOverSlot(Object[] args) {
      SlotBinding slot = (SlotBinding)args[0];
      int mouseX = (Integer)args[1];
      int mouseY = (Integer)args[2];
      int slotX = slot.xPos;
      int slotY = slot.yPos;
      // Slots are 16 by 16 pixels at their stored panel position.
      return this.isPointInSlot(new Object[]{slotX, slotY, 16, 16, mouseX, mouseY});
   }

   protected boolean isPointInSlot(Object[] args) {
      int slotLeft = (Integer)args[0];
      int slotTop = (Integer)args[1];
      int slotW = (Integer)args[2];
      int slotH = (Integer)args[3];
      int mouseX = (Integer)args[4];
      int mouseY = (Integer)args[5];
      int startX = this.offsetX;
      int startY = this.offsetY;
      mouseX -= startX;
      mouseY -= startY;
      // The mouse is moved into panel coordinates and the box is widened by 1 pixel on each side:
      // a slot at x 8, width 16 covers mouse x 7 through 24.
      return mouseX >= slotLeft - 1 && mouseX < slotLeft + slotW + 1 && mouseY >= slotTop - 1 && mouseY < slotTop + slotH + 1;
   }

   protected void handleMouseClick(Object[] args) {
      SlotBinding slot = (SlotBinding)args[0];
      int slotId = (Integer)args[1];
      int clickedButton = (Integer)args[2];
      int clickType = (Integer)args[3];
      if (slot != null) {
         // A slot's own number overrides the id passed in; a null slot keeps it, as with -999 for
         // outside clicks.
         slotId = slot.slotNumber;
      }

      // One request per click with window id, slot id, button, click type and the player.
      this.game.playerController.placeBlockWithPacket(new Object[]{this.menu.windowId, slotId, clickedButton, clickType, this.game.player});
   }

   @Override
   protected void keyTyped(Object... args) throws IOException {
      int typedChar = (Integer)args[0];
      int keyCode = (Integer)args[1];
      boolean enabled = GuiFlags.isEnabled();
      // Key 1 or the inventory key closes the screen, but the rest of the handler still runs.
      if (keyCode == 1 || keyCode == this.game.settings.keyBindInventory.getId(new Object[0])) {
         this.game.displayScreen(new Object[]{null});
      }

      // Its result is not used, so a hotbar key still goes through the pick-block and drop checks.
      this.handleHotbarKey(new Object[]{keyCode});
      if (this.hoveredSlot == null || !this.hoveredSlot.isPresent(new Object[0])) {
         return;
      }

      if (keyCode == this.game.settings.keyBindPickBlock.getId(new Object[0])) {
         this.handleMouseClick(new Object[]{this.hoveredSlot, this.hoveredSlot.slotNumber, 0, 3});
         if (enabled) {
            return;
         }
      }

      if (keyCode == this.game.settings.keyBindDrop.getId(new Object[0])) {
         // Drop sends click type 4 on the hovered slot, with button 1 while control is held and 0
         // otherwise.
         this.handleMouseClick(new Object[]{this.hoveredSlot, this.hoveredSlot.slotNumber, isCtrlDown(new Object[0]) ? 1 : 0, 4});
      }

   }

   /**
    * With an empty cursor and a hovered slot, the first of the nine hotbar bindings matching the
    * key sends click type 2 with the hotbar index as the button.
    */
   protected boolean handleHotbarKey(Object[] args) {
      int keyCode = (Integer)args[0];
      boolean enabled = GuiFlags.isEnabled();
      if (this.game.player.inventory.getCursorStack(new Object[0]) == null && this.hoveredSlot != null) {
         for(int hotbarIndex = 0; hotbarIndex < 9; ++hotbarIndex) {
            if (!enabled) {
               return (keyCode & 1) != 0;
            }

            if (keyCode == this.game.settings.hotbarKeys[hotbarIndex].getId(new Object[0])) {
               this.handleMouseClick(new Object[]{this.hoveredSlot, this.hoveredSlot.slotNumber, hotbarIndex, 2});
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public void onGuiClosed(Object... args) {
      if (this.game.player != null) {
         // Skipped when there is no player; otherwise the menu is closed and the player's own
         // container becomes the open one again.
         this.menu.close(new Object[]{this.game.player});
         this.game.player.openContainer = this.game.player.playerContainer;
      }

   }

   @Override
   public boolean pausesGame(Object[] args) {
      return false;
   }

   @Override
   public void updateScreen(Object[] args) {
      super.updateScreen(new Object[0]);
      // Closes the screen as soon as the player is no longer alive.
      if (!this.game.player.isAlive(new Object[0]) || this.game.player.isDead) {
         this.game.displayScreen(new Object[]{null});
      }

   }

   static {
      try {
         // each char is xored with 110 and one of seven rotating keys
         char[] chars = "".toCharArray();
         int length = chars.length;
         int i = 0;

         while (i < length) { // stops where the data ends
            int key;
            switch (i % 7) {
               case 0:
                  key = 10;
                  break;
               case 1:
                  key = 43;
                  break;
               case 2:
                  key = 14;
                  break;
               case 3:
                  key = 80;
                  break;
               case 4:
                  key = 47;
                  break;
               case 5:
                  key = 48;
                  break;
               default:
                  key = 83;
                  break;
            }

            chars[i] = (char)(chars[i] ^ (110 ^ key));
            ++i;
         }

         // The processed characters form the path string of the font location, interned.
         String s = (new String(chars)).intern();
         long mask = 846511480517253240L;
         long[] values = new long[5];
         int count = 0;
         String data = "";
         int dataLength = "".length();
         int offset = 0;
         boolean secondPart = false;

         // the first table is read from two strings in eight-byte big-endian blocks
         while(dataLength > 0) { // stops where the data ends
            int start = offset;
            offset += 8;
            byte[] bytes = data.substring(start, offset).getBytes("");
            values[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                    | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                    | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ mask;
            // When the first string is used up, reading switches to the second; the loop ends
            // after the second.
            if (offset >= dataLength) {
               if (secondPart) {
                  break;
               }

               data = "";
               dataLength = "".length();
               offset = 0;
               secondPart = true;
            }
         }

         decodedLongs = values;
         decodedInts = new Integer[5];
         mask = 7267466035410457907L;
         long[] longValues = new long[3];
         count = 0;
         data = "";
         dataLength = "".length();
         offset = 0;

         // The second table is read in the same eight-byte blocks and xored with its own mask.
         while (offset < dataLength) { // stops where the data ends
            int start = offset;
            offset += 8;
            byte[] bytes = data.substring(start, offset).getBytes("");
            longValues[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                    | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                    | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ mask;
         }

         xorLongs = longValues;
         decodedLongCache = new Long[3];
         font = new ResourceLocation(s);
      } catch (Throwable thrown) {
         // Any failure is rethrown unchecked, so class initialization fails rather than leaving
         // the tables unset.
         throw sneakyThrow(thrown);
      }
   }

   // looks up an int constant, decoding and caching it on first use
   private static int decodeInt(int index, long key) {
      // The cache index combines index, the low 15 bits of key and a fixed constant; the value is
      // the table entry xored with key, cut to an int and computed only on the first call for that
      // index.
      int slot = index ^ (int)(key & 0x7fffL) ^ 0x1b1a;
      if (decodedInts[slot] == null) {
         decodedInts[slot] = (int)(decodedLongs[slot] ^ key);
      }

      return decodedInts[slot];
   }

   // looks up a long constant, decoding and caching it on first use
   private static long decodeLong(int index, long key) {
      // Same scheme for longs: the index is masked to 15 bits after the xor, and the cached value
      // is the table entry xored with the full key.
      int slot = (index ^ (int)key ^ 0x58a2) & 0x7fff;
      if (decodedLongCache[slot] == null) {
         decodedLongCache[slot] = xorLongs[slot] ^ key;
      }

      return decodedLongCache[slot];
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
