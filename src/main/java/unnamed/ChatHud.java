/*
 * Keeps the lines of an in-game chat window and draws them with fading, scrolling and a scroll
 * bar. Messages enter through addMessageWithId, which stamps them with the GUI tick count and
 * hands them to addChatLine. addChatLine wraps each message into chatLines for display and keeps
 * the whole message in trimmedLines, so refreshChat can wrap everything again later. drawChat and
 * getChatComponentAt both read chatLines through the shared scrollOffset, while messageHistory
 * separately holds sent text. Scaling, wrap width and visible line count all come from the game
 * settings via getChatWidth, getChatScale and getVisibleLineCount.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChatHud extends Environment {
   private static final Logger LOGGER = LogManager.getLogger();
   private final GameContext game;
   /**
    * Sent text in send order, kept by addToHistory without consecutive repeats.
    */
   private final List<String> messageHistory = Lists.newArrayList();
   /**
    * Whole, unwrapped messages, newest at index 0, capped at 100, which refreshChat replays to
    * rebuild chatLines.
    */
   private final List<WeightedEntry> trimmedLines = Lists.newArrayList();
   /**
    * Wrapped display lines, newest at index 0 and drawn at the bottom, capped at 100; each entry
    * carries its tick (getCount), its message id (getWeight) and its component (getItem).
    */
   private final List<WeightedEntry> chatLines = Lists.newArrayList();
   /**
    * How many lines the view is scrolled up from the newest; scroll keeps it between 0 and size
    * minus the visible count.
    */
   private int scrollOffset;
   private boolean scrolling;
   /**
    * Text put in front of every chat line written to the log.
    */
   private static final String LOG_PREFIX;
   private static final long[] ENCODED_CONSTANTS;
   /**
    * Lazily filled by constant, one slot per ENCODED_CONSTANTS entry, so each value is decoded
    * once.
    */
   private static final Integer[] CONSTANT_CACHE;

   static {
      try {
         // decode the log prefix, stopping where its data ends
         final char[] chars = "".toCharArray();
         int index = 0;
         // Each char is XORed with 89 combined with a key that repeats every seven positions.
         while (index < chars.length) {
            final int key;
            switch (index % 7) {
               case 0:
                  key = 26;
                  break;
               case 1:
                  key = 28;
                  break;
               case 2:
                  key = 100;
                  break;
               case 3:
                  key = 79;
                  break;
               case 4:
                  key = 69;
                  break;
               case 5:
                  key = 115;
                  break;
               default:
                  key = 80;
                  break;
            }
            chars[index] = (char)(chars[index] ^ (89 ^ key));
            ++index;
         }
         LOG_PREFIX = new String(chars).intern();

         // decode the colour constants, eight bytes per value, stopping where each part's data ends
         final long mask = 47288428087008292L;
         // Four slots, so all the strings together may hold at most four eight-character chunks.
         final long[] values = new long[4];
         int count = 0;
         for (final String encoded : new String[]{"", ""}) {
            int offset = 0;
            while (offset < encoded.length()) {
               // Each chunk becomes eight bytes in the charset named here, packed big-endian into
               // a long and XORed with mask.
               final byte[] bytes = encoded.substring(offset, offset + 8).getBytes("");
               offset += 8;
               values[count++] = ((bytes[0] & 0xFFL) << 56 | (bytes[1] & 0xFFL) << 48 | (bytes[2] & 0xFFL) << 40
                     | (bytes[3] & 0xFFL) << 32 | (bytes[4] & 0xFFL) << 24 | (bytes[5] & 0xFFL) << 16
                     | (bytes[6] & 0xFFL) << 8 | bytes[7] & 0xFFL) ^ mask;
            }
         }
         ENCODED_CONSTANTS = values;
         CONSTANT_CACHE = new Integer[4];
      } catch (Throwable thrown) {
         // Any failure, checked or not, is rethrown as is, so it surfaces as a failure to
         // initialise the class.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The game context supplies the settings, font renderer, current screen and GUI tick count used
    * throughout.
    */
   public ChatHud(GameContext game) {
      super();
      this.game = game;
   }

   /**
    * args[0] is the current tick count, which the age of each line is measured against.
    */
   public void drawChat(final Object[] args) {
      final int currentTickCount = (Integer)args[0];
      final boolean v = Environment.checkFlag();
      if (this.game.settings.chatVisibility != Context.ChatVisibility.HIDDEN) {
         final int visibleLineCount = this.getVisibleLineCount(new Object[0]);
         int chatOpen = 0;
         int drawnLines = 0;
         final int totalLines = this.chatLines.size();
         // Maps the chatOpacity setting into 0.1 to 1.0, so even a setting of 0 leaves text
         // faintly visible.
         final float opacity = this.game.settings.chatOpacity * 0.9f + 0.1f;
         if (totalLines > 0) {
            if (this.isChatOpen(new Object[0])) {
               chatOpen = 1;
            }
            final float scale = this.getChatScale(new Object[0]);
            final float scaledWidth = this.getChatWidth(new Object[0]) / scale;
            final int width = MathHelper.ceil(new Object[]{scaledWidth});
            // Everything below is drawn scaled from a fixed origin; each exit from this block pops
            // the matrix once to pair with this push.
            GlStateManager.pushMatrix(new Object[0]);
            GlStateManager.translate(new Object[]{2.0f, 20.0f, 0.0f});
            GlStateManager.scale(new Object[]{scale, scale, 1.0f});
            final NameProtectModule nameModule = (NameProtectModule)ServiceLocator.getInstance(new Object[0]).getRegistry(new Object[0]).getComponent(new Object[]{NameProtectModule.class});
            final ChatModule chatModule = (ChatModule)ServiceLocator.getInstance(new Object[0]).getRegistry(new Object[0]).getComponent(new Object[]{ChatModule.class});
            int lineIndex = 0;
            int lineHeight;
            int barTotal;
            int barLines;
            scrollBar: {
               for (; lineIndex + this.scrollOffset < this.chatLines.size(); ++lineIndex) {
                  if (!v) {
                     lineHeight = lineIndex;
                     barTotal = lineIndex;
                     barLines = visibleLineCount;
                     break scrollBar;
                  }
                  // Stops at the visible line count, starting from scrollOffset into chatLines.
                  if (lineIndex >= visibleLineCount) {
                     break;
                  }
                  final WeightedEntry weightedEntry = this.chatLines.get(lineIndex + this.scrollOffset);
                  if (weightedEntry != null) {
                     final int age = currentTickCount - weightedEntry.getCount(new Object[0]);
                     // Closed chat shows only lines younger than 200 ticks; open chat shows all of
                     // them.
                     if (age < 200 || chatOpen != 0) {
                        // Lines stay fully opaque until age 180, then fade; at age 190 fade is
                        // 0.5, squared to 0.25, giving alpha 63.
                        final double fade = MathHelper.clamp(new Object[]{(1.0 - age / 200.0) * 10.0, 0.0, 1.0});
                        int alpha = (int)(255.0 * (fade * fade));
                        if (chatOpen != 0) {
                           alpha = 255;
                        }
                        final int scaledAlpha = (int)(alpha * opacity);
                        // Counted before the alpha check, so nearly invisible lines still add to
                        // the scroll bar's drawn height.
                        ++drawnLines;
                        if (scaledAlpha <= 3) {
                           continue;
                        }
                        final int left = 0;
                        final int top = -lineIndex * 9;
                        // Background behind the line at half the text alpha, placed in the top
                        // byte of the colour.
                        drawRect(new Object[]{left, top - 9, left + width + 4, top, scaledAlpha / 2 << 24});
                        String text = weightedEntry.getItem(new Object[0]).getFormattedText(new Object[0]);
                        final String username = GameContext.getInstance(new Object[0]).getSession(new Object[0]).getName(new Object[0]);
                        ownName: {
                           // When the module is enabled with replacement on, the session name in
                           // the text is swapped for the profile name, tinted by the role colour
                           // and followed by a reset; only the drawn string changes, not the
                           // stored entry.
                           if (nameModule.isEnabled(new Object[0])) {
                              if (!text.contains(username) || !nameModule.isEnabled(new Object[0]) || !nameModule.isReplaceEnabled(new Object[0])) {
                                 break ownName;
                              }
                              final UserProfile profile = GameContext.getInstance(new Object[0]).getProfile(new Object[0]);
                              final String name = profile.getName(new Object[0]);
                              final ChatColor formatting = profile.getRole(new Object[0]).getColor(new Object[0]);
                              text = text.replace(username, formatting + name + ChatColor.RESET);
                              if (v) {
                                 break ownName;
                              }
                           }
                           if (chatModule.isEnabled(new Object[0])) {
                              // the chat module's state is queried but not acted on here
                           }
                        }
                        GlStateManager.enableBlend(new Object[0]);
                        final FontRenderer fontRenderer = this.game.fontRenderer;
                        // Text colour from the constant table with the line's fading alpha in the
                        // top byte.
                        fontRenderer.drawString(new Object[]{text, (float)left, (float)(top - 8), constant(3022, 2166532138916725854L) + (scaledAlpha << 24)});
                        GlStateManager.disableAlpha(new Object[0]);
                        GlStateManager.disableBlend(new Object[0]);
                     }
                  }
               }
               // With the chat closed, no scroll bar is drawn, so the matrix is popped here.
               if (chatOpen == 0) {
                  GlStateManager.popMatrix(new Object[0]);
                  return;
               }
               lineHeight = this.game.fontRenderer.lineHeight;
               // Moves left so the scroll bar sits just left of the text column.
               GlStateManager.translate(new Object[]{-3.0f, 0.0f, 0.0f});
               barTotal = totalLines * lineHeight;
               barLines = totalLines;
            }
            final int totalHeight = barTotal + barLines;
            final int drawnHeight = drawnLines * lineHeight + drawnLines;
            // With line height 9, 40 total lines, 10 drawn and scrollOffset 5: totalHeight 400,
            // drawnHeight 100, barOffset 12 and barLength 25.
            final int barOffset = this.scrollOffset * drawnHeight / totalLines;
            final int barLength = drawnHeight * drawnHeight / totalHeight;
            // No bar when every line fits in what is drawn.
            if (totalHeight != drawnHeight) {
               final int barAlpha;
               // The bar is brighter once the view is scrolled away from the newest line.
               if (barOffset > 0) {
                  barAlpha = 170;
               }
               else {
                  barAlpha = 96;
               }
               final int barColor;
               if (this.scrolling) {
                  barColor = constant(18750, 5619664495097939628L);
               }
               else {
                  barColor = constant(6455, 3963013827365066406L);
               }
               drawRect(new Object[]{0, -barOffset, 2, -barOffset - barLength, barColor + (barAlpha << 24)});
               drawRect(new Object[]{2, -barOffset, 1, -barOffset - barLength, constant(28680, 2126358240590741403L) + (barAlpha << 24)});
            }
            GlStateManager.popMatrix(new Object[0]);
         }
      }
   }

   /**
    * Clears the displayed lines, the stored messages and the sent history alike.
    */
   public void refreshScroll(final Object[] args) {
      this.chatLines.clear();
      this.trimmedLines.clear();
      this.messageHistory.clear();
   }

   /**
    * Id 0 adds the message without removing any earlier lines.
    */
   public void addMessage(final Object[] args) {
      final Component component = (Component)args[0];
      this.addMessageWithId(new Object[]{component, 0});
   }

   public void addMessageWithId(final Object... args) {
      final Component component = (Component)args[0];
      final int id = (Integer)args[1];
      // The tick stamp stored here is what drawChat later ages each line against.
      final int updateCounter = this.game.ingameGui.getTickCount(new Object[0]);
      this.addChatLine(new Object[]{component, id, updateCounter, false});
      ChatHud.LOGGER.info(LOG_PREFIX + component.getUnformattedText(new Object[0]));
   }

   private void addChatLine(final Object[] args) {
      final Component component = (Component)args[0];
      final int id = (Integer)args[1];
      final int updateCounter = (Integer)args[2];
      final boolean refresh = (Boolean)args[3];
      final boolean v = Environment.checkFlag();
      // A nonzero id replaces the earlier lines carrying the same id.
      if (id != 0) {
         this.removeLinesWithId(new Object[]{id});
      }
      final float scaledWidth = this.getChatWidth(new Object[0]) / this.getChatScale(new Object[0]);
      final int width = MathHelper.floor(new Object[]{scaledWidth});
      final FontRenderer fontRenderer = this.game.fontRenderer;
      // Wrap width is the chat width in unscaled units, for example 320 at scale 1.0 or 160 at
      // scale 2.0.
      final List lines = TextComponentUtils.splitLines(new Object[]{component, width, fontRenderer, false, false});
      final int chatOpen = this.isChatOpen(new Object[0]) ? 1 : 0;
      final Iterator iterator = lines.iterator();
      int lineCount = 0;
      boolean haveCount = false;
      while (iterator.hasNext()) {
         final Component line = (Component)iterator.next();
         if (!v) {
            lineCount = chatOpen;
            haveCount = true;
            break;
         }
         // While chat is open and scrolled up, each new line moves the view one line further, so
         // the same lines stay on screen.
         if (chatOpen != 0 && this.scrollOffset > 0) {
            this.scrolling = true;
            this.scroll(new Object[]{1});
         }
         // Inserting at the front makes the last wrapped piece index 0, which drawChat places
         // lowest.
         this.chatLines.add(0, new WeightedEntry(updateCounter, line, id));
      }
      if (!haveCount) {
         lineCount = this.chatLines.size();
      }
      // Drops the oldest lines from the end until 100 remain.
      while (lineCount > 100) {
         this.chatLines.remove(this.chatLines.size() - 1);
         if (!v) {
            return;
         }
         lineCount = this.chatLines.size();
      }
      // Replays from refreshChat pass true, so the message is not stored in trimmedLines a second
      // time.
      if (!refresh) {
         this.trimmedLines.add(0, new WeightedEntry(updateCounter, component, id));
         do {
            if (this.trimmedLines.size() <= 100) {
               return;
            }
            this.trimmedLines.remove(this.trimmedLines.size() - 1);
         } while (v);
      }
   }

   /**
    * Rebuilds chatLines from trimmedLines, for example after the width or scale settings change.
    */
   public void refreshChat(final Object[] args) {
      final boolean v = Environment.checkFlag();
      this.chatLines.clear();
      this.resetScroll(new Object[0]);
      // Walks from the oldest stored message to the newest, so each front insertion rebuilds the
      // same newest-first order.
      int index = this.trimmedLines.size() - 1;
      while (index >= 0) {
         final WeightedEntry weightedEntry = this.trimmedLines.get(index);
         final Component item = weightedEntry.getItem(new Object[0]);
         final int weight = weightedEntry.getWeight(new Object[0]);
         final int count = weightedEntry.getCount(new Object[0]);
         this.addChatLine(new Object[]{item, weight, count, true});
         --index;
         if (!v) {
            break;
         }
      }
   }

   /**
    * Returns the live list rather than a copy, so changes by callers affect addToHistory's
    * duplicate check.
    */
   public List<String> getMessageHistory(final Object... args) {
      return this.messageHistory;
   }

   public void addToHistory(final Object[] args) {
      final String message = (String)args[0];
      // Skips only an exact repeat of the last entry: "a","a" keeps one entry, but "a","b","a"
      // keeps three.
      if (this.messageHistory.isEmpty() || !this.messageHistory.get(this.messageHistory.size() - 1).equals(message)) {
         this.messageHistory.add(message);
      }
   }

   public void resetScroll(final Object... args) {
      this.scrollOffset = 0;
      this.scrolling = false;
   }

   /**
    * args[0] is the number of lines to move; positive scrolls toward older lines.
    */
   public void scroll(final Object... args) {
      final int amount = (Integer)args[0];
      this.scrollOffset += amount;
      final int size = this.chatLines.size();
      // With 5 lines and 20 visible the cap is -15, which the next check then raises to 0.
      if (this.scrollOffset > size - this.getVisibleLineCount(new Object[0])) {
         this.scrollOffset = size - this.getVisibleLineCount(new Object[0]);
      }
      if (this.scrollOffset <= 0) {
         this.scrollOffset = 0;
         this.scrolling = false;
      }
   }

   /**
    * Maps screen coordinates to the text part under the cursor, or returns null when chat is
    * closed or nothing is there.
    */
   public Component getChatComponentAt(final Object... args) {
      final int mouseX = (Integer)args[0];
      final int mouseY = (Integer)args[1];
      final boolean r = Environment.checkAltFlag();
      if (!this.isChatOpen(new Object[0])) {
         return null;
      }
      final int scaleFactor = new ScaleCalculator(this.game).getScale(new Object[0]);
      final float scale = this.getChatScale(new Object[0]);
      // Divides out the GUI scale factor, subtracts the chat's screen offset, then divides by the
      // chat scale.
      final int relativeX = mouseX / scaleFactor - 3;
      final int relativeY = mouseY / scaleFactor - 27;
      final int chatX = MathHelper.floor(new Object[]{relativeX / scale});
      final int chatY = MathHelper.floor(new Object[]{relativeY / scale});
      if (chatX >= 0 && chatY >= 0) {
         final int min = Math.min(this.getVisibleLineCount(new Object[0]), this.chatLines.size());
         final float scaledWidth = this.getChatWidth(new Object[0]) / this.getChatScale(new Object[0]);
         if (chatX <= MathHelper.floor(new Object[]{scaledWidth}) && chatY < this.game.fontRenderer.lineHeight * min + min) {
            // Rows count up from the bottom line, offset by the current scroll.
            final int lineIndex = chatY / this.game.fontRenderer.lineHeight + this.scrollOffset;
            if (lineIndex >= 0 && lineIndex < this.chatLines.size()) {
               final WeightedEntry weightedEntry = this.chatLines.get(lineIndex);
               int widthSum = 0;
               final Iterator iterator = weightedEntry.getItem(new Object[0]).iterator();
               // Adds up the widths of the NamedInfo parts and returns the first whose right edge
               // lies past the cursor.
               while (iterator.hasNext()) {
                  final Component component = (Component)iterator.next();
                  if (component instanceof NamedInfo) {
                     final FontRenderer fontRenderer = this.game.fontRenderer;
                     final String text = TextComponentUtils.formatText(new Object[]{((NamedInfo)component).getRawText(new Object[0]), false});
                     widthSum += fontRenderer.getStringWidth(new Object[]{text});
                     if (widthSum > chatX) {
                        return component;
                     }
                  }
                  if (r) {
                     break;
                  }
               }
            }
         }
      }
      return null;
   }

   /**
    * Chat counts as open only while the current screen is a CommandInputScreen; this turns off
    * fading, shows the scroll bar and selects the focused height.
    */
   public boolean isChatOpen(final Object[] args) {
      return this.game.currentScreen instanceof CommandInputScreen;
   }

   public void removeLinesWithId(final Object[] args) {
      final int id = (Integer)args[0];
      final boolean v = Environment.checkFlag();
      Iterator<WeightedEntry> iterator = this.chatLines.iterator();
      // Removes every display line carrying the id.
      while (iterator.hasNext()) {
         if (iterator.next().getWeight(new Object[0]) == id) {
            iterator.remove();
         }
         if (!v) {
            return;
         }
      }
      // only the first matching entry of the full history is removed
      iterator = this.trimmedLines.iterator();
      while (iterator.hasNext()) {
         if (iterator.next().getWeight(new Object[0]) == id) {
            iterator.remove();
            return;
         }
         if (!v) {
            return;
         }
      }
   }

   /**
    * Converts the chatWidth setting, a fraction, into pixels through computeWidth.
    */
   public int getChatWidth(final Object[] args) {
      final float width = this.game.settings.chatWidth;
      return computeWidth(new Object[]{width});
   }

   /**
    * Open chat uses the focused height setting, closed chat the unfocused one.
    */
   public int getChatHeight(final Object[] args) {
      final float height = this.isChatOpen(new Object[0]) ? this.game.settings.chatHeightFocused : this.game.settings.chatHeightUnfocused;
      return computeHeight(new Object[]{height});
   }

   public float getChatScale(final Object[] args) {
      return this.game.settings.chatScale;
   }

   /**
    * Maps 0..1 linearly onto 40..320 and floors: 0.5 gives 180.
    */
   public static int computeWidth(final Object[] args) {
      final float fraction = (Float)args[0];
      final int max = 320;
      final int min = 40;
      return MathHelper.floor(new Object[]{fraction * (max - min) + min});
   }

   /**
    * Maps 0..1 linearly onto 20..180 and floors: 0.5 gives 100.
    */
   public static int computeHeight(final Object[] args) {
      final float fraction = (Float)args[0];
      final int max = 180;
      final int min = 20;
      return MathHelper.floor(new Object[]{fraction * (max - min) + min});
   }

   /**
    * Nine pixels per line, so a height of 180 shows 20 lines and 100 shows 11.
    */
   public int getVisibleLineCount(final Object... args) {
      return this.getChatHeight(new Object[0]) / 9;
   }

   /**
    * Derives a table index from id and the low 15 bits of key, XORs the stored long with key once
    * and caches the result; the index must fall within the four slots.
    */
   private static int constant(final int id, final long key) {
      final int index = id ^ (int)(key & 0x7FFFL) ^ 0x4F91;
      if (CONSTANT_CACHE[index] == null) {
         CONSTANT_CACHE[index] = (int)(ENCODED_CONSTANTS[index] ^ key);
      }
      return CONSTANT_CACHE[index];
   }

   /**
    * The generic cast is erased, so any throwable leaves unchecked; the return type lets callers
    * write throw sneakyThrow(...) so the compiler knows the path ends.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T)thrown;
   }
}
