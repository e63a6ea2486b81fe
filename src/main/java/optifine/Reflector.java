package optifine;

import java.lang.reflect.Field;

/**
 * Reads and writes fields found by reflection; a missing field reads as null.
 */
public class Reflector {

    public static Object getFieldValue(Object object, ReflectorField field) {
        Field target = field.getTargetField();
        if (target == null) {
            return null;
        }
        try {
            return target.get(object);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Whether the value was set. */
    public static boolean setFieldValue(Object object, ReflectorField field, Object value) {
        Field target = field.getTargetField();
        if (target == null) {
            return false;
        }
        try {
            target.set(object, value);
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Whether the two lists name the same types in the same order. */
    public static boolean matchesTypes(Class<?>[] wanted, Class<?>[] found) {
        if (wanted.length != found.length) {
            return false;
        }
        for (int i = 0; i < wanted.length; i++) {
            if (wanted[i] != found[i]) {
                return false;
            }
        }
        return true;
    }
}
