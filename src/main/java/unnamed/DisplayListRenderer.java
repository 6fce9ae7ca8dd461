/*
 * Replays stored GL display lists for one render layer on each update. While active, it walks the
 * queued entries and, for each one drawn, pushes a matrix, applies that entry's offset, calls the
 * list chosen from the layer and the entry's layer state, then pops the matrix. Afterwards it
 * resets the color state and empties the queue. When inactive, the queue is left untouched. The
 * label is built once at class load by a per-character XOR loop.
 */
package unnamed;

import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public class DisplayListRenderer extends unnamed.AbstractPositionTracker {
    private static final String displayLabel;

    static {
        // decodes the obfuscated label in place
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int seed = 65;
        // The first pass transforms at once only for a one-character array; otherwise the outer
        // loop sets decode the first time it checks the index.
        boolean decode = 0 < length && length <= 1;
        while (true) {
            if (decode) {
                int position = index;
                while (true) {
                    char c = chars[position];
                    int salt;
                    switch (index % 7) {
                        case 0:
                            salt = 100;
                            break;
                        case 1:
                            salt = 9;
                            break;
                        case 2:
                            salt = 125;
                            break;
                        case 3:
                            salt = 27;
                            break;
                        case 4:
                            salt = 22;
                            break;
                        case 5:
                            salt = 108;
                            break;
                        default:
                            salt = 76;
                            break;
                    }
                    // Each character is XORed with seed XOR a salt picked by index modulo 7; with
                    // seed 65 the inner loop handles one character per pass.
                    chars[position] = (char) (c ^ (seed ^ salt));
                    index++;
                    if (seed != 0) {
                        break;
                    }
                    position = seed;
                }
                decode = false;
                continue;
            }
            if (length <= index) {
                // Interned so the label shares one String instance with any equal interned string.
                displayLabel = new String(chars).intern();
                break;
            }
            decode = true;
        }
    }

    @Override
    public  void onUpdate(Object[] args){
        unnamed.RenderLayer layer = (unnamed.RenderLayer)(args[0]);
        int[] tempBuffer = unnamed.BufferBuilder.getFlags();
        if (this.active) {
            // Returning early on an empty queue also skips the color reset and the clear below.
            if (this.entries.size() == 0) {
                return;
            }

            Iterator iterator = this.entries.iterator();

            while(true) {
                if (iterator.hasNext()) {
                    unnamed.ChunkRenderDispatcher dispatcher = (unnamed.ChunkRenderDispatcher)iterator.next();
                    unnamed.ListRenderChunk container = (unnamed.ListRenderChunk)dispatcher;
                    // The push and pop around each entry keep the offset set by updateOffset from
                    // carrying into the next entry or later rendering.
                    GlStateManager.pushMatrix(new Object[0]);
                    this.updateOffset(new Object[] { dispatcher });
                    unnamed.ActionState state = container.getLayerState(new Object[0]);
                    Object[] listArgs = new Object[] { layer, state };;
                    // The list index is looked up from both the layer being drawn and the entry's
                    // current layer state.
                    int displayList = container.getSlotIndex(listArgs);
                    GL11.glCallList(displayList);
                    GlStateManager.popMatrix(new Object[0]);
                    if (tempBuffer != null) {
                        break;
                    }

                    continue;
                }

                // The conditional reset is followed by an unconditional one, so the color state is
                // always reset once the loop ends.
                if (unnamed.Config2.isEnabled(new Object[0])) {
                    GlStateManager.resetColor(new Object[0]);
                }

                GlStateManager.resetColor(new Object[0]);
                break;
            }

            // Clearing after drawing means each queued entry is drawn in one update only; an entry
            // must be queued again to be drawn in a later update.
            this.entries.clear();
        }
    }
}
