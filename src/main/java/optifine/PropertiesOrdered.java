/*
 * Records the order in which keys are first put, next to the usual Properties table, and returns
 * keySet and keys in that order.
 */
package optifine;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Properties that keep their keys in the order they were read.
 */
public class PropertiesOrdered extends Properties {
    private final Set<Object> keysOrdered = new LinkedHashSet<>();

    @Override
    public synchronized Object put(Object key, Object value) {
        // A key put again keeps its first place, because the set ignores repeats.
        keysOrdered.add(key);
        return super.put(key, value);
    }

    @Override
    public Set<Object> keySet() {
        // Filtering against the live table drops keys removed since; the result is a copy, so
        // editing it leaves the properties unchanged.
        Set<Object> keys = new LinkedHashSet<>(keysOrdered);
        keys.retainAll(super.keySet());
        return keys;
    }

    @Override
    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(keySet());
    }
}
