package unnamed;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

@ModuleInfo(
        name = "Fast Place",
        description = "Allows for faster block placement",
        category = Category.PLAYER
)
public final class FastPlaceModule extends Module {

    private static final String settingName;

    private final RangedNumberSetting<Integer> delaySetting =
            new RangedNumberSetting<>(settingName, 0, 0, 10, 1);

    public FastPlaceModule() {
        Element[] settings = {delaySetting};
        addSettings(new Object[]{settings});
    }

    @EventHandler
    private final Listener<MotionEvent> placeListener = event -> {
        if (event.getPhase(new Object[0]) != EventPhase.PRE) {
            return;
        }

        Client.RightClickDelay = delaySetting.getValue(new Object[0]);
    };

    static {
        char[] chars = "".toCharArray();
        int index = 0;

        // Each character is xored with the key and a mask that repeats every seven positions
        while (index < chars.length) { // the test comes first: the loop stops where its data ends
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 72;
                    break;
                case 1:
                    mask = 95;
                    break;
                case 2:
                    mask = 11;
                    break;
                case 3:
                    mask = 42;
                    break;
                case 4:
                    mask = 103;
                    break;
                case 5:
                    mask = 13;
                    break;
                default:
                    mask = 21;
                    break;
            }

            chars[index] = (char) (chars[index] ^ (67 ^ mask));
            index++;
        }

        settingName = new String(chars).intern();
    }
}
