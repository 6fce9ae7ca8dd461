/*
 * Base for mob goals: subclasses supply canUse, and by default a running goal continues only while
 * canUse still holds, with start, stop and tick doing nothing. Priority is read from the first
 * array element, which must be an Integer.
 */
package unnamed;

public abstract class Goal2 {
    private int priority;
    private static int sharedFlag;

    public abstract boolean canUse(Object[] objArr);

    public boolean canContinueToUse(Object[] objArr) {
        return canUse(new Object[0]);
    }

    public boolean isInterruptable(Object[] objArr) {
        return true;
    }

    public void start(Object[] objArr) {
    }

    public void stop(Object[] objArr) {
    }

    public void tick(Object[] objArr) {
    }

    public void setPriority(Object[] objArr) {
        this.priority = ((Integer) objArr[0]).intValue();
    }

    public int getPriority(Object[] objArr) {
        return this.priority;
    }

    public static void setSharedFlag(int i) {
        sharedFlag = i;
    }

    public static int getSharedFlag() {
        return sharedFlag;
    }

    public static int checkFlag() {
        return getSharedFlag() == 0 ? 117 : 0;
    }

    static {
        // At class load sharedFlag is still 0, so checkFlag returns 117, this test fails and the
        // flag stays 0.
        if (checkFlag() == 0) {
            setSharedFlag(105);
        }
    }
}
