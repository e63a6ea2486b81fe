// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.item;

import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;

/**
 * A kind of item; the stand-in's items are registered under their names.
 */
public class Item {
    public static final RegistryNamespaced<ResourceLocation, Item> itemRegistry = new RegistryNamespaced<>();

    static {
        for (String name : new String[] {"golden_apple", "diamond_sword", "iron_helmet", "iron_chestplate", "iron_leggings", "iron_boots"}) {
            itemRegistry.putObject(new ResourceLocation(name), new Item(name));
        }
    }

    private final String name;

    Item(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
