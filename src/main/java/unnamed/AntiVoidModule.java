package unnamed;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

import java.util.ArrayList;
import java.util.List;

@ModuleInfo(name = "Anti Void", description = "Prevents you from falling into the void", category = Category.PLAYER)
public final class AntiVoidModule extends Module {

    private final RangedNumberSetting<Double> threshold = new RangedNumberSetting<>(SETTING_NAME, 5.0, 1.0, 6.0, 0.1);
    private final List<Streamable<?>> pendingPackets = new ArrayList<>();
    private GridPos savedPosition;
    private int teleportCount;

    @EventHandler
    private final Listener<UpdateEvent> motionListener = event -> {
        setSuffix(new Object[]{((Double) threshold.getValue(new Object[0])).toString()});
        if (event.getPacket(new Object[0]) instanceof MovementUpdate) {
            if (MotionUtil.isSpaceClear(new Object[0])) {
                if (Client.player.ticksExisted % 5 == 0) {
                    savedPosition = new GridPos(Client.player.posX, Client.player.posY, Client.player.posZ);
                    teleportCount = 0;
                }
            }
            if (!MotionUtil.isSpaceClear(new Object[0]) && Client.player.lowestY > Client.player.posY) {
                event.setCancelled(true);
                pendingPackets.add((Streamable<?>) event.getPacket(new Object[0]));
            }
            if (MotionUtil.isSpaceClear(new Object[0])) {
                if (pendingPackets.isEmpty()) return;
                for (Streamable<?> pending : pendingPackets) {
                    Client.player.connection.send(pending);
                }
                pendingPackets.clear();
            }
            if (!MotionUtil.isSpaceClear(new Object[0]) && Client.player.fallDistance >= (Double) this.threshold.getValue(new Object[0])) {
                if (teleportCount >= 2 || savedPosition == null) return;
                Client.player.fallDistance = 0;
                Client.player.teleportTo(new Object[]{savedPosition.getX(new Object[0]), savedPosition.getY(new Object[0]), savedPosition.getZ(new Object[0])});
                pendingPackets.clear();
                teleportCount++;
            }
        }
    };

    private static final String SETTING_NAME;

    static {
        // Decodes the setting name when the class is initialised.
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) { // the test comes first: the loop stops where its data ends
            chars[i] = (char) (chars[i] ^ (51 ^ ((i % 7 == 0) ? 67 : (i % 7 == 1) ? 27 : (i % 7 == 2) ? 45 : (i % 7 == 3) ? 29 : (i % 7 == 4) ? 27 : (i % 7 == 5) ? 104 : 33)));
            i++;
        }
        SETTING_NAME = new String(chars).intern();
    }

    public AntiVoidModule() {
        addSettings(new Object[]{new Element[]{threshold}});
    }

    public boolean hasPending(Object[] os) {
        return !pendingPackets.isEmpty();
    }

    @Override
    protected void onDisable(Object[] os) {
        super.onDisable(new Object[0]);
        pendingPackets.clear();
    }
}
