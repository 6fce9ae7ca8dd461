/*
 * Carries a list of named attribute values, each with a base value and its modifiers, between a
 * PacketBuffer and a Callbacks handler. The two-argument constructor copies each Catalog into an
 * AttributeEntry. readFrom rebuilds the same entries from a buffer, and writeTo emits them in the
 * same field order, so the two methods must stay in step. accept and reset hand the packet to a
 * handler's handleAttributes.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class AttributeListPacket
implements Streamable<Callbacks> {
    /**
     * Written first as a VarInt and read back the same way; set only by the two-argument
     * constructor or by readFrom, otherwise it stays 0.
     */
    private int version;
    /**
     * The same list is appended to by readFrom and returned as is by getEntries, so callers see
     * and can change the live list.
     */
    private final List<AttributeEntry> entries;
    private static final String modifierName;

    public AttributeListPacket() {
        this.entries = Lists.newArrayList();
    }

    /**
     * Builds one entry per Catalog from its label, measured value and enumerated modifiers, in the
     * collection's iteration order.
     */
    public AttributeListPacket(int n, Collection<Catalog> collection) {
        String by = Packet.getStaticText();
        this.entries = Lists.newArrayList();
        this.version = n;
        for (Catalog attributeInstance : collection) {
            this.entries.add(new AttributeEntry(attributeInstance.find(new Object[0]).getLabel(new Object[0]), attributeInstance.measure(new Object[0]), attributeInstance.enumerate(new Object[0])));
            // The loop stops after the first element whenever getStaticText returned null.
            if (by == null) break;
        }
    }

    /**
     * Reads the layout writeTo produces: a VarInt version, an int entry count, then for each entry
     * a string (read with argument 64), a double value, a VarInt modifier count and that many
     * UUID, double and byte groups.
     */
    @Override
    public void readFrom(Object[] objectArray) throws IOException {
        PacketBuffer packetBuffer = (PacketBuffer)objectArray[0];
        String by = Packet.getStaticText();
        this.version = packetBuffer.readVarInt(new Object[0]);
        // The entry count is a fixed 4-byte int, unlike the VarInt version and modifier counts;
        // writeTo uses writeInt to match.
        int n = packetBuffer.readInt();
        for (int i = 0; i < n; ++i) {
            String string = packetBuffer.readString(new Object[]{64});
            double d = packetBuffer.readDouble();
            List arrayList = Lists.newArrayList();
            int n2 = packetBuffer.readVarInt(new Object[0]);
            for (int j = 0; j < n2; ++j) {
                UUID uUID = packetBuffer.readUuid(new Object[0]);
                // The UUID is read first, and Java's left-to-right argument evaluation reads the
                // amount before the operation byte, matching writeTo's order.
                arrayList.add(new AttributeModifier(uUID, packetBuffer.readDouble(), packetBuffer.readByte()));
                if (by == null) {
                    return;
                }
            }
            // Appended after any existing entries, so reading into a packet that already holds
            // entries keeps the old ones.
            this.entries.add(new AttributeEntry(string, d, arrayList));
            if (by == null) return;
        }
    }

    /**
     * For example, an entry with two modifiers writes its name, its value, VarInt 2, then two
     * UUID/double/byte groups.
     */
    @Override
    public void writeTo(Object[] objectArray) throws IOException {
        PacketBuffer packetBuffer = (PacketBuffer)objectArray[0];
        String by = Packet.getStaticText();
        packetBuffer.writeVarInt(new Object[]{this.version});
        packetBuffer.writeInt(this.entries.size());
        for (AttributeEntry attributeEntry : this.entries) {
            packetBuffer.writeString(new Object[]{attributeEntry.getName(new Object[0])});
            packetBuffer.writeDouble(attributeEntry.getValue(new Object[0]));
            // getModifiers is called once for the count and again to iterate; the count written
            // must equal the items written, or readFrom will misread every later field.
            packetBuffer.writeVarInt(new Object[]{attributeEntry.getModifiers(new Object[0]).size()});
            Iterator iterator = attributeEntry.getModifiers(new Object[0]).iterator();
            while (true) {
                if (iterator.hasNext()) {
                    AttributeModifier attributeModifier = (AttributeModifier)iterator.next();
                    packetBuffer.writeUuid(new Object[]{attributeModifier.getUuid()});
                    packetBuffer.writeDouble(attributeModifier.getAmount());
                    packetBuffer.writeByte(attributeModifier.getOperation());
                    if (by == null) break;
                    continue;
                }
                if (by == null) return;
                break;
            }
        }
    }

    /**
     * Dispatches this packet to the handler in slot 0.
     */
    public void accept(Object[] objectArray) {
        ((Callbacks)objectArray[0]).handleAttributes(new Object[]{this});
    }

    public int getVersion(Object[] objectArray) {
        return this.version;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List getEntries(Object[] objectArray) {
        return this.entries;
    }

    /**
     * The context is cast to Callbacks before delegating, so it must also implement Callbacks or a
     * ClassCastException is thrown.
     */
    @Override
    public void reset(Object[] objectArray) {
        Context2 context2 = (Context2)objectArray[0];
        this.accept(new Object[]{(Callbacks)context2});
    }

    private static IOException ioError(IOException iOException) {
        return iOException;
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // rolling XOR decode, stopping where the data ends
        while (index < length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 111;
                    break;
                case 1:
                    key = 85;
                    break;
                case 2:
                    key = 32;
                    break;
                case 3:
                    key = 54;
                    break;
                case 4:
                    key = 28;
                    break;
                case 5:
                    key = 42;
                    break;
                default:
                    key = 71;
                    break;
            }
            chars[index] = (char)(chars[index] ^ (23 ^ key));
            ++index;
        }
        modifierName = new String(chars).intern();
    }

    /**
     * Holds one attribute's name, value and modifiers in final fields; the modifier collection is
     * kept by reference, not copied.
     */
    public class AttributeEntry {
        private final String name;
        private final double value;
        private final Collection<AttributeModifier> modifiers;

        public AttributeEntry(String string, double d, Collection<AttributeModifier> collection) {
            this.name = string;
            this.value = d;
            this.modifiers = collection;
        }

        public String getName(Object[] objectArray) {
            return this.name;
        }

        public double getValue(Object[] objectArray) {
            return this.value;
        }

        public Collection getModifiers(Object[] objectArray) {
            return this.modifiers;
        }
    }
}
