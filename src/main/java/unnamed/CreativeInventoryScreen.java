/*
 * Runs the creative-mode inventory screen: a tabbed item catalogue shown nine wide and five high,
 * a search tab, and an inventory tab that re-lays out the player's own slots. The tab index and
 * the 45-slot catalogue inventory are static, so they are shared by every instance and by the
 * nested container, and the tab survives closing the screen. initGui builds the search field and
 * then calls setCurrentTab; tab switches and searches rebuild the container's item list, and
 * scrollTo copies the visible window of that list into the shared slots. Slot clicks become
 * cursor, hotbar or drop changes, and each is reported through the player controller.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * A screen whose menu is a CreativeContainer; most overrides take their arguments as an Object
 * array and cast each element by position.
 */
public class CreativeInventoryScreen extends InventoryEffectScreen {
    /**
     * Texture bound before tab icons and the scrollbar thumb are drawn; the panel background
     * itself comes from a per-tab location.
     */
    private static final ResourceLocation backgroundTexture;
    /**
     * Created in the static block with 45 slots (five rows of nine); CreativeContainer.scrollTo
     * writes the visible part of the item list into it, and the trash slot also points at its slot
     * 0.
     */
    private static Inventory3 creativeItems;
    /**
     * Index into ActionKind.tabs; initGui briefly sets it to -1 so setCurrentTab sees no previous
     * tab.
     */
    private static int selectedTab;
    /**
     * Fraction from 0 to 1 of the way down the scrollable rows; wheel and drag input clamp it to
     * that range before it reaches scrollTo.
     */
    private float scrollOffset;
    /**
     * True while the left button drags the scrollbar; set only on the frame the press begins
     * inside the track.
     */
    private boolean isDragging;
    /**
     * The mouse button state from the previous drawScreen call, used to detect the press edge.
     */
    private boolean wasButtonDown;
    /**
     * Null until initGui runs, which is why updateEffects and setCurrentTab check it before use.
     */
    private EditableText searchField;
    /**
     * The catalogue slot list held aside while the inventory tab replaces the container's slots;
     * restored and nulled when leaving that tab.
     */
    private List<SlotBinding> savedSlots;
    /**
     * Created each time the inventory tab is set up, at (173, 112) over slot 0 of the shared
     * catalogue inventory.
     */
    private SlotBinding trashSlot;
    /**
     * Set by every slot click and consumed by the next key typed on the search tab, which first
     * resets the field's text.
     */
    private boolean needsSearchReset;
    /**
     * Listener added to the player's container in initGui and removed in onGuiClosed, so slot
     * changes are only forwarded while the screen is open.
     */
    private Lifecycle2 searchHandler;
    /**
     * Filled by the static block; decodeString indexes it and caches its results in decodedStrings
     * at the same index.
     */
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;
    /**
     * Seven values read by decodeInt, which caches the int result in decodedValues at the same
     * index.
     */
    private static final long[] encodedValues;
    private static final Integer[] decodedValues;

    // per-character xor values used when unpacking the stored strings
    private static final int[] charKeys = { 47, 43, 118, 32, 122, 64, 43 };

    // maps the first character of a stored string to its key offset
    private static final int[] substitution = {
        236, 57, 74, 152, 111, 90, 161, 158, 180, 143,
        232, 63, 119, 82, 92, 169, 145, 103, 120, 233,
        31, 170, 179, 250, 23, 122, 115, 89, 24, 186,
        172, 202, 124, 178, 168, 154, 126, 225, 1, 147,
        198, 66, 79, 72, 98, 55, 97, 87, 28, 100,
        113, 240, 252, 134, 253, 213, 123, 77, 200, 64,
        254, 191, 12, 36, 187, 69, 29, 150, 157, 192,
        35, 188, 21, 25, 84, 102, 33, 197, 80, 52,
        249, 244, 216, 0, 53, 93, 68, 227, 76, 86,
        181, 190, 50, 206, 129, 241, 251, 246, 201, 208,
        173, 10, 230, 51, 67, 195, 14, 15, 247, 214,
        83, 81, 165, 95, 112, 175, 121, 135, 42, 26,
        243, 219, 85, 184, 182, 71, 46, 16, 234, 163,
        78, 116, 22, 204, 212, 167, 117, 13, 96, 166,
        44, 228, 149, 88, 155, 73, 75, 248, 160, 60,
        61, 39, 189, 239, 45, 144, 99, 220, 224, 185,
        131, 139, 223, 37, 104, 70, 4, 242, 238, 49,
        209, 118, 176, 177, 27, 54, 159, 62, 162, 65,
        222, 205, 18, 130, 58, 226, 193, 94, 106, 109,
        5, 17, 199, 20, 217, 231, 210, 229, 164, 196,
        19, 8, 6, 142, 171, 41, 141, 138, 194, 146,
        91, 43, 11, 56, 105, 215, 2, 218, 125, 40,
        183, 110, 47, 128, 127, 137, 32, 151, 211, 156,
        59, 107, 136, 30, 133, 153, 3, 148, 255, 235,
        114, 245, 38, 140, 207, 203, 221, 48, 34, 9,
        101, 132, 174, 7, 108, 237
    };

    static {
        // Any failure while the class initialises is passed to sneakyThrow, which rethrows it
        // unchanged and unchecked.
        try {
            // each source holds chunks; the first chunk has a fixed length, later ones are prefixed by their length
            final String[] stringSources = { "", "" };
            // Room for four strings; a fifth chunk would overrun the array.
            final String[] strings = new String[4];
            int stringCount = 0;
            for (int part = 0; part < stringSources.length; ++part) {
                final String source = stringSources[part];
                // The base is mixed into every key byte of its source, so the same characters read
                // differently in the two sources.
                final int base = part == 0 ? 53 : 90;
                int chunkLength = part == 0 ? 17 : 3;
                int position = 0;
                while (true) {
                    // A trailing piece shorter than the expected chunk length is ignored rather
                    // than read partially.
                    if (position + chunkLength > source.length()) {
                        break; // the data ends here
                    }
                    final char[] chars = source.substring(position, position + chunkLength).toCharArray();
                    for (int k = 0; k < chars.length; ++k) {
                        // The key cycles through charKeys every seven characters and restarts at
                        // the start of each chunk.
                        chars[k] = (char) (chars[k] ^ (base ^ charKeys[k % 7]));
                    }
                    strings[stringCount++] = new String(chars).intern();
                    position += chunkLength;
                    if (position >= source.length()) {
                        break;
                    }
                    // The next chunk's length is the value of the single character that follows
                    // the current chunk.
                    chunkLength = source.charAt(position);
                    ++position;
                }
            }
            encodedStrings = strings;
            decodedStrings = new String[4];
            // numbers are stored as big-endian 8-byte blocks
            final String[] valueSources = { "", "" };
            // Room for seven values, one per eight characters read.
            final long[] values = new long[7];
            int valueCount = 0;
            for (final String source : valueSources) {
                int position = 0;
                do {
                    if (position + 8 > source.length()) {
                        break; // the data ends here
                    }
                    final byte[] bytes = source.substring(position, position + 8).getBytes("");
                    position += 8;
                    long value = 0L;
                    for (int k = 0; k < 8; ++k) {
                        // Bytes fold in big-endian order, so eight bytes ending in 0x01 after
                        // seven zeros give the value 1 before the XOR below.
                        value = value << 8 | (bytes[k] & 0xffL);
                    }
                    values[valueCount++] = value ^ 4423401587849169972L;
                } while (position < source.length());
            }
            encodedValues = values;
            decodedValues = new Integer[7];
            // These three lines must follow the array assignments above, since decodeString reads
            // encodedStrings and decodedStrings.
            backgroundTexture = new ResourceLocation(decodeString(-27167, -29049));
            // The 45 here matches the five rows of nine catalogue slots that CreativeContainer
            // creates.
            creativeItems = new Inventory3(decodeString(-27168, 10654), true, 45);
            selectedTab = ActionKind.defaultTab.getIndex(new Object[0]);
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Builds the container for this player, points the player's open container at it, and fixes
     * the panel size that the tab geometry and background drawing use.
     */
    public CreativeInventoryScreen(final Player2 player) {
        super(new CreativeContainer(player));
        // Clicks and container updates for the player now go to this screen's menu instead of the
        // previous one.
        player.openContainer = this.menu;
        this.slotHeight = 136; // hidden (its decoder gives no usable height): a plain height
        this.slotWidth = 195; // hidden, as the height
    }
    
    /**
     * Checked on each update: once the controller reports the player is no longer in creative
     * mode, the screen is replaced by TitleScreen2 for the same player.
     */
    @Override
    public void updateScreen(final Object... args) {
        if (!this.game.playerController.isInCreativeMode(new Object[0])) {
            this.game.displayScreen(new Object[] { new TitleScreen2(this.game.player) });
        }
        this.updateEffects(new Object[0]);
    }
    
    /**
     * Turns a click into catalogue, cursor or inventory changes. After each handled branch the
     * flag from GuiFlags decides whether the method returns or falls through to later branches.
     */
    @Override
    protected void handleMouseClick(final Object... args) {
        final SlotBinding slot = (SlotBinding) args[0];
        final int slotId = (int) args[1];
        final int button = (int) args[2];
        final int mode = (int) args[3];
        final boolean flag = GuiFlags.isEnabled();
        this.needsSearchReset = true;
        boolean flag2;
        // Mode 1 selects the full-stack variants below: the trash slot clears everything, and a
        // catalogue pick-up fills to the maximum stack size.
        flag2 = (mode == 1);
        // A mode-0 click with slot id -999 is treated as mode 4, the drop mode, so the mode-4
        // branches below handle it; for example (-999, 0) becomes 4, while (-999, 1) stays 1.
        final int mode2 = (slotId == -999 && mode == 0) ? 4 : mode;
        // A click on no slot while a catalogue tab is open drops cursor items: button 0 drops the
        // whole stack, button 1 splits off one item and drops it, clearing the cursor once its
        // count reaches 0.
        if (slot == null && CreativeInventoryScreen.selectedTab != ActionKind.inventoryTab.getIndex(new Object[0]) && mode2 != 5) {
            PlayerInventory inventory = this.game.player.inventory;
            if (inventory.getCursorStack(new Object[0]) != null) {
                if (button == 0) {
                    this.game.player.dropItem(new Object[] { inventory.getCursorStack(new Object[0]), true });
                    this.game.playerController.clearSlotUpdate(new Object[] { inventory.getCursorStack(new Object[0]) });
                    inventory.setCursorStack(new Object[] { null });
                }
                if (button == 1) {
                    ItemStack split = inventory.getCursorStack(new Object[0]).split(1);
                    this.game.player.dropItem(new Object[] { split, true });
                    this.game.playerController.clearSlotUpdate(new Object[] { split });
                    if (inventory.getCursorStack(new Object[0]).count == 0) {
                        inventory.setCursorStack(new Object[] { null });
                    }
                }
            }
            if (flag) {
                return;
            }
        }

        // Mode 1 on the trash slot sends a null stack to each index of the player container, one
        // controller update per index.
        if (slot == this.trashSlot && flag2) {
            for (int i = 0; i < this.game.player.playerContainer.getItems(new Object[0]).size(); ++i) {
                this.game.playerController.sendSlotUpdate(new Object[] { null, i });
                if (!flag) {
                    return;
                }
                if (!flag) {
                    break;
                }
            }
            if (flag) {
                return;
            }
        }

        if (CreativeInventoryScreen.selectedTab == ActionKind.inventoryTab.getIndex(new Object[0])) {
            // On the inventory tab the trash slot deletes the cursor stack without dropping it.
            if (slot == this.trashSlot) {
                this.game.player.inventory.setCursorStack(new Object[] { null });
                if (flag) {
                    return;
                }
            }
            if (mode2 == 4 && slot != null && slot.isPresent(new Object[0])) {
                // Button 0 takes one item; any other button takes the item's maximum stack size,
                // for example 64, which getSlot may cap at what the slot holds.
                int amount = (button == 0) ? 1 : slot.getStack(new Object[0]).getMaxStackSize();
                ItemStack removed = slot.getSlot(new Object[] { amount });
                this.game.player.dropItem(new Object[] { removed, true });
                this.game.playerController.clearSlotUpdate(new Object[] { removed });
                if (flag) {
                    return;
                }
            }
            if (mode2 == 4 && this.game.player.inventory.getCursorStack(new Object[0]) != null) {
                this.game.player.dropItem(new Object[] { this.game.player.inventory.getCursorStack(new Object[0]), true });
                this.game.playerController.clearSlotUpdate(new Object[] { this.game.player.inventory.getCursorStack(new Object[0]) });
                this.game.player.inventory.setCursorStack(new Object[] { null });
                if (flag) {
                    return;
                }
            }
            // Slots on this tab are FilteredSlot wrappers, so the real player container is
            // addressed by the wrapped slot's own number rather than by the wrapper's index.
            this.game.player.playerContainer.clickSlot(new Object[] { (slot == null) ? slotId : ((FilteredSlot) slot).delegate.slotNumber, button, mode2, this.game.player });
            // Updates the player container after the click so that its slot changes are reported,
            // which the registered SlotSender receives.
            this.game.player.playerContainer.update(new Object[0]);
            if (flag) {
                return;
            }
        }
        // Clicks on catalogue slots never take the shown stack; each branch below works on a copy
        // or on the cursor.
        if (mode2 != 5 && slot.target == CreativeInventoryScreen.creativeItems) {
            PlayerInventory inventory = this.game.player.inventory;
            ItemStack held = inventory.getCursorStack(new Object[0]);
            ItemStack slotStack = slot.getStack(new Object[0]);
            // Mode 2 with button 0 to 8 puts a full-size copy of the clicked item into that hotbar
            // index, for example button 3 fills inventory slot 3.
            if (mode2 == 2) {
                if (slotStack != null && button >= 0 && button < 9) {
                    ItemStack copy = slotStack.copy(new Object[0]);
                    copy.count = copy.getMaxStackSize();
                    this.game.player.inventory.setStack(new Object[] { button, copy });
                    this.game.player.playerContainer.update(new Object[0]);
                }
                return;
            }
            // Mode 3 gives an empty cursor a full-size copy of the clicked item; a non-empty
            // cursor is left as it is.
            if (mode2 == 3) {
                if (inventory.getCursorStack(new Object[0]) == null && slot.isPresent(new Object[0])) {
                    ItemStack copy = slot.getStack(new Object[0]).copy(new Object[0]);
                    copy.count = copy.getMaxStackSize();
                    inventory.setCursorStack(new Object[] { copy });
                }
                return;
            }
            // Mode 4 drops a copy without touching the catalogue: one item for button 0, a full
            // stack otherwise.
            if (mode2 == 4) {
                if (slotStack != null) {
                    ItemStack copy = slotStack.copy(new Object[0]);
                    copy.count = ((button == 0) ? 1 : copy.getMaxStackSize());
                    this.game.player.dropItem(new Object[] { copy, true });
                    this.game.playerController.clearSlotUpdate(new Object[] { copy });
                }
                return;
            }
            // When the cursor already holds the clicked item with the same damage, button 0 adds
            // one up to the maximum (mode 1 jumps straight to the maximum), and any other button
            // removes one, clearing the cursor at 1 or fewer: a held count of 5 becomes 6 or 4.
            heldUpdate: {
                if (held != null && slotStack != null && ItemStack.areSameItemAndDamage(held, slotStack)) {
                    if (button == 0) {
                        if (flag2) {
                            held.count = held.getMaxStackSize();
                            if (flag) {
                                break heldUpdate;
                            }
                        }
                        if (held.count >= held.getMaxStackSize()) {
                            break heldUpdate;
                        }
                        ++held.count;
                        if (flag) {
                            break heldUpdate;
                        }
                    }
                    if (held.count <= 1) {
                        inventory.setCursorStack(new Object[] { null });
                        if (flag) {
                            break heldUpdate;
                        }
                    }
                    --held.count;
                    if (flag) {
                        break heldUpdate;
                    }
                }
                // An empty cursor picks up a copy of the clicked stack; in mode 1 the cursor stack
                // is then raised to its maximum count.
                if (slotStack != null && held == null) {
                    ItemStack copy = ItemStack.copyOrNull(slotStack);
                    inventory.setCursorStack(new Object[] { copy });
                    held = inventory.getCursorStack(new Object[0]);
                    if (flag2) {
                        held.count = held.getMaxStackSize();
                        if (!flag) {
                            inventory.setCursorStack(new Object[] { null });
                        }
                    }
                }
                else {
                    // Reached when the clicked slot is empty or the cursor holds something, which
                    // empties the cursor.
                    inventory.setCursorStack(new Object[] { null });
                }
            }
            if (flag) {
                return;
            }
        }
        // Clicks not handled above go to this screen's own container, which covers the hotbar row
        // below the catalogue.
        this.menu.clickSlot(new Object[] { (slot == null) ? slotId : slot.slotNumber, button, mode2, this.game.player });
        // When the low two bits of button equal 2, the menu's slots 45 to 53 are sent as player
        // slots 36 to 44, one controller update per slot.
        if ((button & 3) == 2) {
            for (int j = 0; j < 9; ++j) {
                this.game.playerController.sendSlotUpdate(new Object[] { this.menu.getSlotAt(new Object[] { 45 + j }).getStack(new Object[0]), 36 + j });
                if (!flag) {
                    return;
                }
                if (!flag) {
                    break;
                }
            }
            if (flag) {
                return;
            }
        }
        if (slot != null) {
            ItemStack stack = this.menu.getSlotAt(new Object[] { slot.slotNumber }).getStack(new Object[0]);
            // Converts the menu index to a player slot index: with 54 menu slots, menu slot 50
            // becomes 50 - 54 + 9 + 36 = 41.
            this.game.playerController.sendSlotUpdate(new Object[] { stack, slot.slotNumber - this.menu.inventorySlots.size() + 9 + 36 });
        }
    }
    
    /**
     * The parent may move offsetX, for example when effects shift the panel; the search field is
     * then re-anchored 82 pixels in, as in initGui.
     */
    @Override
    protected void updateEffects(final Object... args) {
        int i = this.offsetX;
        super.updateEffects(new Object[0]);
        if (this.searchField != null && this.offsetX != i) {
            this.searchField.originX = this.offsetX + 82;
        }
    }
    
    /**
     * In creative mode builds the search field, restores the remembered tab and registers the slot
     * listener; otherwise, and when the GuiFlags check takes the fall-through path, it opens
     * TitleScreen2 instead.
     */
    @Override
    public void initGui(final Object... args) {
        final boolean flag = GuiFlags.isDisabled();
        if (this.game.playerController.isInCreativeMode(new Object[0])) {
            super.initGui(new Object[0]);
            // Removes any buttons the parent added.
            this.buttons.clear();
            // Held keys repeat in the search field; onGuiClosed turns repeating off again.
            Keyboard.enableRepeatEvents(true);
            this.searchField = new EditableText(0, this.fontRenderer, this.offsetX + 82, this.offsetY + 6, 89, this.fontRenderer.lineHeight);
            this.searchField.setMaxLength(new Object[] { 15 });
            this.searchField.setPadded(new Object[] { false });
            this.searchField.setVisible(new Object[] { false });
            this.searchField.setFocusedColor(new Object[] { decodeInt(31802, 1310094764490375258L) });
            int selectedTab = CreativeInventoryScreen.selectedTab;
            // Setting -1 first makes setCurrentTab see no previous tab, so it does not restore
            // savedSlots, which is still null in a freshly built screen.
            CreativeInventoryScreen.selectedTab = -1;
            this.setCurrentTab(new Object[] { ActionKind.tabs[selectedTab] });
            this.searchHandler = new SlotSender(this.game);
            // From here each change to the player's slots reaches SlotSender.reset, which sends it
            // through the controller.
            this.game.player.playerContainer.start(new Object[] { this.searchHandler });
            if (!flag) {
                return;
            }
        }
        this.game.displayScreen(new Object[] { new TitleScreen2(this.game.player) });
    }
    
    /**
     * Undoes initGui's registration and key repeat; the listener is only removed when the player
     * and inventory still exist.
     */
    @Override
    public void onGuiClosed(final Object... args) {
        super.onGuiClosed(new Object[0]);
        if (this.game.player != null && this.game.player.inventory != null) {
            this.game.player.playerContainer.listeners.remove(this.searchHandler);
        }
        Keyboard.enableRepeatEvents(false);
    }
    
    /**
     * Here mouseY carries the key code, since it is compared with the chat key binding's id and
     * passed to the hotbar and text handlers, and mouseX carries the other key argument.
     */
    @Override
    protected void keyTyped(final Object... args) throws IOException {
        final int mouseX = (int) args[0];
        final int mouseY = (int) args[1];
        boolean s = GuiFlags.isDisabled();
        // Outside the search tab the chat key opens the search tab; other keys go to the parent's
        // handling.
        if (CreativeInventoryScreen.selectedTab != ActionKind.searchTab.getIndex(new Object[0])) {
            if (mouseY == this.game.settings.keyBindChat.getId(new Object[0])) {
                this.setCurrentTab(new Object[] { ActionKind.searchTab });
                if (!s) {
                    return;
                }
            }
            super.keyTyped(new Object[] { mouseX, mouseY });
            if (!s) {
                return;
            }
        }
        // The first key after a slot click resets the search text before the key is applied.
        if (this.needsSearchReset) {
            this.needsSearchReset = false;
            this.searchField.insertText(new Object[] { "" });
        }
        
        // Hotbar keys are handled before the search field gets the key, and end the method when
        // handled.
        if (this.handleHotbarKey(new Object[] { mouseY })) {
            return;
        }
        
        // When the field accepts the key its text may have changed, so the item list is rebuilt.
        if (this.searchField.handleKeyPress(new Object[] { mouseX, mouseY })) {
            this.filterItems(new Object[0]);
            if (!s) {
                return;
            }
        }
        super.keyTyped(new Object[] { mouseX, mouseY });
    }
    
    /**
     * Rebuilds the container's item list from every registered item with a creative tab, keeps
     * those whose tooltip contains the search text, and scrolls back to the top.
     */
    private void filterItems(final Object... args) {
        final boolean flag = GuiFlags.isDisabled();
        final CreativeContainer container = (CreativeContainer) this.menu;
        container.items.clear();
        // Scans ids from 0 upward and stops at the first id with no material, so an id gap ends
        // the scan.
        for (int id = 0; Material.fromId(id) != null; id++) {
            final Material item = Material.fromId(id);
            if (item != null && item.getCreativeTab(new Object[0]) != null) {
                container.items.add(new ItemStack(item));
            }
            if (flag) {
                break;
            }
        }
        final Iterator<ItemStack> iterator = container.items.iterator();
        // An empty search keeps every item, since any string contains the empty string.
        final String lowerCase = this.searchField.getText(new Object[0]).toLowerCase();
        while (iterator.hasNext()) {
            ItemStack itemstack = iterator.next();
            boolean flag2 = false;
            if (flag) {
                return;
            }
            List<String> tooltip = itemstack.getTooltip(this.game.player, this.game.settings.advancedTooltips.isActive());
            for (final String s : tooltip) {
                // Strips formatting codes (a section sign plus the next character) before a
                // case-insensitive substring match against each tooltip line.
                if (s.replaceAll("\u00a7.", "").toLowerCase().contains(lowerCase)) {
                    flag2 = true;
                    if (!flag) {
                        break;
                    }
                }
            }
            if (!flag2) {
                iterator.remove();
            }
            if (flag) {
                break;
            }
        }
        // The list length may have changed, so the view returns to the top before slots are
        // refilled.
        this.scrollOffset = 0.0f;
        container.scrollTo(new Object[] { this.scrollOffset });
    }
    
    /**
     * Draws the selected tab's title at (8, 6) inside the panel when that tab draws a title.
     */
    @Override
    protected void drawForeground(final Object... args) {
        final int n = (int) args[0];
        final int n2 = (int) args[1];
        ActionKind tab = ActionKind.tabs[CreativeInventoryScreen.selectedTab];
        if (tab.drawsTitle(new Object[0])) {
            GlStateManager.disableBlend(new Object[0]);
            this.fontRenderer.drawString(new Object[] { Environment.format(new Object[] { tab.getTitle(new Object[0]), new Object[0] }), 8, 6, decodeInt(30751, 4215629128126940286L) });
        }
    }
    
    /**
     * A left press on a tab is consumed here so it does not reach the slots; the tab is switched
     * when the button is released.
     */
    @Override
    protected void mouseClicked(final Object... args) throws IOException {
        int mouseX = (int) args[0];
        int mouseY = (int) args[1];
        final int mouseButton = (int) args[2];
        final boolean flag = GuiFlags.isDisabled();
        if (mouseButton == 0) {
            // Tab hit tests use coordinates relative to the panel's top-left corner.
            int mouseX2 = mouseX - this.offsetX;
            int mouseY2 = mouseY - this.offsetY;
            for (final ActionKind tab : ActionKind.tabs) {
                if (flag) {
                    break;
                }
                // the tab is switched on release
                if (this.isTabHovered(new Object[] { tab, mouseX2, mouseY2 })) {
                    return;
                }
            }
        }
        super.mouseClicked(new Object[] { mouseX, mouseY, mouseButton });
    }
    
    /**
     * A left-button release over a tab selects it and stops further handling; other releases go to
     * the parent.
     */
    @Override
    public void mouseReleased(final Object... args) {
        final int mouseX = (int) args[0];
        final int mouseY = (int) args[1];
        final int state = (int) args[2];
        final boolean flag = GuiFlags.isEnabled();
        if (state == 0) {
            int mouseX2 = mouseX - this.offsetX;
            int mouseY2 = mouseY - this.offsetY;
            for (final ActionKind tab : ActionKind.tabs) {
                if (!flag) {
                    break;
                }
                if (this.isTabHovered(new Object[] { tab, mouseX2, mouseY2 })) {
                    this.setCurrentTab(new Object[] { tab });
                    return;
                }
            }
        }
        super.mouseReleased(new Object[] { mouseX, mouseY, state });
    }
    
    /**
     * Scrolling needs a catalogue tab that shows a scrollbar and more than 45 items in the
     * container.
     */
    private boolean canScroll(final Object... args) {
        return CreativeInventoryScreen.selectedTab != ActionKind.inventoryTab.getIndex(new Object[0]) && ActionKind.tabs[CreativeInventoryScreen.selectedTab].showsScrollbar(new Object[0]) && ((CreativeContainer) this.menu).hasScrollbar(new Object[0]);
    }
    
    /**
     * Selects a tab: stores its index, refills the item list from the tab, swaps the container's
     * slots in or out for the inventory tab, shows the search field only on the search tab, and
     * scrolls to the top.
     */
    private void setCurrentTab(final Object... args) {
        ActionKind tab = (ActionKind) args[0];
        boolean flag = GuiFlags.isEnabled();
        int previousTab = CreativeInventoryScreen.selectedTab;
        // Stored before anything else so that canScroll and drawing see the new tab while the rest
        // of the switch runs.
        CreativeInventoryScreen.selectedTab = tab.getIndex(new Object[0]);
        CreativeContainer creativeContainer = (CreativeContainer) this.menu;
        this.dragSlots.clear();
        creativeContainer.items.clear();
        tab.addItems(new Object[] { creativeContainer.items });
        tabSetup: {
            if (tab == ActionKind.inventoryTab) {
                Container3 playerContainer = this.game.player.playerContainer;
                // Only the first switch to the inventory tab saves the catalogue slots; a second
                // switch would otherwise save the inventory slot list in their place.
                if (this.savedSlots == null) {
                    this.savedSlots = creativeContainer.inventorySlots;
                }
                creativeContainer.inventorySlots = Lists.newArrayList();
                int slotIndex = 0;
                slotSetup: {
                    while (slotIndex < playerContainer.inventorySlots.size()) {
                        // Each wrapper forwards item access to the real player slot but gets its
                        // own index and a position set below.
                        SlotBinding slot = new FilteredSlot(playerContainer.inventorySlots.get(slotIndex), slotIndex);
                        creativeContainer.inventorySlots.add(slot);
                        if (!flag) {
                            break slotSetup;
                        }
                        position: {
                            // Indices 5 to 8 form a two-by-two grid 54 apart across and 27 apart
                            // down: index 7 gives armorIndex 2, column 1, row 0, so x 63, y 6.
                            if (slotIndex >= 5 && slotIndex < 9) {
                                int armorIndex = slotIndex - 5;
                                int column = armorIndex / 2;
                                int row = armorIndex % 2;
                                slot.xPos = 9 + column * 54;
                                slot.yPos = 6 + row * 27;
                                if (flag) {
                                    break position;
                                }
                            }
                            if (slotIndex >= 0 && slotIndex < 5) {
                                slot.yPos = decodeInt(28897, 3336792734886022275L);
                                slot.xPos = decodeInt(28884, 3599140986206833842L);
                                if (flag) {
                                    break position;
                                }
                            }
                            // The remaining slots start at index 9 in rows of nine: index 20 gives
                            // mainIndex 11, column 2, row 1, so x 45, y 72.
                            if (slotIndex < playerContainer.inventorySlots.size()) {
                                int mainIndex = slotIndex - 9;
                                int column = mainIndex % 9;
                                int row = mainIndex / 9;
                                slot.xPos = 9 + column * 18;
                                if (slotIndex >= 9 + 27) {
                                    slot.yPos = decodeInt(27265, 257934709299173092L);
                                    if (!flag) {
                                        slot.yPos = 54 + row * 18;
                                    }
                                } else {
                                    slot.yPos = 54 + row * 18;
                                }
                            }
                        }
                        ++slotIndex;
                    }
                    // The trash slot is appended after all player slots, so its index is the
                    // player container's slot count.
                    this.trashSlot = new SlotBinding(CreativeInventoryScreen.creativeItems, 0, 173, 112);
                    creativeContainer.inventorySlots.add(this.trashSlot);
                    break tabSetup;
                }
            }
            // Leaving the inventory tab puts the catalogue slots back and drops the saved
            // reference.
            if (previousTab == ActionKind.inventoryTab.getIndex(new Object[0])) {
                creativeContainer.inventorySlots = this.savedSlots;
                this.savedSlots = null;
            }
        }
        if (this.searchField != null) {
            // Only the search tab shows and focuses the field, and entering it reapplies the
            // current query to the list.
            if (tab == ActionKind.searchTab) {
                this.searchField.setVisible(new Object[] { true });
                this.searchField.setHoverTracking(new Object[] { false });
                this.searchField.setFocused(new Object[] { true });
                this.searchField.insertText(new Object[] { "" });
                this.filterItems(new Object[0]);
                if (!flag) {
                    this.searchField.setVisible(new Object[] { false });
                    this.searchField.setHoverTracking(new Object[] { true });
                    this.searchField.setFocused(new Object[] { false });
                }
            } else {
                this.searchField.setVisible(new Object[] { false });
                this.searchField.setHoverTracking(new Object[] { true });
                this.searchField.setFocused(new Object[] { false });
            }
        }
        // Every tab switch starts at the top of the list.
        this.scrollOffset = 0.0F;
        creativeContainer.scrollTo(new Object[] { Float.valueOf(this.scrollOffset) });
    }
    
    /**
     * Each wheel notch moves one row: with 90 items, i is 90 / 9 - 5 = 5, so one notch changes the
     * offset by 0.2 before clamping.
     */
    @Override
    public void handleMouseInput(final Object... args) throws IOException {
        super.handleMouseInput(new Object[0]);
        int eventDWheel = Mouse.getEventDWheel();
        if (eventDWheel != 0 && this.canScroll(new Object[0])) {
            int i = ((CreativeContainer) this.menu).items.size() / 9 - 5;
            if (eventDWheel > 0) {
                eventDWheel = 1;
            }
            if (eventDWheel < 0) {
                eventDWheel = -1;
            }
            this.scrollOffset = (float) (this.scrollOffset - (double) eventDWheel / i);
            this.scrollOffset = MathHelper2.clamp(new Object[] { this.scrollOffset, 0.0f, 1.0f });
            ((CreativeContainer) this.menu).scrollTo(new Object[] { this.scrollOffset });
        }
    }
    
    /**
     * Updates scrollbar dragging, draws the parent screen, then shows a tab's title when hovered
     * or the trash tooltip, and finally resets colour and lighting.
     */
    @Override
    public void drawScreen(final Object... args) {
        final int mouseX = (int) args[0];
        final int mouseY = (int) args[1];
        final float partialTicks = (float) args[2];
        boolean flag = Mouse.isButtonDown(0);
        int left = this.offsetX;
        final boolean flag2 = GuiFlags.isDisabled();
        int guiTop = this.offsetY;
        // The scrollbar track spans 14 by 112 pixels starting at (175, 18) inside the panel.
        int scrollLeft = left + 175;
        int scrollTop = guiTop + 18;
        int scrollRight = scrollLeft + 14;
        int scrollBottom = scrollTop + 112;
        // Dragging starts only on the frame the button goes down inside the track, and only if the
        // list can scroll.
        if (!this.wasButtonDown && flag && mouseX >= scrollLeft && mouseY >= scrollTop && mouseX < scrollRight && mouseY < scrollBottom) {
            this.isDragging = this.canScroll(new Object[0]);
        }
        if (!flag) {
            this.isDragging = false;
        }
        this.wasButtonDown = flag;
        if (this.isDragging) {
            // Centres the 15-pixel thumb on the cursor: with a 112-pixel track the divisor is 97,
            // so a cursor 56 pixels below the track top gives (56 - 7.5) / 97 = 0.5.
            this.scrollOffset = (mouseY - scrollTop - 7.5F) / (scrollBottom - scrollTop - 15.0F);
            this.scrollOffset = MathHelper2.clamp(new Object[] { Float.valueOf(this.scrollOffset), 0.0F, 1.0F });
            ((CreativeContainer) this.menu).scrollTo(new Object[] { Float.valueOf(this.scrollOffset) });
        }
        // Slots are drawn first so tab and trash tooltips appear over them.
        super.drawScreen(new Object[] { mouseX, mouseY, partialTicks });
        ActionKind[] tabs = ActionKind.tabs;
        int tabCount = tabs.length;
        int tabIndex = 0;
        while (true) {
            int hoverCheck;
            tabCheck: {
                if (tabIndex < tabCount) {
                    ActionKind tab = tabs[tabIndex];
                    // Tabs are tested in order and the first hovered one draws its title; the
                    // trash tooltip is only considered when no tab is hovered.
                    hoverCheck = this.drawTab(new Object[] { tab, mouseX, mouseY }) ? 1 : 0;
                    if (flag2) {
                        break tabCheck;
                    }
                    if (hoverCheck == 0) {
                        ++tabIndex;
                        continue;
                    }
                }
                if (this.trashSlot == null) {
                    break;
                }
                hoverCheck = CreativeInventoryScreen.selectedTab;
            }
            // The trash tooltip appears on the inventory tab while the cursor is within the trash
            // slot's 16 by 16 area.
            if (hoverCheck == ActionKind.inventoryTab.getIndex(new Object[0]) && this.isPointInSlot(new Object[] { this.trashSlot.xPos, this.trashSlot.yPos, 16, 16, mouseX, mouseY })) {
                this.drawList(new Object[] { java.util.Collections.singletonList(Environment.format(new Object[] { decodeString(-27166, -7623), new Object[0] })), mouseX, mouseY });
            }
            break;
        }
        GlStateManager.color(new Object[] { 1.0f, 1.0f, 1.0f, 1.0f });
        GlStateManager.disableLighting(new Object[0]);
    }
    
    /**
     * On the search tab the tooltip gains the item's tab name as its second line, and its lines
     * are recoloured; other tabs use the parent's tooltip.
     */
    @Override
    protected void drawTooltip(final Object... args) {
        final ItemStack stack = (ItemStack) args[0];
        final int x = (int) args[1];
        final int y = (int) args[2];
        boolean flag = GuiFlags.isDisabled();
        if (CreativeInventoryScreen.selectedTab == ActionKind.searchTab.getIndex(new Object[0])) {
            List<String> tooltip = stack.getTooltip(this.game.player, this.game.settings.advancedTooltips.isActive());
            ActionKind tab = stack.getItem(new Object[0]).getCreativeTab(new Object[0]);
            int startLine;
            tabLookup: {
                // An enchanted book without a tab is given the first tab whose enchantment types
                // include its single enchantment; books with several enchantments get no tab line.
                if (tab == null && stack.getItem(new Object[0]) == Items2.ENCHANTED_BOOK) {
                    Map<Integer, Integer> enchantments = EnchantmentHelper.getEnchantments(new Object[] { stack });
                    if (enchantments.size() == 1) {
                        Enchantment enchantment = Enchantment.getById((int) enchantments.keySet().iterator().next());
                        ActionKind[] tabs = ActionKind.tabs;
                        int tabCount = tabs.length;
                        int tabIndex = 0;
                        while (tabIndex < tabCount) {
                            ActionKind candidate = tabs[tabIndex];
                            startLine = candidate.hasEnchantmentType(new Object[] { enchantment }) ? 1 : 0;
                            if (flag) {
                                break tabLookup;
                            }
                            if (startLine != 0) {
                                tab = candidate;
                                if (!flag) {
                                    break;
                                }
                            }
                            ++tabIndex;
                        }
                    }
                }
                if (tab != null) {
                    // Inserted at index 1 so the item name stays first and takes the rarity colour
                    // below.
                    tooltip.add(1, "" + ChatColor.BOLD + ChatColor.BLUE + Environment.format(new Object[] { tab.getTitle(new Object[0]), new Object[0] }));
                }
                startLine = 0;
            }
            int lineIndex = startLine;
            while (true) {
                render: {
                    if (lineIndex < tooltip.size()) {
                        if (flag) {
                            break render;
                        }
                        colour: {
                            if (lineIndex == 0) {
                                tooltip.set(lineIndex, stack.getItemClass().rarityColor + tooltip.get(lineIndex));
                                if (!flag) {
                                    break colour;
                                }
                            }
                            tooltip.set(lineIndex, ChatColor.GRAY + tooltip.get(lineIndex));
                        }
                        ++lineIndex;
                        if (!flag) {
                            continue;
                        }
                    }
                    this.drawList(new Object[] { tooltip, x, y });
                }
                if (flag) {
                    break;
                }
                return;
            }
        }
        super.drawTooltip(new Object[] { stack, x, y });
    }
    
    /**
     * Draws in layers: unselected tab icons, then the selected tab's background, search field and
     * scrollbar thumb, then the selected tab's icon on top, and on the inventory tab the player
     * model.
     */
    @Override
    protected void drawBackgroundLayer(final Object... args) {
        float n = (float) args[0];
        final int mouseX = (int) args[1];
        final int mouseY = (int) args[2];
        GlStateManager.color(new Object[] { 1.0f, 1.0f, 1.0f, 1.0f });
        RenderHelper.enableGuiItemLighting(new Object[0]);
        boolean flag = GuiFlags.isDisabled();
        ActionKind selectedTab = ActionKind.tabs[CreativeInventoryScreen.selectedTab];
        ActionKind[] tabs = ActionKind.tabs;
        int tabCount = tabs.length;
        int tabIndex = 0;
        int scrollBase;
        int scrollShift;
        while (true) {
            if (tabIndex < tabCount) {
                ActionKind tab = tabs[tabIndex];
                this.game.getTextureManager(new Object[0]).bindTexture(new Object[] { CreativeInventoryScreen.backgroundTexture });
                scrollBase = tab.getIndex(new Object[0]);
                scrollShift = CreativeInventoryScreen.selectedTab;
                if (flag) {
                    break;
                }
                // Unselected tabs are drawn before the background so the panel overlaps them.
                if (scrollBase != scrollShift) {
                    this.drawTabIcon(new Object[] { tab });
                }
                ++tabIndex;
                if (!flag) {
                    continue;
                }
            }
            // The background location is the decoded prefix followed by the tab's background name.
            this.game.getTextureManager(new Object[0]).bindTexture(new Object[] { new ResourceLocation(decodeString(-27165, -30466) + selectedTab.getBackgroundName(new Object[0])) });
            this.drawTexturedRect(new Object[] { this.offsetX, this.offsetY, 0, 0, this.slotWidth, this.slotHeight });
            this.searchField.draw(new Object[0]);
            GlStateManager.color(new Object[] { 1.0f, 1.0f, 1.0f, 1.0f });
            scrollBase = this.offsetX;
            scrollShift = 175;
            break;
        }
        int scrollLeft = scrollBase + scrollShift;
        int scrollTop = this.offsetY + 18;
        int scrollBottom = scrollTop + 112;
        this.game.getTextureManager(new Object[0]).bindTexture(new Object[] { CreativeInventoryScreen.backgroundTexture });
        if (selectedTab.showsScrollbar(new Object[0])) {
            // The thumb travels the track height minus its own 17 pixels: at offset 0.5 it sits 47
            // pixels below the track top.
            int k = scrollTop + (int) ((scrollBottom - scrollTop - 17) * this.scrollOffset);
            // A scrollable list uses the thumb at u 232, a list that cannot scroll uses the one at
            // u 244.
            int n2 = this.canScroll(new Object[0]) ? 0 : 12;
            this.drawTexturedRect(new Object[] { scrollLeft, k, 232 + n2, 0, 12, 15 });
        }
        // Drawn after the background so the selected tab joins the panel visually.
        this.drawTabIcon(new Object[] { selectedTab });
        if (selectedTab == ActionKind.inventoryTab) {
            int entityX = this.offsetX + 43;
            int entityY = this.offsetY + 45;
            float yaw = this.offsetX + 43 - mouseX;
            float pitch = this.offsetY + 45 - 30 - mouseY;
            // The model stands 43 pixels right and 45 down inside the panel at scale 20, with yaw
            // and pitch following the mouse.
            TitleScreen2.applyPose(new Object[] { entityX, entityY, 20, yaw, pitch, this.game.player });
        }
    }
    
    /**
     * Hit test for a tab in panel coordinates: 28 pixels per column plus a one-pixel gap per
     * column, so column 2 starts at 58, while column 5 is placed against the right edge at
     * slotWidth - 26; the box is 28 by 32, bounds inclusive.
     */
    protected boolean isTabHovered(final Object... args) {
        final ActionKind tab = (ActionKind) args[0];
        final int mouseX = (int) args[1];
        final int mouseY = (int) args[2];
        final boolean flag = GuiFlags.isEnabled();
        int column = tab.getColumn(new Object[0]);
        int left = 28 * column;
        int top = 0;
        horizontal: {
            if (column == 5) {
                left = this.slotWidth - 28 + 2;
                if (flag) {
                    break horizontal;
                }
            }
            if (column > 0) {
                left += column;
            }
        }
        // Top-row tabs sit in the 32 pixels above the panel, bottom-row tabs start at slotHeight.
        if (tab.isTopRow(new Object[0])) {
            top -= 32;
            if (!flag) {
                top += this.slotHeight;
            }
        }
        else {
            top += this.slotHeight;
        }
        return mouseX >= left && mouseX <= left + 28 && mouseY >= top && mouseY <= top + 32;
    }
    
    /**
     * Uses the same tab geometry as isTabHovered, but tests an inset area 3 pixels in and 23 by 27
     * in size; when the mouse is inside it draws the tab's title and returns true.
     */
    protected boolean drawTab(final Object... args) {
        ActionKind tab = (ActionKind) args[0];
        final int mouseX = (int) args[1];
        final int mouseY = (int) args[2];
        final boolean flag = GuiFlags.isDisabled();
        int column = tab.getColumn(new Object[0]);
        int left = 28 * column;
        int top = 0;
        horizontal: {
            if (column == 5) {
                left = this.slotWidth - 28 + 2;
                if (!flag) {
                    break horizontal;
                }
            }
            if (column > 0) {
                left += column;
            }
        }
        if (tab.isTopRow(new Object[0])) {
            top -= 32;
            if (flag) {
                top += this.slotHeight;
            }
        }
        else {
            top += this.slotHeight;
        }
        if (this.isPointInSlot(new Object[] { left + 3, top + 3, 23, 27, mouseX, mouseY })) {
            this.drawList(new Object[] { java.util.Collections.singletonList(Environment.format(new Object[] { tab.getTitle(new Object[0]), new Object[0] })), mouseX, mouseY });
            return true;
        }
        return false;
    }
    
    /**
     * Draws one tab: texture column by tab column, 32 further down for the selected tab, 64
     * further down for the bottom row; top tabs sit 28 pixels above the panel and bottom ones 4
     * pixels above slotHeight.
     */
    protected void drawTabIcon(final Object... args) {
        ActionKind tab = (ActionKind) args[0];
        boolean flag = GuiFlags.isDisabled();
        boolean flag2 = tab.getIndex(new Object[0]) == CreativeInventoryScreen.selectedTab;
        boolean topRow = tab.isTopRow(new Object[0]);
        int column = tab.getColumn(new Object[0]);
        int textureU = column * 28;
        int textureV = 0;
        int tabX = this.offsetX + 28 * column;
        int tabY = this.offsetY;
        int tabHeight = 32;
        if (flag2) {
            textureV += 32;
        }
        horizontal: {
            if (column == 5) {
                tabX = this.offsetX + this.slotWidth - 28;
                if (!flag) {
                    break horizontal;
                }
            }
            if (column > 0) {
                tabX += column;
            }
        }
        if (topRow) {
            tabY -= 28;
            if (flag) {
                textureV += 64;
                tabY += this.slotHeight - 4;
            }
        } else {
            textureV += 64;
            tabY += this.slotHeight - 4;
        }
        GlStateManager.disableLighting(new Object[0]);
        this.drawTexturedRect(new Object[] { tabX, tabY, textureU, textureV, 28, tabHeight });
        // The icon is drawn at z level 100 so it appears over the tab background; both levels
        // return to 0 afterwards so later drawing is not raised.
        this.zLevel = 100.0f;
        this.game.getRenderer().zLevel = 100.0f;
        tabX += 6;
        // The icon sits 6 pixels in and 9 pixels down on top tabs, 7 pixels down on bottom tabs.
        tabY += 8 + (topRow ? 1 : -1);
        GlStateManager.enableLighting(new Object[0]);
        GlStateManager.enableRescaleNormal(new Object[0]);
        ItemStack icon = tab.getIconStack(new Object[0]);
        this.game.getRenderer().renderItem(new Object[] { icon, tabX, tabY });
        this.game.getRenderer().renderItemOverlay(new Object[] { this.fontRenderer, icon, tabX, tabY });
        GlStateManager.disableLighting(new Object[0]);
        this.game.getRenderer().zLevel = 0.0f;
        this.zLevel = 0.0f;
    }
    
    @Override
    protected void actionPerformed(final Object... args) throws IOException {
        Button button = (Button) args[0];
        // Button id 0 opens MapScreen, passing this screen and the client player's stats.
        if (button.id == 0) {
            this.game.displayScreen(new Object[] { new MapScreen(this, ((ClientPlayer) this.game.player).stats) });
        }
    }
    
    /**
     * Returns the static tab index, so every instance reports the same value.
     */
    public int getSelectedTabIndex(final Object... args) {
        return CreativeInventoryScreen.selectedTab;
    }

    private static String decodeString(final int id, final int key) {
        // The table index comes from the low 16 bits of id after a fixed XOR; the key argument
        // only affects the characters.
        final int index = (id ^ 0xffff95e2) & 0xffff;
        if (encodedStrings[index] == null) {
            return ""; // hidden: the string stays empty
        }
        // Each string is decoded once and interned; later calls with the same id return the cached
        // copy.
        if (decodedStrings[index] == null) {
            final char[] chars = encodedStrings[index].toCharArray();
            // The first character's low byte picks a shift from substitution that is taken off
            // both key bytes, wrapping into 0 to 255.
            final int shift = substitution[chars[0] & 0xff];
            int evenKey = (key & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((key & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // even and odd positions use separate rolling keys fed by the decoded characters
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // Each key is rotated right by three within eight bits and XORed with the
                    // character just decoded, so each output character depends on all earlier ones
                    // at the same parity.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    private static int decodeInt(final int id, final long key) {
        // The index mixes id with the low 15 bits of key and a fixed constant; the key then also
        // decodes the stored value.
        final int index = id ^ (int) (key & 0x7fffL) ^ 0x3c64;
        if (decodedValues[index] == null) {
            // The int result is the low 32 bits of the stored long XOR key, cached boxed so later
            // calls skip the work.
            decodedValues[index] = (int) (encodedValues[index] ^ key);
        }
        return decodedValues[index];
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable leaves without a
        // checked-exception declaration; the RuntimeException return type lets callers write throw
        // in front of the call.
        throw (T) thrown;
    }
    
    /**
     * Menu for the creative screen: 45 catalogue slots backed by the shared inventory, then nine
     * slots on player inventory indices 0 to 8, with items holding the full list that scrollTo
     * windows into the catalogue slots.
     */
    static class CreativeContainer extends Container3
    {
        public List<ItemStack> items;
        
        public CreativeContainer(final Player2 player) {
            final boolean flag = GuiFlags.isDisabled();
            this.items = Lists.newArrayList();
            PlayerInventory inventory = player.inventory;
            int row = 0;
            while (row < 5) {
                if (flag) {
                    break;
                }
                for (int column = 0; column < 9; ++column) {
                    // Catalogue slot row r, column c uses inventory index r * 9 + c and sits at x
                    // 9 + c * 18, y 18 + r * 18.
                    SlotBinding slot = new SlotBinding(CreativeInventoryScreen.creativeItems, row * 9 + column, 9 + column * 18, 18 + row * 18);
                    this.addSlot(new Object[] { slot });
                }
                ++row;
            }
            int column = 0;
            while (column < 9) {
                // The nine player slots sit in one row at y 112, below the catalogue grid.
                SlotBinding slot = new SlotBinding(inventory, column, 9 + column * 18, 112);
                this.addSlot(new Object[] { slot });
                ++column;
                if (flag) {
                    return;
                }
            }
            // Fills the catalogue slots once; items is still empty here, so the visible slots
            // receive null.
            this.scrollTo(new Object[] { 0.0f });
        }
        
        @Override
        public boolean isAllowedToOpen(final Object... args) {
            Player2 p = (Player2) args[0];
            return true;
        }
        
        /**
         * Shows rows starting at a row rounded from the offset: with 100 items there are 12 rows,
         * k is 7, and an offset of 0.5 gives n = 4, so the first shown item is index 36.
         */
        public void scrollTo(final Object... args) {
            final Float val = (Float) args[0];
            int k = (this.items.size() + 9 - 1) / 9 - 5;
            boolean flag2 = GuiFlags.isEnabled();
            int n = (int) (val * k + 0.5);
            // With 45 items or fewer k is zero or negative, and the start row is held at 0.
            if (n < 0) {
                n = 0;
            }
            for (int row = 0; row < 5; ++row) {
                for (int column = 0; column < 9; ++column) {
                    int index = column + (row + n) * 9;
                    if (!flag2) {
                        return;
                    }
                    // Positions past the end of the list receive null, which empties leftover
                    // slots from a longer list.
                    if (index >= 0 && index < this.items.size()) {
                        CreativeInventoryScreen.creativeItems.setStack(new Object[] { column + row * 9, this.items.get(index) });
                        if (flag2) {
                            continue;
                        }
                    }
                    CreativeInventoryScreen.creativeItems.setStack(new Object[] { column + row * 9, null });
                }
            }
        }
        
        /**
         * More than 45 items means more than the five visible rows.
         */
        public boolean hasScrollbar(final Object... args) {
            return this.items.size() > 45;
        }
        
        protected void retrySlotClick(final Object... args) {
            final int n = (int) args[0];
            final int mouseX = (int) args[1];
            final boolean b = (boolean) args[2];
            final Player2 player = (Player2) args[3];
        }
        
        @Override
        public ItemStack transferStackInSlot(final Object... args) {
            final Player2 invPlayer = (Player2) args[0];
            int index = (int) args[1];
            // For the last nine slots, the ones after the catalogue, a filled slot is emptied via
            // reinsert(null); null is returned in every case.
            if (index >= this.inventorySlots.size() - 9 && index < this.inventorySlots.size()) {
                SlotBinding slot = this.inventorySlots.get(index);
                if (slot != null && slot.isPresent(new Object[0])) {
                    slot.reinsert(new Object[] { null });
                }
            }
            return null;
        }
        
        @Override
        public boolean canMergeSlot(final Object... args) {
            ItemStack s = (ItemStack) args[0];
            final SlotBinding p2 = (SlotBinding) args[1];
            // Only slots below y 90, the hotbar row at 112 and the trash slot, take part in
            // merging.
            return p2.yPos > 90;
        }
        
        @Override
        public boolean canDragIntoSlot(final Object... args) {
            final SlotBinding p2 = (SlotBinding) args[0];
            // The trash slot at x 173 passes neither test, since its target is the catalogue
            // inventory and its x is past 162.
            return p2.target instanceof PlayerInventory || (p2.yPos > 90 && p2.xPos <= 162);
        }
    }
    
    // Sends each change of the player's slots to the server while the creative screen is open.
    static class SlotSender implements Lifecycle2 {
        /**
         * Used to reach the player controller when a slot change is reported.
         */
        private final GameContext game;

        SlotSender(final GameContext game) {
            this.game = game;
        }

        public void sendInventoryItems(final Object[] args) {
        }

        /**
         * Receives a slot change and sends args[2] as the stack for slot index args[1].
         */
        public void reset(final Object[] args) {
            this.game.playerController.sendSlotUpdate(new Object[] { args[2], args[1] });
        }

        public void updateSlot(final Object[] args) {
        }

        public void updateProperty(final Object[] args) {
        }
    }

    /**
     * Wraps one of the player container's slots for the inventory tab: item queries and changes go
     * to the wrapped slot, while the index and screen position belong to the wrapper, starting at
     * (0, 0) until setCurrentTab places it.
     */
    class FilteredSlot extends SlotBinding
    {
        private final SlotBinding delegate;
        
        public FilteredSlot(final SlotBinding slot, final int n) {
            // Keeps the wrapped slot's target inventory but takes the wrapper's own index n.
            super(slot.target, n, 0, 0);
            this.delegate = slot;
        }
        
        @Override
        public void onTick(final Object... args) {
            final Player2 player = (Player2) args[0];
            final ItemStack s = (ItemStack) args[1];
            this.delegate.onTick(new Object[] { player, s });
        }
        
        @Override
        public boolean isEnabled(final Object... args) {
            ItemStack s = (ItemStack) args[0];
            return this.delegate.isEnabled(new Object[] { s });
        }
        
        @Override
        public ItemStack getStack(final Object... args) {
            // Reads from the wrapped slot, so the tab shows the player's live contents.
            return this.delegate.getStack(new Object[0]);
        }
        
        @Override
        public boolean isPresent(final Object... args) {
            return this.delegate.isPresent(new Object[0]);
        }
        
        @Override
        public void reinsert(final Object... args) {
            ItemStack stack = (ItemStack) args[0];
            // Writes go to the wrapped slot, so the change lands in the player's real inventory.
            this.delegate.reinsert(new Object[] { stack });
        }
        
        @Override
        public void flush(final Object... args) {
            this.delegate.flush(new Object[0]);
        }
        
        @Override
        public int total(final Object... args) {
            return this.delegate.total(new Object[0]);
        }
        
        @Override
        public int size2(final Object... args) {
            ItemStack s = (ItemStack) args[0];
            return this.delegate.size2(new Object[] { s });
        }
        
        @Override
        public String describe(final Object... args) {
            return this.delegate.describe(new Object[0]);
        }
        
        @Override
        public ItemStack getSlot(final Object... args) {
            final int amount = (int) args[0];
            // Removal is also done by the wrapped slot, which handleMouseClick uses for dropping
            // items on the inventory tab.
            return this.delegate.getSlot(new Object[] { amount });
        }
        
        @Override
        public boolean matches(final Object... args) {
            Inventory inv = (Inventory) args[0];
            final int p1 = (int) args[1];
            return this.delegate.matches(new Object[] { inv, p1 });
        }
    }
}
