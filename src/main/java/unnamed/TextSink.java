/*
 * Command sender that appends each message's text to a buffer and answers with fixed values: a
 * constant label, the origin as position, world 0 from EngineFactory, and no entity. It grants
 * permission for any level and command.
 */
package unnamed;

public class TextSink implements CommandSender {
    private static final TextSink INSTANCE = new TextSink();
    private StringBuffer buffer = new StringBuffer();

    private static boolean enabled = false;

    private static final String label = "";

    static {
        // enabled starts false, so class initialisation always ends with it set to true.
        if (!isEnabled()) {
            setEnabled(true);
        }
    }

    @Override
    public String getName(Object... args) {
        return label;
    }

    @Override
    public Component toComponent(Object[] args) {
        return new ColorComponent(getName(new Object[]{}));
    }

    @Override
    public void sendMessage(Object[] args) {
        Component component = (Component) args[0];
        boolean p = isEnabled();
        this.buffer.append(component.getText(new Object[]{}));
        // Text is appended in either case; only while disabled does each message also invert
        // Entity2's flag.
        if (!p) Entity2.setFlag(!Entity2.getFlag());
    }

    @Override
    public boolean hasPermission(Object[] args) {
        int i = (Integer) args[0];
        String s = (String) args[1];
        // Grants every permission level and command name.
        return true;
    }

    @Override
    public GridPos getPosition(Object... args) {
        return new GridPos(0,0,0);
    }

    @Override
    public Vec32 getPositionVector(Object[] args) {
        return new Vec32(0,0,0);
    }

    @Override
    public World2 getWorld(Object[] args) {
        return EngineFactory.getInstance(new Object[]{}).getWorld(new Object[]{0});
    }

    @Override
    public Entity2 getEntity(Object[] args) {
        return null;
    }

    @Override
    public boolean canUse(Object[] args) {
        return true;
    }

    @Override
    public void onBlockEdit(Object[] args) {
        BlockEvents.EditStat BlockEdit = (BlockEvents.EditStat) args[0];
        // Both arguments are cast but nothing is done with them.
        int newBlockStatus = (Integer) args[1];
    }

    public static void setEnabled(boolean enabled) {
        TextSink.enabled = enabled;
    }

    public static boolean isEnabled() {
        return TextSink.enabled;
    }

    public static boolean isDisabled() {
        return !isEnabled();
    }
}
