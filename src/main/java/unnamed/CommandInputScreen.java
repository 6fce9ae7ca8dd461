package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class CommandInputScreen extends Screen2 {
   private static final Logger LOGGER = LogManager.getLogger();
   private String savedText = "";
   private int selectedIndex = -1;
   private boolean suggesting;
   private boolean hasSuggestions;
   private int suggestionIndex;
   private List<String> suggestions = Lists.newArrayList();
   protected EditableText textField;
   private String initialText = "";
   private static final String[] STRING_DATA;
   private static final String[] STRING_CACHE;

   static {
      // Unpacks the encoded string table: each chunk is length-prefixed and xor-masked.
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '\u0002';
      int offset = -1;
      while (true) {
         offset++;
         if (offset >= packedLength) {
            break;
         }
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int index = 0;
         do {
            int key;
            switch (index % 7) {
               case 0: key = 73; break;
               case 1: key = 35; break;
               case 2: key = 24; break;
               case 3: key = 6; break;
               case 4: key = 99; break;
               case 5: key = 94; break;
               default: key = 73; break;
            }
            chars[index] = (char)(chars[index] ^ (126 ^ key));
            index++;
         } while (index < chars.length);

         decoded[count++] = new String(chars).intern();
         if ((offset += chunkLength) >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(offset);
      }

      STRING_DATA = decoded;
      STRING_CACHE = new String[2];
   }

   public CommandInputScreen() {
   }

   public CommandInputScreen(String text) {
      this.initialText = text;
   }

   @Override
   public void initGui(Object... args) {
      Keyboard.enableRepeatEvents(true);
      this.selectedIndex = this.game.ingameGui.getChatHud().getMessageHistory().size();
      this.textField = new EditableText(0, this.fontRenderer, 4, this.height - 12, this.width - 4, 12);
      this.textField.setMaxLength(100);
      this.textField.setPadded(new Object[]{false});
      this.textField.setFocused(true);
      this.textField.insertText(new Object[]{this.initialText});
      this.textField.setHoverTracking(false);
      this.buttons.add(new Button(0, this.width / 2 - 100, this.height - 80, 200, 20, decryptString(-10002, -28329)));
   }

   @Override
   public void onGuiClosed(Object... args) {
      Keyboard.enableRepeatEvents(false);
      this.game.ingameGui.getChatHud().resetScroll();
   }

   @Override
   public void updateScreen(Object... args) {
      this.textField.onTick(new Object[0]);
   }

   @Override
   protected void keyTyped(Object... args) throws IOException {
      int typedChar = (int)args[0];
      int key = (int)args[1];
      boolean flowFlag = Environment.isPrimaryFlag();
      this.hasSuggestions = false;
      // 15 = tab
      if (key == 15) {
         this.autocomplete();
         if (!flowFlag) {
            this.suggesting = false;
         }
      } else {
         this.suggesting = false;
      }

      // 1 = escape
      if (key == 1) {
         this.game.displayScreen((Screen2)null);
         if (flowFlag) {
            return;
         }
      }

      // 28 / 156 = enter; 200 / 208 = up / down; 201 / 209 = page up / page down
      if (key != 28 && key != 156) {
         if (key == 200) {
            this.cycleHistory(-1);
            if (flowFlag) {
               return;
            }
         }

         if (key == 208) {
            this.cycleHistory(1);
            if (flowFlag) {
               return;
            }
         }

         if (key == 201) {
            this.game.ingameGui.getChatHud().scroll(this.game.ingameGui.getChatHud().getVisibleLineCount() - 1);
            if (flowFlag) {
               return;
            }
         }

         if (key == 209) {
            this.game.ingameGui.getChatHud().scroll(-this.game.ingameGui.getChatHud().getVisibleLineCount() + 1);
            if (flowFlag) {
               return;
            }
         }

         this.textField.handleKeyPress(new Object[]{typedChar, key});
         if (flowFlag) {
            return;
         }
      }

      String text = this.textField.getText().trim();
      if (text.length() > 0) {
         this.sendChatMessage(text);
      }

      this.game.displayScreen((Screen2)null);
   }

   @Override
   public void handleMouseInput(Object... args) throws IOException {
      super.handleMouseInput();
      int wheel = Mouse.getEventDWheel();
      if (wheel != 0) {
         if (wheel > 1) {
            wheel = 1;
         }

         if (wheel < -1) {
            wheel = -1;
         }

         if (!isShiftDown()) {
            wheel *= 7;
         }

         this.game.ingameGui.getChatHud().scroll(wheel);
      }
   }

   @Override
   protected void actionPerformed(Object... args) throws IOException {
      Button button = (Button)args[0];
      if (button.id == 0) {
         ServiceLocator.getInstance().getWidgetManager().getWidgets().forEach(GuiWidget::resetPosition);
      }
   }

   @Override
   protected void mouseClicked(Object... args) throws IOException {
      int mouseX = (int)args[0];
      int mouseY = (int)args[1];
      int mouseButton = (int)args[2];
      if (mouseButton == 0) {
         Component clicked = this.game.ingameGui.getChatHud().getChatComponentAt(Mouse.getX(), Mouse.getY());
         if (this.handleComponentClick(new Object[]{clicked})) {
            return;
         }
      }

      this.textField.handleClick(new Object[]{mouseX, mouseY, mouseButton});
      super.mouseClicked(new Object[]{mouseX, mouseY, mouseButton});
      ServiceLocator.getInstance().getWidgetManager().getWidgets().forEach(widget -> widget.onPress((float)mouseX, (float)mouseY, mouseButton));
   }

   @Override
   public void mouseReleased(Object... args) {
      int mouseX = (int)args[0];
      int mouseY = (int)args[1];
      int state = (int)args[2];
      ServiceLocator.getInstance().getWidgetManager().getWidgets().forEach(GuiWidget::onRelease);
   }

   @Override
   protected void setInputText(Object... args) {
      String text = (String)args[0];
      boolean replace = (boolean)args[1];
      boolean flowFlag = Environment.isPrimaryFlag();
      if (replace) {
         this.textField.insertText(new Object[]{text});
         if (flowFlag) {
            return;
         }
      }

      this.textField.replaceSelection(new Object[]{text});
   }

   public void autocomplete(Object... args) {
      boolean flowFlag = Environment.isSecondaryFlag();
      lookup: {
         if (this.suggesting) {
            int length = this.textField.findWordEnd(-1, this.textField.getCaret(), false) - this.textField.getCaret();
            this.textField.deleteChars(length);
            if (this.suggestionIndex < this.suggestions.size()) {
               break lookup;
            }

            this.suggestionIndex = 0;
            if (!flowFlag) {
               break lookup;
            }
         }

         int wordStart = this.textField.findWordEnd(-1, this.textField.getCaret(), false);
         this.suggestions.clear();
         this.suggestionIndex = 0;
         String word = this.textField.getText().substring(wordStart).toLowerCase();
         String beforeCaret = this.textField.getText().substring(0, this.textField.getCaret());
         this.requestSuggestions(beforeCaret, word);
         if (this.suggestions.isEmpty()) {
            return;
         }

         this.suggesting = true;
         this.textField.deleteChars(wordStart - this.textField.getCaret());
      }

      if (this.suggestions.size() > 1) {
         StringBuilder builder = new StringBuilder();

         for(String suggestion : this.suggestions) {
            if (flowFlag) {
               return;
            }

            if (builder.length() > 0) {
               builder.append(decryptString(-10001, 29176));
            }

            builder.append(suggestion);
            if (flowFlag) {
               break;
            }
         }

         this.game.ingameGui.getChatHud().addMessageWithId(new ColorComponent(builder.toString()), 1);
      }

      this.textField.replaceSelection(new Object[]{this.suggestions.get(this.suggestionIndex++)});
   }

   private void requestSuggestions(Object... args) {
      String text = (String)args[0];
      String word = (String)args[1];
      if (text.length() >= 1) {
         GridPos pos = null;
         if (this.game.hitResult != null && this.game.hitResult.type == HitResult.Type.BLOCK) {
            pos = this.game.hitResult.getBlockPos();
         }

         this.game.player.connection.send(new TextNode(text, pos));
         this.hasSuggestions = true;
      }
   }

   public void cycleHistory(Object... args) {
      int delta = (int)args[0];
      int target = this.selectedIndex + delta;
      boolean flowFlag = Environment.isPrimaryFlag();
      int size = this.game.ingameGui.getChatHud().getMessageHistory().size();
      target = MathHelper2.clamp(target, 0, size);
      if (target != this.selectedIndex) {
         if (target == size) {
            this.selectedIndex = size;
            this.textField.insertText(new Object[]{this.savedText});
            if (flowFlag) {
               return;
            }
         }

         if (this.selectedIndex == size) {
            this.savedText = this.textField.getText();
         }

         this.textField.insertText(new Object[]{(String)this.game.ingameGui.getChatHud().getMessageHistory().get(target)});
         this.selectedIndex = target;
      }
   }

   @Override
   public void drawScreen(Object... args) {
      int mouseX = (int)args[0];
      int mouseY = (int)args[1];
      float partialTicks = (float)args[2];
      // semi-transparent black background behind the input line
      drawRect(2, this.height - 14, this.width - 2, this.height - 2, 0x80000000);
      this.textField.draw();
      Component hovered = this.game.ingameGui.getChatHud().getChatComponentAt(Mouse.getX(), Mouse.getY());
      if (hovered != null && hovered.getStyle().getHoverEvent() != null) {
         this.drawComponentHover(hovered, mouseX, mouseY);
      }

      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   public void setSuggestions(Object... args) {
      String[] candidates = (String[])args[0];
      boolean flowFlag = Environment.isSecondaryFlag();
      if (this.hasSuggestions) {
         this.suggesting = false;
         this.suggestions.clear();

         String current;
         scan: {
            for(String candidate : candidates) {
               if (flowFlag) {
                  current = candidate;
                  break scan;
               }

               if (candidate.length() > 0) {
                  this.suggestions.add(candidate);
               }
            }

            current = this.textField.getText().substring(this.textField.findWordEnd(-1, this.textField.getCaret(), false));
         }

         String commonPrefix = StringUtils.getCommonPrefix(candidates);
         if (commonPrefix.length() > 0 && !current.equalsIgnoreCase(commonPrefix)) {
            this.textField.deleteChars(this.textField.findWordEnd(-1, this.textField.getCaret(), false) - this.textField.getCaret());
            this.textField.replaceSelection(new Object[]{commonPrefix});
            if (!flowFlag) {
               return;
            }
         }

         if (this.suggestions.size() > 0) {
            this.suggesting = true;
            this.autocomplete();
         }
      }
   }

   @Override
   public boolean pausesGame(Object... args) {
      return false;
   }

   // Decodes and caches an entry of the string table.
   private static String decryptString(int id, int seed) {
      int index = (id ^ 0xffffd8ef) & 0xffff;
      if (STRING_DATA[index] == null) {
         return "";
      }
      if (STRING_CACHE[index] == null) {
         char[] chars = STRING_DATA[index].toCharArray();
         int key;
         switch (chars[0] & 0xff) {
            case 0: key = 148; break;
            case 1: key = 123; break;
            case 2: key = 111; break;
            case 3: key = 184; break;
            case 4: key = 104; break;
            case 5: key = 234; break;
            case 6: key = 178; break;
            case 7: key = 237; break;
            case 8: key = 131; break;
            case 9: key = 1; break;
            case 10: key = 166; break;
            case 11: key = 124; break;
            case 12: key = 17; break;
            case 13: key = 145; break;
            case 14: key = 156; break;
            case 15: key = 144; break;
            case 16: key = 198; break;
            case 17: key = 125; break;
            case 18: key = 190; break;
            case 19: key = 143; break;
            case 20: key = 56; break;
            case 21: key = 202; break;
            case 22: key = 22; break;
            case 23: key = 113; break;
            case 24: key = 247; break;
            case 25: key = 204; break;
            case 26: key = 226; break;
            case 27: key = 108; break;
            case 28: key = 163; break;
            case 29: key = 117; break;
            case 30: key = 183; break;
            case 31: key = 210; break;
            case 32: key = 51; break;
            case 33: key = 255; break;
            case 34: key = 58; break;
            case 35: key = 10; break;
            case 36: key = 169; break;
            case 37: key = 171; break;
            case 38: key = 188; break;
            case 39: key = 227; break;
            case 40: key = 85; break;
            case 41: key = 128; break;
            case 42: key = 73; break;
            case 43: key = 161; break;
            case 44: key = 28; break;
            case 45: key = 152; break;
            case 46: key = 67; break;
            case 47: key = 174; break;
            case 48: key = 31; break;
            case 49: key = 135; break;
            case 50: key = 5; break;
            case 51: key = 175; break;
            case 52: key = 200; break;
            case 53: key = 194; break;
            case 54: key = 182; break;
            case 55: key = 41; break;
            case 56: key = 72; break;
            case 57: key = 238; break;
            case 58: key = 78; break;
            case 59: key = 34; break;
            case 60: key = 196; break;
            case 61: key = 70; break;
            case 62: key = 50; break;
            case 63: key = 149; break;
            case 64: key = 136; break;
            case 65: key = 173; break;
            case 66: key = 79; break;
            case 67: key = 47; break;
            case 68: key = 12; break;
            case 69: key = 42; break;
            case 70: key = 107; break;
            case 71: key = 216; break;
            case 72: key = 180; break;
            case 73: key = 201; break;
            case 74: key = 176; break;
            case 75: key = 106; break;
            case 76: key = 115; break;
            case 77: key = 170; break;
            case 78: key = 80; break;
            case 79: key = 147; break;
            case 80: key = 177; break;
            case 81: key = 157; break;
            case 82: key = 167; break;
            case 83: key = 60; break;
            case 84: key = 71; break;
            case 85: key = 15; break;
            case 86: key = 81; break;
            case 87: key = 120; break;
            case 88: key = 29; break;
            case 89: key = 140; break;
            case 90: key = 98; break;
            case 91: key = 207; break;
            case 92: key = 23; break;
            case 93: key = 224; break;
            case 94: key = 223; break;
            case 95: key = 20; break;
            case 96: key = 3; break;
            case 97: key = 189; break;
            case 98: key = 121; break;
            case 99: key = 197; break;
            case 100: key = 33; break;
            case 101: key = 134; break;
            case 102: key = 220; break;
            case 103: key = 92; break;
            case 104: key = 254; break;
            case 105: key = 13; break;
            case 106: key = 44; break;
            case 107: key = 88; break;
            case 108: key = 241; break;
            case 109: key = 126; break;
            case 110: key = 105; break;
            case 111: key = 26; break;
            case 112: key = 27; break;
            case 113: key = 186; break;
            case 114: key = 96; break;
            case 115: key = 231; break;
            case 116: key = 160; break;
            case 117: key = 211; break;
            case 118: key = 46; break;
            case 119: key = 137; break;
            case 120: key = 97; break;
            case 121: key = 14; break;
            case 122: key = 172; break;
            case 123: key = 6; break;
            case 124: key = 114; break;
            case 125: key = 16; break;
            case 126: key = 76; break;
            case 127: key = 49; break;
            case 128: key = 75; break;
            case 129: key = 219; break;
            case 130: key = 158; break;
            case 131: key = 9; break;
            case 132: key = 232; break;
            case 133: key = 84; break;
            case 134: key = 229; break;
            case 135: key = 248; break;
            case 136: key = 4; break;
            case 137: key = 91; break;
            case 138: key = 82; break;
            case 139: key = 68; break;
            case 140: key = 235; break;
            case 141: key = 151; break;
            case 142: key = 62; break;
            case 143: key = 48; break;
            case 144: key = 0; break;
            case 145: key = 57; break;
            case 146: key = 228; break;
            case 147: key = 245; break;
            case 148: key = 217; break;
            case 149: key = 90; break;
            case 150: key = 55; break;
            case 151: key = 99; break;
            case 152: key = 222; break;
            case 153: key = 45; break;
            case 154: key = 35; break;
            case 155: key = 95; break;
            case 156: key = 83; break;
            case 157: key = 87; break;
            case 158: key = 133; break;
            case 159: key = 59; break;
            case 160: key = 103; break;
            case 161: key = 162; break;
            case 162: key = 185; break;
            case 163: key = 236; break;
            case 164: key = 21; break;
            case 165: key = 101; break;
            case 166: key = 206; break;
            case 167: key = 2; break;
            case 168: key = 118; break;
            case 169: key = 191; break;
            case 170: key = 52; break;
            case 171: key = 233; break;
            case 172: key = 18; break;
            case 173: key = 89; break;
            case 174: key = 239; break;
            case 175: key = 11; break;
            case 176: key = 230; break;
            case 177: key = 195; break;
            case 178: key = 168; break;
            case 179: key = 165; break;
            case 180: key = 19; break;
            case 181: key = 132; break;
            case 182: key = 253; break;
            case 183: key = 155; break;
            case 184: key = 37; break;
            case 185: key = 43; break;
            case 186: key = 250; break;
            case 187: key = 94; break;
            case 188: key = 205; break;
            case 189: key = 192; break;
            case 190: key = 142; break;
            case 191: key = 25; break;
            case 192: key = 64; break;
            case 193: key = 159; break;
            case 194: key = 141; break;
            case 195: key = 246; break;
            case 196: key = 39; break;
            case 197: key = 179; break;
            case 198: key = 40; break;
            case 199: key = 214; break;
            case 200: key = 240; break;
            case 201: key = 74; break;
            case 202: key = 100; break;
            case 203: key = 53; break;
            case 204: key = 61; break;
            case 205: key = 251; break;
            case 206: key = 139; break;
            case 207: key = 203; break;
            case 208: key = 209; break;
            case 209: key = 249; break;
            case 210: key = 65; break;
            case 211: key = 164; break;
            case 212: key = 225; break;
            case 213: key = 63; break;
            case 214: key = 244; break;
            case 215: key = 153; break;
            case 216: key = 150; break;
            case 217: key = 212; break;
            case 218: key = 102; break;
            case 219: key = 116; break;
            case 220: key = 54; break;
            case 221: key = 138; break;
            case 222: key = 32; break;
            case 223: key = 127; break;
            case 224: key = 252; break;
            case 225: key = 86; break;
            case 226: key = 69; break;
            case 227: key = 112; break;
            case 228: key = 109; break;
            case 229: key = 208; break;
            case 230: key = 24; break;
            case 231: key = 119; break;
            case 232: key = 243; break;
            case 233: key = 193; break;
            case 234: key = 154; break;
            case 235: key = 36; break;
            case 236: key = 146; break;
            case 237: key = 242; break;
            case 238: key = 122; break;
            case 239: key = 66; break;
            case 240: key = 129; break;
            case 241: key = 93; break;
            case 242: key = 199; break;
            case 243: key = 7; break;
            case 244: key = 110; break;
            case 245: key = 215; break;
            case 246: key = 218; break;
            case 247: key = 187; break;
            case 248: key = 38; break;
            case 249: key = 30; break;
            case 250: key = 77; break;
            case 251: key = 130; break;
            case 252: key = 221; break;
            case 253: key = 213; break;
            case 254: key = 181; break;
            default: key = 8; break;
         }

         int evenKey = (seed & 0xff) - key;
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((seed & 0xffff) >>> 8) - key;
         if (oddKey < 0) {
            oddKey += 256;
         }

         for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }

         STRING_CACHE[index] = new String(chars).intern();
      }

      return STRING_CACHE[index];
   }
}
