/*
 * Resolves a named field on a class obtained from a ClassReference, makes it reflectively
 * accessible, and returns null instead of throwing when anything fails. getField first asks
 * classRef for the class, then passes the stored field name through NameMapper for that class
 * before the lookup, so the stored name need not match the runtime name. The static block builds
 * the message prefix, which is used only when the field is missing.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldLocator implements FieldAccessor {

    private static final String errorPrefix;

    static {
        // Decodes the obfuscated message prefix
        char[] chars = "".toCharArray();
        int j = 0;
        while (j < chars.length) { // stops where the data ends
            int key;
            // The key cycles through seven values by position; for example, index 9 gives 9 % 7 =
            // 2, key 101, and mask 45 ^ 101 = 72.
            switch (j % 7) {
                case 0:
                    key = 92;
                    break;
                case 1:
                    key = 44;
                    break;
                case 2:
                    key = 101;
                    break;
                case 3:
                    key = 34;
                    break;
                case 4:
                    key = 2;
                    break;
                case 5:
                    key = 67;
                    break;
                default:
                    key = 42;
                    break;
            }
            chars[j] = (char) (chars[j] ^ (45 ^ key));
            j++;
        }
        errorPrefix = new String(chars).intern();
    }

    private ClassReference classRef = null;
    private String fieldName = null;

    public FieldLocator(ClassReference classRef, String fieldName) {
        this.classRef = classRef;
        this.fieldName = fieldName;
    }

    @Override
    public Field getField(Object[] args) {
        // A null class ends the lookup at once, and nothing is logged in that case.
        Class<?> clazz = classRef.resolveClass(new Object[0]);
        if(clazz == null) return null;
        try {
            // getDeclaredField only sees fields declared on clazz itself, not inherited ones, so
            // the mapped name must belong to this exact class.
            Field field = clazz.getDeclaredField(NameMapper.mapName(clazz, fieldName));
            field.setAccessible(true);
            return field;
        } catch(NoSuchFieldException e1) {
            // get name of clazz for logging
            String name = clazz.getName();

            // The message is the prefix, then the class name, then the field name as stored,
            // before mapping.
            Config2.logError(new Object[]{errorPrefix + name + "" + fieldName});
        } catch(SecurityException e2) {
            e2.printStackTrace();
        } catch(Throwable e1) {
            e1.printStackTrace();
        }

        // Reached after any caught failure, so callers must be ready for null.
        return null;
    }
}
