// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.util;

/**
 * A resource's domain and path, written "domain:path"; the domain is "minecraft" unless given.
 */
public class ResourceLocation {
    private final String resourceDomain;
    private final String resourcePath;

    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        resourceDomain = colon < 0 ? "minecraft" : location.substring(0, colon);
        resourcePath = location.substring(colon + 1);
    }

    public ResourceLocation(String domain, String path) {
        resourceDomain = domain;
        resourcePath = path;
    }

    public String getResourceDomain() {
        return resourceDomain;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return resourceDomain + ":" + resourcePath;
    }
}
