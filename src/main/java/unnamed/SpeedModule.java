package unnamed;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

import org.lwjgl.input.Keyboard;

@ModuleInfo(
        name = "Speed",
        description = "Allows you to move faster",
        category = Category.MOVEMENT
)
public final class SpeedModule extends Module {

    private static final String settingName;

    private final EnumOption<SpeedMode> mode = new EnumOption<>(settingName, SpeedMode.VANILLA);

    private int jumpCount = 0;
    private int airTicks = 0;
    private int step = 0;
    private boolean boosting;

    @EventHandler
    private final Listener<MotionEvent> moveListener = event -> {
        String suffix = mode.getValue(new Object[0]).getDisplayName(new Object[0]);
        setSuffix(new Object[]{suffix});

        switch (mode.getValue(new Object[0])) {
            case VANILLA -> {
                double speed = MoveUtil.getSpeed(new Object[0]);
                MoveUtil.setSpeed(new Object[]{speed});
                if (Client.Player.onGround && MoveUtil.isMoving(new Object[0])) {
                    Client.Player.jump(new Object[0]);
                }
            }
            case HVH -> {
                MoveUtil.setSpeed(new Object[]{0.5});

                if (Client.Player.onGround) {
                    Client.Player.motionY = 0.1;
                }

                if (Client.Player.offGroundTicks == 1) {
                    Client.Player.motionY = -100.0;
                }
            }
            case VERUS -> {
                if (event.getPhase(new Object[0]) != EventPhase.PRE) {
                    return;
                }

                if (Client.Player.onGround && MoveUtil.isMoving(new Object[0])) {
                    Client.Player.jump(new Object[0]);

                    MoveUtil.setSpeed(new Object[]{0.4449999928474426});
                } else {
                    MoveUtil.setSpeed(new Object[]{0.3199999928474426});
                }

                if (Client.Player.fallDistance > 0.0F) {
                    return;
                }

                MoveUtil.setSpeed(new Object[]{0.3225});
            }
            case VULCANTEST -> {
                if (Client.Player.onGround) {
                    event.setY(new Object[]{event.getY(new Object[0]) + 0.005});
                    Client.Player.motionY = 0.005;
                    MoveUtil.setSpeed(new Object[]{0.492});
                    return;
                }

                if (Client.Player.offGroundTicks == 1) {
                    MoveUtil.setSpeed(new Object[]{0.292});
                }
            }
            case TEST -> {
                if (Client.Player.offGroundTicks == 1) {
                    Client.Player.jump(new Object[0]);
                }

                if (Client.Player.offGroundTicks == 2) {
                    Client.Player.motionY = -0.42;
                }

                if (Client.Player.offGroundTicks == 3) {
                    Client.Player.motionY = -0.42;
                }

                if (Client.Player.onGround) {
                    Client.Player.jump(new Object[0]);
                }
            }
            case VULCANLOWHOP -> {
                Client.Player.setSprint(new Object[]{false});

                if (Client.Player.onGround) {
                    MoveUtil.setSpeed(new Object[]{0.4});
                    Client.Player.jump(new Object[0]);

                }

                if (Client.Player.offGroundTicks == 1) {
                    Client.Player.motionY = -0.10000000149011612;
                }
            }
            case STRAFE -> {
                MoveUtil.strafe(new Object[0]);

                if (Client.Player.onGround && MoveUtil.isMoving(new Object[0])) {
                    Client.Player.jump(new Object[0]);
                }
            }
            case WATCHDOG_LOW -> {

                if (event.getPhase(new Object[0]) != EventPhase.PRE) {
                    return;
                }

                boolean onGround = Client.Player.onGround;
                if (onGround && event.getY(new Object[0]) % 1.0 != 0) {
                    return;
                }

                if (Client.Player.hurtTime != 0) {
                    return;
                }

                if (onGround) {
                    airTicks++;
                    step = 0;
                    jumpCount = 0;
                } else {
                    step++;
                    airTicks = 0;
                }

                if (airTicks > 0) {
                    event.setY(new Object[]{event.getY(new Object[0]) + 1.0E-8});
                }

                if (Client.Player.onGround && MoveUtil.isMoving(new Object[0])) {
                    Client.Player.jump(new Object[0]);
                    double speed = MoveUtil.getBaseSpeed(new Object[0]) * 1.6251399517059326 - jumpCount * 0.1252345f;
                    MoveUtil.setSpeed(new Object[]{speed});
                    jumpCount++;

                    if (jumpCount >= 1) {
                        boosting = false;
                    }
                }

                boolean inAir = !Client.World.getBlockState(new Object[]{new GridPos(Client.Player.posX, Client.Player.posY - 1,
                        Client.Player.posZ)}).getBlock(new Object[0]).isFullBlock(new Object[0]);

                // Lowers the vertical motion on specific ticks in the air
                if (inAir && !boosting) {
                    switch (step) {
                        case 4 -> Client.Player.motionY = 0.047;
                        case 6 -> Client.Player.motionY -= 0.209;
                        case 7 -> Client.Player.motionY -= 0.004;
                        case 8 -> Client.Player.motionY -= 0.001;
                    }
                }
            }
            case WATCHDOG -> {
                if (Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
                    return;
                }

                if (event.getPhase(new Object[0]) != EventPhase.PRE) {
                    return;
                }

                if (!Client.Player.onGround || !MoveUtil.isMoving(new Object[0])) {
                    return;
                }

                Client.Player.motionY = 0.41999998688697815;

                double speed = MoveUtil.getBaseSpeed(new Object[0]) * 1.6513999700546265 - (jumpCount) * 0.1252345f;
                MoveUtil.setSpeed(new Object[]{speed});
            }
        }
    };

    public SpeedModule() {
        Element[] settings = {mode};
        addSettings(new Object[]{settings});
    }

    @Override
    protected void onEnable(Object[] os) {
        super.onEnable(new Object[0]);

        if (Client.Player.onGround) {
            boosting = true;
        } else {
            boosting = false;
        }
    }

    static {
        char[] chars = "".toCharArray();
        int index = 0;

        // Each character is xored with the key and a mask that repeats every seven positions
        while (index < chars.length) { // the test comes first: the loop stops where its data ends
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 111;
                    break;
                case 1:
                    mask = 112;
                    break;
                case 2:
                    mask = 23;
                    break;
                case 3:
                    mask = 63;
                    break;
                case 4:
                    mask = 40;
                    break;
                case 5:
                    mask = 62;
                    break;
                default:
                    mask = 126;
                    break;
            }

            chars[index] = (char) (chars[index] ^ (49 ^ mask));
            index++;
        }

        settingName = new String(chars).intern();
    }
}
