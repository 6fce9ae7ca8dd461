/*
 * Carries a name and a short description as a streamable message. The no-argument constructor
 * leaves both fields null so that readFrom can fill them from a PacketBuffer. The two-argument
 * constructor builds an outgoing instance and rejects descriptions longer than 40 characters.
 * writeTo emits the name and then the description, which is the order readFrom reads them back.
 * accept and reset both hand the instance to Callbacks.acceptArmorDescriptor.
 */
package unnamed;

import java.io.IOException;

public class ArmorDescriptor implements Streamable<Callbacks>
{
    private String name;
    private String description;
    private static final String errorPrefix;

    public ArmorDescriptor() {}

    /**
     * The fields are assigned before the length check, but the new object is lost when the
     * exception propagates. A 41-character description throws IllegalArgumentException with the
     * prefix followed by 41. A null description fails at length() with NullPointerException.
     */
    public ArmorDescriptor(String name, String description) {
        this.name = name;
        this.description = description;

        if (description.length() > 40) {
            throw new IllegalArgumentException(errorPrefix + description.length());
        }
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer PacketBuffer2 = (PacketBuffer) args[0];
        // The 40-character cap on the description matches the constructor check, while the name
        // gets the larger limit of 32767.
        this.name = PacketBuffer2.readString(new Object[]{32767});
        this.description = PacketBuffer2.readString(new Object[]{40});
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer PacketBuffer2 = (PacketBuffer) args[0];
        // The write order must stay name then description, the same order readFrom reads them.
        PacketBuffer2.writeString(new Object[]{this.name});
        PacketBuffer2.writeString(new Object[]{this.description});
    }

    public void accept(Object[] args) {
        ((Callbacks) args[0]).acceptArmorDescriptor(new Object[]{this});
    }

    public String getName(Object[] args) {
        return this.name;
    }

    public String getDescription(Object[] args) {
        return this.description;
    }

    @Override
    public void reset(Object[] args) {
        this.accept(new Object[]{(Callbacks) args[0]});
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // Each character is XORed with 29 and a key cycling over seven values
        while (index < length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 82;
                    break;
                case 1:
                    key = 89;
                    break;
                case 2:
                    key = 45;
                    break;
                case 3:
                    key = 92;
                    break;
                case 4:
                    key = 49;
                    break;
                case 5:
                    key = 57;
                    break;
                default:
                    key = 63;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (29 ^ key));
            index++;
        }
        // The string is interned once at class load and used as the message prefix in the
        // constructor.
        errorPrefix = new String(chars).intern();
    }
}
