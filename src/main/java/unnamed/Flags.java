package unnamed;

public class Flags {
    private String name;
    private static boolean flag;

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
