// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> {
    private final Map<K, V> objects = new HashMap<>();

    public V getObject(K name) {
        return objects.get(name);
    }

    public void putObject(K name, V object) {
        objects.put(name, object);
    }
}
