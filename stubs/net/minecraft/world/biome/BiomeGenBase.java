// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;

/**
 * A biome, known by its name.
 */
public class BiomeGenBase {
    private static final List<BiomeGenBase> BIOMES = new ArrayList<>();
    public static final BiomeGenBase plains = new BiomeGenBase("Plains");
    public static final BiomeGenBase desert = new BiomeGenBase("Desert");
    public static final BiomeGenBase forest = new BiomeGenBase("Forest");

    public final String biomeName;

    private BiomeGenBase(String name) {
        biomeName = name;
        BIOMES.add(this);
    }

    /** The biome with this name, ignoring case and spaces, or null. */
    public static BiomeGenBase getBiomeByName(String name) {
        for (BiomeGenBase biome : BIOMES) {
            if (biome.biomeName.replace(" ", "").equalsIgnoreCase(name)) {
                return biome;
            }
        }
        return null;
    }
}
