/*
 * Keeps a list of enum constants as a setting, with a fixed array of allowed constants used when
 * parsing text. toggle, add and remove each copy the current list into a new LinkedList, change
 * the copy and store it through setValue, so the stored list is replaced rather than mutated.
 * parse turns bracketed text into constants by splitting on a separator built at class load and
 * matching each part against the allowed constants' names, ignoring case; fromText routes text to
 * it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class EnumListSetting<T extends Enum<T> & Named> extends Setting2<List<T>> {

    /**
     * The constants parse can produce; only their names are recognised.
     */
    private final T[] values;
    private static final String separator;

    static {
        // Decodes the obfuscated split pattern
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) { // the test comes first: the loop stops where its data ends
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 94;
                    break;
                case 1:
                    mask = 8;
                    break;
                case 2:
                    mask = 111;
                    break;
                case 3:
                    mask = 21;
                    break;
                case 4:
                    mask = 118;
                    break;
                case 5:
                    mask = 110;
                    break;
                default:
                    mask = 7;
                    break;
            }
            // Each character is XORed with 105 ^ mask, the mask cycling through seven values by
            // position.
            chars[i] = (char) (chars[i] ^ (105 ^ mask));
            i++;
        }
        separator = new String(chars).intern();
    }

    @SafeVarargs
    public EnumListSetting(String s, T[] ts, T... tArray) {
        // Arrays.asList gives a fixed-size list, which is harmless here because every change goes
        // through a LinkedList copy.
        super(s, Arrays.asList(tArray));
        this.values = ts;
    }

    public void toggle(Object[] objectArray) {
        Enum<T> value = (Enum<T>)objectArray[0];
        int n = RangedNumberSetting.computeDefault();
        LinkedList<Enum<T>> linkedList = new LinkedList<Enum<T>>((Collection<Enum<T>>)super.getValue(new Object[0]));
        // contains and remove use equals, which for enum constants is identity; remove drops only
        // the first occurrence.
        if (linkedList.contains(value)) {
            linkedList.remove(value);
            if (n == 0) {
                linkedList.add(value);
            }
        } else {
            linkedList.add(value);
        }
        this.setValue(new Object[]{linkedList});
    }

    public List<T> parse(Object[] objectArray) {
        String string = (String)objectArray[0];
        // The first and last characters are dropped unseen, so the input must be at least two
        // characters long or substring throws; "[]" leaves one empty part, which matches only a
        // constant whose name is empty.
        String[] stringArray = string.substring(1, string.length() - 1).split(separator);
        int n = RangedNumberSetting.getState();
        ArrayList<T> arrayList = new ArrayList<T>();
        int n2 = stringArray.length;
        int n3 = 0;
        int flag = n;
        outer:
        while (true) {
            int check = n3;
            scan:
            while (check < n2) {
                String part = stringArray[n3];
                T[] values = this.values;
                int count = values.length;
                int j = 0;
                // Every allowed constant is tested against the part, so a part that matches none
                // is skipped without error and results keep the order of the parts.
                while (j < count) {
                    T value = values[j];
                    check = value.getName(new Object[0]).equalsIgnoreCase(part) ? 1 : 0;
                    if (flag != 0) {
                        continue scan;
                    }
                    if (check != 0) {
                        arrayList.add(value);
                    }
                    j++;
                    if (flag != 0) {
                        break;
                    }
                }
                // Moves to the next part; continue outer restarts the scan with check reset to the
                // new index.
                n3++;
                if (flag == 0) {
                    continue outer;
                }
                break;
            }
            if (Entity2.isActive()) {
                flag++;
                RangedNumberSetting.setState(flag);
            }
            return arrayList;
        }
    }

    public void add(Object[] objectArray) {
        Named value = (Named)((Object)objectArray[0]);
        LinkedList<Enum<T>> linkedList = new LinkedList<Enum<T>>((Collection<Enum<T>>)super.getValue(new Object[0]));
        // Appends without checking, so the same constant can appear more than once.
        linkedList.add((Enum<T>)value);
        this.setValue(new Object[]{linkedList});
    }

    public void remove(Object[] objectArray) {
        Named value = (Named)((Object)objectArray[0]);
        LinkedList<Enum<T>> linkedList = new LinkedList<Enum<T>>((Collection<Enum<T>>)super.getValue(new Object[0]));
        // Removes only the first occurrence when duplicates exist.
        linkedList.remove(value);
        this.setValue(new Object[]{linkedList});
    }

    public boolean containsValue(Object[] objectArray) {
        Named value = (Named)((Object)objectArray[0]);
        return ((List)super.getValue(new Object[0])).contains(value);
    }

    public T[] getValues(Object[] objectArray) {
        // Returns the constructor's array itself.
        return this.values;
    }

    @Override
    public Object fromText(Object[] objectArray) {
        String string = (String)objectArray[0];
        return this.parse(new Object[]{string});
    }
}
