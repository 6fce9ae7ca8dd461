package unnamed;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

@ModuleInfo(name = "Time Changer", description = "Changes the time of day.", category = Category.RENDER)
public final class TimeChangerModule extends Module {

    private final RangedNumberSetting<Long> timeValue = new RangedNumberSetting<>(SETTING_NAME, decodeLong(13436, 386279316654643388L), 0L,
            decodeLong(29309, 4032670429433896639L), decodeLong(18725, 8169808818228766182L));

    @EventHandler
    private final Listener<TimeEvent> onTimeListener = event -> {
        setSuffix(new Object[]{((Long) timeValue.getValue(new Object[0])).toString()});
        long time = (Long) timeValue.getValue(new Object[0]);
        event.setTime(new Object[]{time});
    };

    @EventHandler
    private final Listener<MotionEvent> onUpdateListener = event -> {
        if (event.getPhase(new Object[0]) != EventPhase.PRE) return;
        long time = (Long) timeValue.getValue(new Object[0]);
        Client.world.setWorldTime(new Object[]{time});
    };

    @EventHandler
    private final Listener<PacketEvent> onPacketListener = event -> {
        if (event.getPacket(new Object[0]) instanceof LongPair) {
            event.setCancelled(true);
        }
    };

    private static final String SETTING_NAME;
    private static final long[] ENCODED_LONGS;
    private static final Long[] DECODED_LONGS;

    static {
        try {
            // Decodes the setting name when the class is initialised.
            char[] chars = "".toCharArray();
            int i = 0;
            while (i < chars.length) { // the test comes first: the loop stops where its data ends
                chars[i] = (char) (chars[i] ^ (9 ^ ((i % 7 == 0) ? 34 : (i % 7 == 1) ? 85 : (i % 7 == 2) ? 73 : (i % 7 == 3) ? 28 : (i % 7 == 4) ? 103 : (i % 7 == 5) ? 100 : 81)));
                i++;
            }
            SETTING_NAME = new String(chars).intern();

            // Unpacks the masked long constants, eight bytes each.
            long mask = 2439839061580426828L;
            long[] values = new long[3];
            int count = 0;
            String encoded = "";
            int length = "".length();
            int offset = 0;
            while (offset < length) { // the test comes first: the loop stops where its data ends
                int start = offset;
                offset += 8;
                byte[] bytes = encoded.substring(start, offset).getBytes("");
                values[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ mask;
            }
            ENCODED_LONGS = values;
            DECODED_LONGS = new Long[3];
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public TimeChangerModule() {
        addSettings(new Object[]{new Element[]{timeValue}});
    }

    private static long decodeLong(int index, long key) {
        int slot = (index ^ (int) key ^ 0x6cc2) & 0x7fff;
        if (DECODED_LONGS[slot] == null) {
            DECODED_LONGS[slot] = ENCODED_LONGS[slot] ^ key;
        }
        return DECODED_LONGS[slot];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
