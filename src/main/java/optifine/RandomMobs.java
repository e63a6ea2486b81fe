package optifine;

import net.minecraft.util.ResourceLocation;

/**
 * Where a mob's alternative textures live.
 */
public class RandomMobs {
    private static final String ENTITY_PREFIX = "textures/entity/";

    /** The older layout's place for an entity texture: mcpatcher/mob/ instead of textures/entity/. */
    public static ResourceLocation getMcpatcherLocation(ResourceLocation location) {
        String path = location.getResourcePath();
        return path.startsWith(ENTITY_PREFIX)
                ? new ResourceLocation(location.getResourceDomain(), "mcpatcher/mob/" + path.substring(ENTITY_PREFIX.length()))
                : null;
    }

    /** The texture numbered index: "creeper.png" and 2 give "creeper2.png". */
    public static ResourceLocation getLocationIndexed(ResourceLocation location, int index) {
        String path = location.getResourcePath();
        int dot = path.lastIndexOf('.');
        return dot < 0 ? null
                : new ResourceLocation(location.getResourceDomain(), path.substring(0, dot) + index + path.substring(dot));
    }
}
