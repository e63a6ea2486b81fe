package optifine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds fields by their type and value, or by their place among the fields of a type.
 */
public class ReflectorRaw {

    /** The fields of that type that hold the value in the object. */
    public static Field[] getFields(Object object, Field[] fields, Class<?> type, Object value) {
        List<Field> found = new ArrayList<>();
        for (Field field : fields) {
            if (field.getType() == type) {
                try {
                    field.setAccessible(true);
                    if (Config.equals(field.get(object), value)) {
                        found.add(field);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return found.toArray(new Field[0]);
    }

    /** The field of that type the given number of places after the field, or null. */
    public static Field getFieldAfter(Class<?> cls, Field field, Class<?> type, int index) {
        Field[] fields = cls.getDeclaredFields();
        int place = -1;
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].equals(field)) {
                place = i;
            } else if (place >= 0 && fields[i].getType() == type && index-- == 0) {
                fields[i].setAccessible(true);
                return fields[i];
            }
        }
        return null;
    }
}
