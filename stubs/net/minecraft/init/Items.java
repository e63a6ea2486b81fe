// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * Holds only six of the game's items, read from the stub's registry.
 */
public class Items {
    public static final Item golden_apple = Item.itemRegistry.getObject(new ResourceLocation("golden_apple"));
    public static final Item diamond_sword = Item.itemRegistry.getObject(new ResourceLocation("diamond_sword"));
    public static final Item iron_helmet = Item.itemRegistry.getObject(new ResourceLocation("iron_helmet"));
    public static final Item iron_chestplate = Item.itemRegistry.getObject(new ResourceLocation("iron_chestplate"));
    public static final Item iron_leggings = Item.itemRegistry.getObject(new ResourceLocation("iron_leggings"));
    public static final Item iron_boots = Item.itemRegistry.getObject(new ResourceLocation("iron_boots"));
}
