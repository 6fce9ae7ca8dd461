/*
 * Places a string on the system clipboard through AWT. It also holds a static array of Entity2,
 * which class initialization sets to a two-slot array.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

public final class ClipboardUtil {
    
    private ClipboardUtil() {
    }
    
    /**
     * Copies the specified string to the system clipboard.
     *
     * @param args the string to copy, at index 0
     */
    public static void copyToClipboard(Object... args) {
        // A first argument that is not a String throws ClassCastException, and calling with no
        // arguments throws ArrayIndexOutOfBoundsException.
        String string = (String) args[0];
        final StringSelection select = new StringSelection(string);
        Entity2[] buffer = getBuffer();
        // The same StringSelection is passed as both the contents and the ClipboardOwner, so it is
        // the object told when another program takes over the clipboard.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(select, select);
        if (buffer == null) Entity2.ensure(!Entity2.isReady());
    }
    
    public static void setBuffer(Entity2[] buffer) {
		ClipboardUtil.buffer = buffer;
	}
	
	public static Entity2[] getBuffer() {
		return buffer;
	}
	
    private static Entity2[] buffer;
    
	static {
		// Static initializers run in textual order, so this runs after the field at the bottom
		// gets its default null. As a result buffer starts as an array of two null slots.
		if (getBuffer() == null) setBuffer(new Entity2[2]);
	}
	
}
