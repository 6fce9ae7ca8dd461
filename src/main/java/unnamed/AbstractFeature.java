package unnamed;

public abstract class AbstractFeature {

    private static final String prefix;

    private final CommandInfo info;
    protected final GameContext context;

    protected AbstractFeature() {
        this.context = GameContext.getInstance(new Object[0]);
        this.info = getClass().getAnnotation(CommandInfo.class);
    }

    public String getDescription(Object[] os) {
        return info.description();
    }

    public String getName(Object[] os) {
        return info.name();
    }

    public String[] getAliases(Object[] os) {
        return info.aliases();
    }

    public abstract void execute(Object[] args);

    protected void printInfo(Object[] os) {
        String message = prefix + info.usage();
        ChatUtil.sendMessage(new Object[]{message});
    }

    static {
        char[] chars = "".toCharArray();
        int index = 0;

        // Each character is xored with the key and a mask that repeats every seven positions
        while (index < chars.length) { // the test comes first: the loop stops where its data ends
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 127;
                    break;
                case 1:
                    mask = 56;
                    break;
                case 2:
                    mask = 71;
                    break;
                case 3:
                    mask = 87;
                    break;
                case 4:
                    mask = 77;
                    break;
                case 5:
                    mask = 4;
                    break;
                default:
                    mask = 88;
                    break;
            }

            chars[index] = (char) (chars[index] ^ (106 ^ mask));
            index++;
        }

        prefix = new String(chars).intern();
    }
}
