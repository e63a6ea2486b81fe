package optifine;

import java.lang.reflect.Field;

/**
 * Finds a field that a ReflectorField reads and writes.
 */
public interface IFieldLocator {
    Field getField();
}
