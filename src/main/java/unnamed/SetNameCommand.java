/*
 * A chat command that joins its arguments into a name, stores it as the client's watermark through
 * ServiceLocator, then echoes the stored value back after a prefix. With no arguments it calls
 * printInfo instead.
 */
package unnamed;

@CommandInfo(
        name = "setname",
        description = "Sets the client's display name (watermark)",
        usage = "setname <name>",
        aliases = {"setclient", "cname", "name", "setclientname", "rename"}
)
public final class SetNameCommand extends AbstractFeature {

    // Built once in the static block and placed before the echoed watermark.
    private static final String messagePrefix;

    static {
        // decodes the prefix of the confirmation message
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) { // the test comes first: the loop stops where its data ends
            int key;
            switch (index % 7) {
                case 0:
                    key = 69;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 120;
                    break;
                case 3:
                    key = 48;
                    break;
                case 4:
                    key = 68;
                    break;
                case 5:
                    key = 64;
                    break;
                default:
                    key = 52;
                    break;
            }
            // Each char is XORed with a key cycling over seven positions, combined with 22.
            chars[index] = (char) (chars[index] ^ (22 ^ key));
            index++;
        }
        messagePrefix = new String(chars).intern();
    }

    @Override
    public void execute(Object[] params) {
        String[] args = (String[]) params[0];
        int flag = Util.getFlag();
        if (args.length == 0) {
            printInfo(new Object[0]);
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            // Each argument is followed by a space, so [Foo, Bar] gives "Foo Bar " with a trailing
            // space; when getFlag returns 0, only the first argument is kept.
            builder.append(args[i]).append(" ");
            if (flag == 0) {
                break;
            }
        }
        Client1 client = ServiceLocator.getInstance(new Object[0]).getClient(new Object[0]);
        String name = builder.toString();
        client.setWatermark(new Object[]{name});
        // Reads the watermark back instead of reusing name, so the message shows what the client
        // actually holds.
        String msg = messagePrefix + client.getWatermark(new Object[0]);
        ChatUtil.sendMessage(new Object[]{msg});
    }
}
