package unnamed;

public class Flags {
    private String name;
    private static boolean flag;
    /** Set while a chunk is populated, so that falling blocks placed then fall at once instead of spawning entities. */
    public static boolean disableSpread;

    static {
        if (Flags.isUnset()) {
            Flags.setFlag(true);
        }
    }

    public Flags(String name) {
        this.name = name;
    }

    public void setName(Object[] args) {
        this.name = (String) args[0];
    }

    public String getName(Object[] args) {
        return this.name;
    }

    public static void setFlag(boolean setFlag) {
        flag = setFlag;
    }

    public static boolean isFlag() {
        return flag;
    }

    public static boolean isUnset(){
        return isFlag() ? false : true;
    }
}
