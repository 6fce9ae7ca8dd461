/*
 * Implements a single-line editable text box: key presses, clicks and paste edits go through
 * replaceSelection, deleteChars and the caret methods, which all end in setCaret and
 * setCaretAndScroll to clamp positions and keep the caret scrolled into view. Two indices,
 * selectionAnchor and caretPosition, bound the selection, and scrollOffset marks the first shown
 * character that draw or drawStripped render from with the FontRenderer. Text changes from
 * insertText, replaceSelection and deleteChars are first checked against inputFilter, and edits
 * from the last two are reported to the listener with the owner id. onTick must be called
 * regularly for the cursor to blink, and integer colors come from decodeConstant, which needs the
 * table built by the static initializer.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

/**
 * Takes primaryFlag, secondaryFlag and the drawRect used for the border and cursor from
 * ClientFlags.
 */
public class EditableText extends ClientFlags {
   /**
    * Passed to the listener together with the new text after each edit, so the receiver can tell
    * which box changed; getId also returns it.
    */
   private final int ownerId;
   private final FontRenderer renderer;
   /**
    * Left and top edges in screen pixels; public so the owner can move the box, and used for
    * hit-testing in handleClick and for all drawing.
    */
   public int originX;
   public int originY;
   private final int width;
   private final int height;
   private String text = "";
   // a plain working length of our own: the hidden default (0) refuses all input
   private int maxLength = 32;
   /**
    * Incremented by onTick and reset to 0 when focus is gained; draw shows the cursor while
    * blinkTicks / 6 is even, so ticks 0 to 5 show it and ticks 6 to 11 hide it.
    */
   private int blinkTicks;
   /**
    * When true, a border is drawn one pixel outside the box and the text is inset 4 pixels, which
    * is why getInnerWidth subtracts 8.
    */
   private boolean padded = true;
   /**
    * When true, each click sets focus to whether the click landed inside the box.
    */
   private boolean hoverTracking = true;
   private boolean focused;
   /**
    * When false, paste, cut, typing and the deletion keys are still consumed (handleKeyPress
    * returns true) but leave the text unchanged.
    */
   private boolean editable = true;
   /**
    * Index of the first character of text that is drawn; setCaretAndScroll keeps it in [0, text
    * length].
    */
   private int scrollOffset;
   /**
    * Index where the cursor is drawn and where deleteChars and deleteWord work; setCaret moves it
    * together with caretPosition, while setCaretAndScroll moves only caretPosition, so the two
    * differ only while a selection is open.
    */
   private int selectionAnchor;
   /**
    * Other end of the selection; getSelectedText and replaceSelection take the smaller and larger
    * of the two indices, so either one may come first.
    */
   private int caretPosition;
   /**
    * draw picks focusedColor when editable is true and unfocusedColor otherwise, whatever the
    * focus state.
    */
   private int focusedColor = decodeConstant(8850, 8252952350522857078L);
   private int unfocusedColor = decodeConstant(7451, 3626928908460452347L);
   private boolean visible = true;
   private ControlPager.ChangeListener listener;
   /**
    * Checked against the whole resulting text before insertText, replaceSelection or deleteChars
    * commits it; a rejected result leaves text and caret untouched.
    */
   private Predicate<String> inputFilter = Predicates.alwaysTrue();
   /**
    * Regular expression whose matches drawStripped removes before drawing; set once by the static
    * initializer.
    */
   private static final String stripPattern;
   /**
    * Longs that decodeConstant XORs with a seed; cache holds the resulting Integers at the same
    * indices and is null at an index until its first use.
    */
   private static final long[] keys;
   private static final Integer[] cache;

   // Decodes the strip pattern and the table of encoded integer constants.
   static {
      try {
         char[] chars = "".toCharArray();
         int length = chars.length;
         int index = 0;
         int limit = length;
         char[] source = chars;
         int key = 80;
         int state;
         // State 0 starts with a character step and state 1 with the bounds check, so each
         // character is processed exactly once before index reaches limit.
         if (length == 1) {
            state = 0;
         } else {
            state = 1;
         }

         decode:
         while (true) {
            if (state != 0) {
               // Once every character has been processed, the buffer becomes the interned strip
               // pattern and the integer table is built.
               if (limit <= index) {
                  String pattern = new String(source).intern();
                  stripPattern = pattern;
                  long seed = 2265969323740015637L;
                  long[] values = new long[9];
                  int slot = 0;
                  String data = "";
                  int dataLength = "".length();
                  int offset = 0;
                  // With no encoded data the tables are left empty, so decodeConstant returns 0
                  // for every lookup.
                  if (dataLength == 0) {
                     keys = new long[0];
                     cache = new Integer[0];
                     break decode;
                  }

                  readBlock:
                  while (true) {
                     // Each pass takes the next eight characters, turns them into bytes and stores
                     // one decoded long in the next slot of values.
                     int start = offset;
                     offset += 8;
                     byte[] bytes = data.substring(start, offset).getBytes("");
                     long[] target = values;
                     int targetSlot = slot;
                     slot++;
                     // Packs the eight bytes big-endian with bytes[0] highest; masking with 0xff
                     // stops sign extension, so a byte of -1 adds 0xff rather than all ones.
                     long packed = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                           | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                           | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                     int phase = -1;
                     while (true) {
                        // Every stored value is the packed block XORed with seed.
                        long value = packed ^ seed;
                        switch (phase) {
                           case 0:
                              target[targetSlot] = value;
                              // When the offset reaches the end of the data, the filled array
                              // becomes keys and a nine-slot cache is created to match it.
                              if (offset >= dataLength) {
                                 keys = values;
                                 cache = new Integer[9];
                                 break decode;
                              }
                              break;
                           default:
                              target[targetSlot] = value;
                              if (offset >= dataLength) {
                                 data = "";
                                 dataLength = "".length();
                                 offset = 0;
                                 break;
                              }
                              continue readBlock;
                        }
                        int nextStart = offset;
                        offset += 8;
                        byte[] nextBytes = data.substring(nextStart, offset).getBytes("");
                        target = values;
                        targetSlot = slot;
                        slot++;
                        packed = (nextBytes[0] & 0xffL) << 56 | (nextBytes[1] & 0xffL) << 48 | (nextBytes[2] & 0xffL) << 40
                              | (nextBytes[3] & 0xffL) << 32 | (nextBytes[4] & 0xffL) << 24
                              | (nextBytes[5] & 0xffL) << 16 | (nextBytes[6] & 0xffL) << 8 | nextBytes[7] & 0xffL;
                        phase = 0;
                     }
                  }
               }
               state = 0;
               continue;
            }
            // Each character is XORed in place with key ^ salt, with the salt chosen by index % 7,
            // and index advances; because key is nonzero the inner loop handles one character and
            // then returns to the bounds check.
            int mask = key;
            char[] buffer = source;
            int position = index;
            while (true) {
               char current = buffer[position];
               int salt;
               switch (index % 7) {
                  case 0:
                     salt = 76;
                     break;
                  case 1:
                     salt = 104;
                     break;
                  case 2:
                     salt = 8;
                     break;
                  case 3:
                     salt = 95;
                     break;
                  case 4:
                     salt = 7;
                     break;
                  case 5:
                     salt = 85;
                     break;
                  default:
                     salt = 102;
                     break;
               }
               buffer[position] = (char) (current ^ (mask ^ salt));
               index++;
               if (key != 0) {
                  state = 1;
                  break;
               }
               mask = key;
               buffer = source;
               position = key;
            }
         }
      } catch (Throwable thrown) {
         // Any failure is rethrown unchanged through sneakyThrow, which aborts class
         // initialization.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Stores geometry only: text starts empty and caret and scroll start at 0; with a null renderer
    * setCaretAndScroll skips scrolling.
    */
   public EditableText(int ownerId, FontRenderer renderer, int x, int y, int width, int height) {
      this.ownerId = ownerId;
      this.renderer = renderer;
      this.originX = x;
      this.originY = y;
      this.width = width;
      this.height = height;
   }

   /**
    * Takes the listener from args[0]; with a null listener no changes are reported, since each
    * caller checks for null first.
    */
   public void setListener(Object[] args) {
      this.listener = (ControlPager.ChangeListener)args[0];
   }

   /**
    * Advances the blink counter that draw reads; call it once per tick.
    */
   public void onTick(Object[] args) {
      ++this.blinkTicks;
   }

   /**
    * Replaces the whole text. The filter sees the full untrimmed value, then the text is cut to
    * maxLength unless primaryFlag() is true, so a 40-character value with maxLength 32 keeps its
    * first 32 characters. The caret collapses at the end and the listener is not called.
    */
   public void insertText(Object[] args) {
      String value = (String)args[0];
      boolean keepFull = primaryFlag();
      if (this.inputFilter.apply(value)) {
         if (value.length() > this.maxLength) {
            this.text = value.substring(0, this.maxLength);
            if (keepFull) {
               this.text = value;
            }
         } else {
            this.text = value;
         }

         this.moveToEnd(new Object[0]);
      }

   }

   public String getText(Object... args) {
      return this.text;
   }

   /**
    * Orders the two indices so the substring works from whichever end the selection was started;
    * the result is empty when they are equal.
    */
   public String getSelectedText(Object[] args) {
      int start = this.selectionAnchor < this.caretPosition ? this.selectionAnchor : this.caretPosition;
      int end = this.selectionAnchor < this.caretPosition ? this.caretPosition : this.selectionAnchor;
      return this.text.substring(start, end);
   }

   public void setInputFilter(Object[] args) {
      Predicate filter = (Predicate)args[0];
      this.inputFilter = filter;
   }

   /**
    * Builds the new text as the prefix before the selection, then the filtered input, then the
    * suffix after it; only characters kept by ForbiddenChars.filterAllowedChars are inserted.
    */
   public void replaceSelection(Object[] args) {
      String input = (String)args[0];
      boolean flag = secondaryFlag();
      String result = "";
      boolean stopAtLimit = flag;
      String filtered = ForbiddenChars.filterAllowedChars(new Object[]{input});
      int start = this.selectionAnchor < this.caretPosition ? this.selectionAnchor : this.caretPosition;
      int end = this.selectionAnchor < this.caretPosition ? this.caretPosition : this.selectionAnchor;
      // room adds back the selected length because that text will be replaced: maxLength 32, text
      // length 30 and selection 2..5 give 32 - 30 + 3 = 5.
      int room = this.maxLength - this.text.length() - (start - end);
      int inserted = 0;
      if (this.text.length() > 0) {
         result = result + this.text.substring(0, start);
      }

      // Input that fits is inserted whole; when it does not fit, only the first room characters go
      // in while stopAtLimit is true.
      if (room < filtered.length()) {
         result = result + filtered.substring(0, room);
         inserted = room;
         if (!stopAtLimit) {
            result = result + filtered;
            inserted = filtered.length();
         }
      } else {
         result = result + filtered;
         inserted = filtered.length();
      }

      // The suffix starts at end, so the selected characters are dropped.
      if (this.text.length() > 0 && end < this.text.length()) {
         result = result + this.text.substring(end);
      }

      if (this.inputFilter.apply(result)) {
         this.text = result;
         // shift puts the caret just after the inserted text: start 2, caretPosition 5 and 3
         // inserted give shift 0 and caret 5 = 2 + 3; moveCaretBy then collapses the selection
         // there.
         int shift = start - this.caretPosition + inserted;
         this.moveCaretBy(new Object[]{shift});
         if (this.listener != null) {
            this.listener.onPageTurn(new Object[]{this.ownerId, this.text});
         }
      }

   }

   /**
    * Deletes from selectionAnchor to the position count words away; a nonempty selection is
    * removed first, and when secondaryFlag() is true that removal alone ends the call.
    */
   public void deleteWord(Object[] args) {
      int count = (Integer)args[0];
      boolean flag = secondaryFlag();
      if (this.text.length() != 0) {
         if (this.caretPosition != this.selectionAnchor) {
            this.replaceSelection(new Object[]{""});
            if (flag) {
               return;
            }
         }

         // The difference is negative for backward counts, so deleteChars removes text before the
         // caret: caret 7 in "foo bar" with count -1 gives 4 - 7 = -3.
         int amount = this.wordOffset(new Object[]{count}) - this.selectionAnchor;
         this.deleteChars(new Object[]{amount});
      }

   }

   /**
    * Removes |amount| characters before (negative) or after (positive) selectionAnchor, after
    * clearing any selection as deleteWord does; does nothing on empty text.
    */
   public void deleteChars(Object... args) {
      int amount = (Integer)args[0];
      boolean flag = secondaryFlag();
      if (this.text.length() != 0) {
         if (this.caretPosition != this.selectionAnchor) {
            this.replaceSelection(new Object[]{""});
            if (flag) {
               return;
            }
         }

         boolean backwards = amount < 0;
         // For "hello" with anchor 3 and amount -1 the range is 2..3 and the result is "helo"; a
         // start below 0 adds no prefix, and an end past the text adds no suffix.
         int start = backwards ? this.selectionAnchor + amount : this.selectionAnchor;
         int end = backwards ? this.selectionAnchor : this.selectionAnchor + amount;
         String result = "";
         if (start >= 0) {
            result = this.text.substring(0, start);
         }

         if (end < this.text.length()) {
            result = result + this.text.substring(end);
         }

         if (this.inputFilter.apply(result)) {
            this.text = result;
            // Only a backward deletion moves the caret, by amount, because the characters before
            // it are gone; a forward deletion leaves it in place.
            if (backwards) {
               this.moveCaretBy(new Object[]{amount});
            }

            if (this.listener != null) {
               this.listener.onPageTurn(new Object[]{this.ownerId, this.text});
            }
         }
      }

   }

   public int getId(Object[] args) {
      return this.ownerId;
   }

   /**
    * Counts words from getCaret, which is selectionAnchor, skipping spaces.
    */
   public int wordOffset(Object[] args) {
      int count = (Integer)args[0];
      int caret = this.getCaret(new Object[0]);
      return this.wordOffsetFrom(new Object[]{count, caret});
   }

   /**
    * Works like wordOffset but starts from a given position; the shift-selection keys use it to
    * start at caretPosition.
    */
   public int wordOffsetFrom(Object[] args) {
      int count = (Integer)args[0];
      int from = (Integer)args[1];
      return this.findWordEnd(new Object[]{count, from, true});
   }

   // Moves |count| words forward (count > 0) or backward (count < 0) from the given position.
   public int findWordEnd(Object... args) {
      int count = (Integer)args[0];
      int from = (Integer)args[1];
      boolean skipSpaces = (Boolean)args[2];
      boolean flag = primaryFlag();
      int position = from;
      boolean earlyExit = flag;
      boolean backwards = count < 0;
      int steps = Math.abs(count);

      for(int step = 0; step < steps; ++step) {
         // When primaryFlag() is true the first step returns 1 going backward or 0 going forward
         // instead of searching; with count 0 the loop never runs and from is returned.
         if (earlyExit) {
            return backwards ? 1 : 0;
         }

         // Going forward, the position jumps to the next space, or to the end of the text when
         // none is left, and then past a run of spaces. In "foo bar" both 0 and 3 give 4, because
         // from 3 indexOf finds the space at 3 itself.
         if (!backwards) {
            int length = this.text.length();
            position = this.text.indexOf(32, position);
            if (position == -1) {
               position = length;
            } else {
               while (skipSpaces && position < length && this.text.charAt(position) == ' ') {
                  ++position;
               }
            }
         } else {
            // Going backward, the position first steps back over spaces and then over the word
            // before them, ending at its first character; from 7 in "foo bar" this gives 4.
            while (skipSpaces && position > 0 && this.text.charAt(position - 1) == ' ') {
               --position;
            }

            while (position > 0 && this.text.charAt(position - 1) != ' ') {
               --position;
            }
         }
      }

      return position;
   }

   /**
    * The move is relative to caretPosition, not selectionAnchor, and the result goes through
    * setCaret, so any selection collapses.
    */
   public void moveCaretBy(Object[] args) {
      int amount = (Integer)args[0];
      int target = this.caretPosition + amount;
      this.setCaret(new Object[]{target});
   }

   /**
    * Clamps the index into [0, text length] through MathHelper2.clamp, then passes the same value
    * to setCaretAndScroll so both ends of the selection meet there.
    */
   public void setCaret(Object[] args) {
      this.selectionAnchor = (Integer)args[0];
      int length = this.text.length();
      this.selectionAnchor = MathHelper2.clamp(new Object[]{this.selectionAnchor, 0, length});
      int position = this.selectionAnchor;
      this.setCaretAndScroll(new Object[]{position});
   }

   public void moveToStart(Object[] args) {
      this.setCaret(new Object[]{0});
   }

   public void moveToEnd(Object[] args) {
      int length = this.text.length();
      this.setCaret(new Object[]{length});
   }

   /**
    * Returns false when unfocused, or for a key that is neither handled nor an allowed character,
    * so the caller can pass it on; every other path returns true, even when editable is false.
    */
   public boolean handleKeyPress(Object[] args) {
      int typedChar = (Integer)args[0];
      int keyCode = (Integer)args[1];
      boolean flag = secondaryFlag();
      if (!this.focused) {
         return false;
      } else if (Screen2.isSelectAllKey(new Object[]{keyCode})) {
         // Select-all puts selectionAnchor at the end and caretPosition back at 0, which selects
         // the whole text.
         this.moveToEnd(new Object[0]);
         this.setCaretAndScroll(new Object[]{0});
         return true;
      } else if (Screen2.isCopyKey(new Object[]{keyCode})) {
         String selected = this.getSelectedText(new Object[0]);
         Screen2.setClipboard(new Object[]{selected});
         return true;
      } else if (Screen2.isPasteKey(new Object[]{keyCode})) {
         if (this.editable) {
            String pasted = Screen2.getClipboard(new Object[0]);
            this.replaceSelection(new Object[]{pasted});
         }

         return true;
      } else if (Screen2.isCutKey(new Object[]{keyCode})) {
         String selected = this.getSelectedText(new Object[0]);
         Screen2.setClipboard(new Object[]{selected});
         if (this.editable) {
            this.replaceSelection(new Object[]{""});
         }

         return true;
      } else {
         String typed;
         switch (keyCode) {
            // Key code 14 deletes backward, one word when ctrl is down and otherwise one
            // character.
            case 14:
               if (Screen2.isCtrlDown(new Object[0])) {
                  if (!this.editable) {
                     return true;
                  }

                  this.deleteWord(new Object[]{-1});
                  if (flag) {
                     return true;
                  }
               }

               if (this.editable) {
                  this.deleteChars(new Object[]{-1});
               }

               return true;
            // Key code 199 moves to index 0; with shift held only caretPosition moves, which
            // extends the selection to the start.
            case 199:
               if (Screen2.isShiftDown(new Object[0])) {
                  this.setCaretAndScroll(new Object[]{0});
                  if (flag) {
                     return true;
                  }
               }

               this.moveToStart(new Object[0]);
               return true;
            // Key codes 203 and 205 move one character left or right, or one word with ctrl. With
            // shift held, setCaretAndScroll moves only caretPosition, so the selection grows or
            // shrinks, and when secondaryFlag() is true each branch returns right after its move.
            case 203:
               if (Screen2.isShiftDown(new Object[0])) {
                  if (Screen2.isCtrlDown(new Object[0])) {
                     int caret = this.getCaretPosition(new Object[0]);
                     int wordTarget = this.wordOffsetFrom(new Object[]{-1, caret});
                     this.setCaretAndScroll(new Object[]{wordTarget});
                     if (flag) {
                        return true;
                     }
                  }

                  int charTarget = this.getCaretPosition(new Object[0]) - 1;
                  this.setCaretAndScroll(new Object[]{charTarget});
                  if (flag) {
                     return true;
                  }
               }

               if (Screen2.isCtrlDown(new Object[0])) {
                  int wordTarget = this.wordOffset(new Object[]{-1});
                  this.setCaret(new Object[]{wordTarget});
                  if (flag) {
                     return true;
                  }
               }

               this.moveCaretBy(new Object[]{-1});
               return true;
            case 205:
               if (Screen2.isShiftDown(new Object[0])) {
                  if (Screen2.isCtrlDown(new Object[0])) {
                     int caret = this.getCaretPosition(new Object[0]);
                     int wordTarget = this.wordOffsetFrom(new Object[]{1, caret});
                     this.setCaretAndScroll(new Object[]{wordTarget});
                     if (flag) {
                        return true;
                     }
                  }

                  int charTarget = this.getCaretPosition(new Object[0]) + 1;
                  this.setCaretAndScroll(new Object[]{charTarget});
                  if (flag) {
                     return true;
                  }
               }

               if (Screen2.isCtrlDown(new Object[0])) {
                  int wordTarget = this.wordOffset(new Object[]{1});
                  this.setCaret(new Object[]{wordTarget});
                  if (flag) {
                     return true;
                  }
               }

               this.moveCaretBy(new Object[]{1});
               return true;
            // Key code 207 does what 199 does, but toward the end of the text.
            case 207:
               if (Screen2.isShiftDown(new Object[0])) {
                  int length = this.text.length();
                  this.setCaretAndScroll(new Object[]{length});
                  if (flag) {
                     return true;
                  }
               }

               this.moveToEnd(new Object[0]);
               return true;
            // Key code 211 deletes forward, one word when ctrl is down and otherwise one
            // character, mirroring 14.
            case 211:
               if (Screen2.isCtrlDown(new Object[0])) {
                  if (!this.editable) {
                     return true;
                  }

                  this.deleteWord(new Object[]{1});
                  if (flag) {
                     return true;
                  }
               }

               if (this.editable) {
                  this.deleteChars(new Object[]{1});
               }

               return true;
            default:
               // Any other key types its character if ForbiddenChars allows it, going through
               // replaceSelection so the character overwrites a selection.
               if (ForbiddenChars.isAllowedChar(new Object[]{typedChar})) {
                  if (this.editable) {
                     typed = Character.toString((char)typedChar);
                     this.replaceSelection(new Object[]{typed});
                  }

                  return true;
               } else {
                  return false;
               }
         }
      }
   }

   public void handleClick(Object[] args) {
      int mouseX = (Integer)args[0];
      int mouseY = (Integer)args[1];
      int button = (Integer)args[2];
      // The hit test uses half-open bounds, so a click at originX + width counts as outside.
      boolean inside = mouseX >= this.originX && mouseX < this.originX + this.width && mouseY >= this.originY && mouseY < this.originY + this.height;
      if (this.hoverTracking) {
         this.setFocused(new Object[]{inside});
      }

      // Only a left click (button 0) inside a focused box moves the caret.
      if (this.focused && inside && button == 0) {
         int offsetX = mouseX - this.originX;
         if (this.padded) {
            offsetX -= 4;
         }

         // Counts how many visible characters fit left of the click: with scrollOffset 5 and three
         // characters fitting, the caret goes to 8.
         String visibleText = this.renderer.trimToWidth(new Object[]{this.text.substring(this.scrollOffset), this.getInnerWidth(new Object[0])});
         int position = this.renderer.trimToWidth(new Object[]{visibleText, offsetX}).length() + this.scrollOffset;
         this.setCaret(new Object[]{position});
      }

   }

   /**
    * Draws the border, the text split at the caret, the cursor and an inverted selection
    * rectangle, all measured from scrollOffset.
    */
   public void draw(Object... args) {
      boolean flag = primaryFlag();
      if (this.isVisible(new Object[0])) {
         if (this.isPadded(new Object[0])) {
            int outerLeft = this.originX - 1;
            int outerTop = this.originY - 1;
            int outerRight = this.originX + this.width + 1;
            int outerBottom = this.originY + this.height + 1;
            drawRect(new Object[]{outerLeft, outerTop, outerRight, outerBottom, decodeConstant(6199, 3677960406274141397L)});
            int innerLeft = this.originX;
            int innerTop = this.originY;
            int innerRight = this.originX + this.width;
            int innerBottom = this.originY + this.height;
            drawRect(new Object[]{innerLeft, innerTop, innerRight, innerBottom, decodeConstant(22647, 2935372384093908114L)});
         }

         int color = this.editable ? this.focusedColor : this.unfocusedColor;
         // Both indices become offsets into the visible substring; they can be negative, or past
         // its end, when the caret or selection end is scrolled out of view.
         int caret = this.selectionAnchor - this.scrollOffset;
         int selectionEnd = this.caretPosition - this.scrollOffset;
         String visibleText = this.renderer.trimToWidth(new Object[]{this.text.substring(this.scrollOffset), this.getInnerWidth(new Object[0])});
         boolean caretInView = caret >= 0 && caret <= visibleText.length();
         // The cursor blinks only while the box is focused and the caret lies inside the visible
         // span.
         boolean showCursor = this.focused && this.blinkTicks / 6 % 2 == 0 && caretInView;
         int textX = this.padded ? this.originX + 4 : this.originX;
         // Centers 8-pixel-high text vertically: a height of 20 gives originY + 6.
         int textY = this.padded ? this.originY + (this.height - 8) / 2 : this.originY;
         int endX = textX;
         if (selectionEnd > visibleText.length()) {
            selectionEnd = visibleText.length();
         }

         if (visibleText.length() > 0) {
            String beforeCaret = caretInView ? visibleText.substring(0, caret) : visibleText;
            // drawStringWithShadow returns the x just after the drawn text, where the rest of the
            // line and the cursor continue.
            endX = this.renderer.drawStringWithShadow(new Object[]{beforeCaret, (float)textX, (float)textY, color});
         }

         // caretInside is false only when the caret is at the end of a text still shorter than
         // maxLength; then no bar is drawn and the rest of the text is not shifted.
         boolean caretInside = !(this.selectionAnchor >= this.text.length() && this.text.length() < this.getMaxLength(new Object[0]));
         int cursorX = endX;
         cursorPlacement: {
            if (!caretInView) {
               // A caret out of view pins the cursor to the right edge when it lies beyond the
               // view, and to the left edge otherwise.
               cursorX = caret > 0 ? textX + this.width : textX;
               if (!flag) {
                  break cursorPlacement;
               }
            }

            // With a bar cursor, the rest of the text moves left one pixel so the one-pixel bar
            // sits between characters.
            if (caretInside) {
               cursorX = endX - 1;
               --endX;
            }
         }

         if (visibleText.length() > 0 && caretInView && caret < visibleText.length()) {
            this.renderer.drawStringWithShadow(new Object[]{visibleText.substring(caret), (float)endX, (float)textY, color});
         }

         cursor: {
            if (showCursor) {
               if (caretInside) {
                  int cursorTop = textY - 1;
                  int cursorRight = cursorX + 1;
                  int cursorBottom = textY + 1 + this.renderer.lineHeight;
                  ClientFlags.drawRect(new Object[]{cursorX, cursorTop, cursorRight, cursorBottom, decodeConstant(8089, 1144663950487448433L)});
                  if (!flag) {
                     break cursor;
                  }
               }

               this.renderer.drawStringWithShadow(new Object[]{"", (float)cursorX, (float)textY, color});
            }
         }

         // The selection runs from cursorX to the x just left of character selectionEnd, which was
         // clamped to the visible text, so drawSelectionRect may get the coordinates in either
         // order.
         if (selectionEnd != caret) {
            int selectionX = textX + this.renderer.getStringWidth(new Object[]{visibleText.substring(0, selectionEnd)});
            int selectionTop = textY - 1;
            int selectionRight = selectionX - 1;
            int selectionBottom = textY + 1 + this.renderer.lineHeight;
            this.drawSelectionRect(new Object[]{cursorX, selectionTop, selectionRight, selectionBottom});
         }

      }
   }

   /**
    * Orders each coordinate pair so that x1 >= x2 and y1 >= y2, clips both x values, then draws
    * one quad with a color logic op so the selection shows over the text; texturing is off for the
    * quad and turned back on afterwards.
    */
   private void drawSelectionRect(Object[] args) {
      int x1 = (Integer)args[0];
      int y1 = (Integer)args[1];
      int x2 = (Integer)args[2];
      int y2 = (Integer)args[3];
      if (x1 < x2) {
         int swapX = x1;
         x1 = x2;
         x2 = swapX;
      }

      if (y1 < y2) {
         int swapY = y1;
         y1 = y2;
         y2 = swapY;
      }

      // Only the right edge is clipped, so a selection reaching past the box ends at originX +
      // width.
      if (x2 > this.originX + this.width) {
         x2 = this.originX + this.width;
      }

      if (x1 > this.originX + this.width) {
         x1 = this.originX + this.width;
      }

      RenderState renderState = RenderState.getInstance(new Object[0]);
      BufferBuilder buffer = renderState.getStack(new Object[0]);
      GlStates.color(new Object[]{0.0F, 0.0F, 255.0F, 255.0F});
      GlStates.disableTexture(new Object[0]);
      GlStates.enableColorLogic(new Object[0]);
      GlStates.colorLogicOp(new Object[]{5387});
      BlendMode format = RenderConstants.POSITION;
      buffer.begin(new Object[]{7, format});
      // The four corners are given in order around the rectangle, starting at (x1, y2).
      buffer.pos(new Object[]{(double)x1, (double)y2, 0.0D}).endVertex(new Object[0]);
      buffer.pos(new Object[]{(double)x2, (double)y2, 0.0D}).endVertex(new Object[0]);
      buffer.pos(new Object[]{(double)x2, (double)y1, 0.0D}).endVertex(new Object[0]);
      buffer.pos(new Object[]{(double)x1, (double)y1, 0.0D}).endVertex(new Object[0]);
      renderState.flush(new Object[0]);
      GlStates.disableColorLogic(new Object[0]);
      GlStates.enableTexture(new Object[0]);
   }

   /**
    * Cuts the existing text to the new limit without consulting inputFilter or notifying the
    * listener; the caret fields are left as they are.
    */
   public void setMaxLength(Object... args) {
      int limit = (Integer)args[0];
      this.maxLength = limit;
      if (this.text.length() > limit) {
         this.text = this.text.substring(0, limit);
      }

   }

   public int getMaxLength(Object[] args) {
      return this.maxLength;
   }

   /**
    * Returns selectionAnchor, the cursor index, which differs from getCaretPosition while a
    * selection is open.
    */
   public int getCaret(Object... args) {
      return this.selectionAnchor;
   }

   public boolean isPadded(Object[] args) {
      return this.padded;
   }

   public void setPadded(Object[] args) {
      this.padded = (Boolean)args[0];
   }

   public void setFocusedColor(Object[] args) {
      this.focusedColor = (Integer)args[0];
   }

   public void setUnfocusedColor(Object[] args) {
      this.unfocusedColor = (Integer)args[0];
   }

   /**
    * blinkTicks is reset only when focus changes from off to on, so the cursor starts in its
    * visible phase.
    */
   public void setFocused(Object... args) {
      boolean focus = (Boolean)args[0];
      if (focus && !this.focused) {
         this.blinkTicks = 0;
      }

      this.focused = focus;
   }

   public boolean isFocused(Object[] args) {
      return this.focused;
   }

   public void setEditable(Object[] args) {
      this.editable = (Boolean)args[0];
   }

   public int getCaretPosition(Object[] args) {
      return this.caretPosition;
   }

   /**
    * Subtracts 4 pixels of inset on each side when padded, so a width of 200 leaves 192.
    */
   public int getInnerWidth(Object[] args) {
      return this.isPadded(new Object[0]) ? this.width - 8 : this.width;
   }

   // Sets the caret and keeps it inside the visible part of the text.
   public void setCaretAndScroll(Object[] args) {
      int position = (Integer)args[0];
      boolean flag = primaryFlag();
      int length = this.text.length();
      boolean alwaysCheck = flag;
      // The position is clamped into [0, text length] before it is stored, so callers may pass -1
      // or length + 1.
      if (position > length) {
         position = length;
      }

      if (position < 0) {
         position = 0;
      }

      this.caretPosition = position;
      // Scrolling needs the renderer; without one only caretPosition changes.
      if (this.renderer != null) {
         if (this.scrollOffset > length) {
            this.scrollOffset = length;
         }

         int innerWidth = this.getInnerWidth(new Object[0]);
         String visibleText = this.renderer.trimToWidth(new Object[]{this.text.substring(this.scrollOffset), innerWidth});
         // visibleEnd is one past the last character that fits, counted as a text index.
         int visibleEnd = visibleText.length() + this.scrollOffset;
         // When the caret sits at the first shown character, scrollOffset is pulled back by the
         // length that trimToWidthDirectional returns for the whole text; the final clamp keeps it
         // at 0 or above.
         if (position == this.scrollOffset) {
            this.scrollOffset -= this.renderer.trimToWidthDirectional(new Object[]{this.text, innerWidth, true}).length();
         }

         scroll: {
            // A caret past the view scrolls forward by the overflow: scrollOffset 0 with 20
            // characters fitting and position 25 gives scrollOffset 5. The block ends there unless
            // primaryFlag() is true.
            if (position > visibleEnd) {
               this.scrollOffset += position - visibleEnd;
               if (!alwaysCheck) {
                  break scroll;
               }
            }

            // A caret at or before the first shown character becomes the new scrollOffset.
            if (position <= this.scrollOffset) {
               this.scrollOffset -= this.scrollOffset - position;
            }
         }

         this.scrollOffset = MathHelper2.clamp(new Object[]{this.scrollOffset, 0, length});
      }

   }

   /**
    * Uses the same layout as draw but removes stripPattern matches from the text before trimming,
    * while the caret and selection indices still count characters of the unstripped text.
    */
   public void drawStripped(Object[] args) {
      boolean flag = secondaryFlag();
      if (this.isVisible(new Object[0])) {
         if (this.isPadded(new Object[0])) {
            int outerLeft = this.originX - 1;
            int outerTop = this.originY - 1;
            int outerRight = this.originX + this.width + 1;
            int outerBottom = this.originY + this.height + 1;
            drawRect(new Object[]{outerLeft, outerTop, outerRight, outerBottom, decodeConstant(32651, 5129260110864845676L)});
            int innerLeft = this.originX;
            int innerTop = this.originY;
            int innerRight = this.originX + this.width;
            int innerBottom = this.originY + this.height;
            drawRect(new Object[]{innerLeft, innerTop, innerRight, innerBottom, decodeConstant(5641, 5452783173765128936L)});
         }

         int color = this.editable ? this.focusedColor : this.unfocusedColor;
         int caret = this.selectionAnchor - this.scrollOffset;
         int selectionEnd = this.caretPosition - this.scrollOffset;
         String stripped = this.text.replaceAll(stripPattern, "");
         String visibleText = this.renderer.trimToWidth(new Object[]{stripped.substring(this.scrollOffset), this.getInnerWidth(new Object[0])});
         boolean caretInView = caret >= 0 && caret <= visibleText.length();
         boolean showCursor = this.focused && this.blinkTicks / 6 % 2 == 0 && caretInView;
         int textX = this.padded ? this.originX + 4 : this.originX;
         int textY = this.padded ? this.originY + (this.height - 8) / 2 : this.originY;
         int endX = textX;
         if (selectionEnd > visibleText.length()) {
            selectionEnd = visibleText.length();
         }

         if (visibleText.length() > 0) {
            String beforeCaret = caretInView ? visibleText.substring(0, caret) : visibleText;
            endX = this.renderer.drawStringWithShadow(new Object[]{beforeCaret, (float)textX, (float)textY, color});
         }

         boolean caretInside = !(this.selectionAnchor >= this.text.length() && this.text.length() < this.getMaxLength(new Object[0]));
         int cursorX = endX;
         // Here the labeled blocks end early when secondaryFlag() is true, whereas in draw they
         // end when primaryFlag() is false.
         cursorPlacement: {
            if (!caretInView) {
               cursorX = caret > 0 ? textX + this.width : textX;
               if (flag) {
                  break cursorPlacement;
               }
            }

            if (caretInside) {
               cursorX = endX - 1;
               --endX;
            }
         }

         if (visibleText.length() > 0 && caretInView && caret < visibleText.length()) {
            this.renderer.drawStringWithShadow(new Object[]{visibleText.substring(caret), (float)endX, (float)textY, color});
         }

         cursor: {
            if (showCursor) {
               if (caretInside) {
                  int cursorTop = textY - 1;
                  int cursorRight = cursorX + 1;
                  int cursorBottom = textY + 1 + this.renderer.lineHeight;
                  ClientFlags.drawRect(new Object[]{cursorX, cursorTop, cursorRight, cursorBottom, decodeConstant(24915, 1374265050249369008L)});
                  if (flag) {
                     break cursor;
                  }
               }

               this.renderer.drawStringWithShadow(new Object[]{"", (float)cursorX, (float)textY, color});
            }
         }

         if (selectionEnd != caret) {
            int selectionWidth = this.renderer.getStringWidth(new Object[]{visibleText.substring(0, selectionEnd)});
            int selectionX = textX + selectionWidth;
            int selectionTop = textY - 1;
            int selectionRight = selectionX - 1;
            int selectionBottom = textY + 1 + this.renderer.lineHeight;
            this.drawSelectionRect(new Object[]{cursorX, selectionTop, selectionRight, selectionBottom});
         }

      }
   }

   /**
    * When turned off, handleClick no longer changes focus, so focus stays as set through
    * setFocused.
    */
   public void setHoverTracking(Object... args) {
      this.hoverTracking = (Boolean)args[0];
   }

   public boolean isVisible(Object[] args) {
      return this.visible;
   }

   public void setVisible(Object[] args) {
      this.visible = (Boolean)args[0];
   }

   // Decodes an encoded integer constant from the key table, caching the result.
   private static int decodeConstant(int salt, long seed) {
      // Derives the table index from salt and the low 15 bits of seed; any index past the end of
      // the table yields 0.
      int index = salt ^ (int) (seed & 0x7FFF) ^ 29920;
      if (index >= keys.length) {
         return 0;
      }
      // Each index is decoded once, on first use: the XOR result is cut to its low 32 bits and
      // boxed into cache, so later calls with that index return the stored value even when the
      // seed differs.
      if (cache[index] == null) {
         cache[index] = (int) (keys[index] ^ seed);
      }
      return cache[index];
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates unwrapped; the
      // RuntimeException return type only lets callers write throw sneakyThrow(t).
      throw (T) thrown;
   }
}
