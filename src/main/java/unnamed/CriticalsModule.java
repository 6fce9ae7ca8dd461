package unnamed;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

import java.util.Objects;

@ModuleInfo(name = "Criticals", description = "Automatically crits players", category = Category.COMBAT)
public final class CriticalsModule extends Module {

    private static final String key;

    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 57;
                    break;
                case 1:
                    mask = 61;
                    break;
                case 2:
                    mask = 52;
                    break;
                case 3:
                    mask = 76;
                    break;
                case 4:
                    mask = 101;
                    break;
                case 5:
                    mask = 25;
                    break;
                default:
                    mask = 72;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (67 ^ mask));
        }
        key = new String(chars).intern();
    }

    private final EnumOption<WatchdogMode> mode = new EnumOption<>(key, WatchdogMode.WATCHDOG);

    @EventHandler
    private final Listener<MotionEvent> updateListener = event -> {
        final String value = mode.getValue(new Object[0]).getDisplayName(new Object[0]);
        setSuffix(new Object[]{value});

        final Combat combat = (Combat) ServiceLocator.getInstance(new Object[0]).getModuleManager(new Object[0]).getComponent(new Object[]{Combat.class});
        if (combat.getTarget(new Object[0]) == null) {
            return;
        }

        if (Client.player.onGround && Client.player.isCollidedVertically) {
            switch (Objects.requireNonNull(mode.getValue(new Object[0]))) {
                case WATCHDOG -> event.setOnGround(new Object[]{false});
            }
        }
    };

    public CriticalsModule() {
        boolean state = WatchdogMode.check();
        addSettings(new Object[]{new Element[]{mode}});
        // runtime state check
        if (!state) {
            RuntimeState.setFlag(!RuntimeState.secondaryFlag());
        }
    }
}
