// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A player as this game shows it: with its cape.
 */
public class AbstractClientPlayer extends EntityPlayer {
    private ResourceLocation locationOfCape;

    public AbstractClientPlayer(World world, GameProfile profile) {
        super(world, profile);
    }

    /** The name without formatting codes. */
    public String getNameClear() {
        return getName().replaceAll("\u00a7.", "");
    }

    public ResourceLocation getLocationCape() {
        return locationOfCape;
    }

    public void setLocationOfCape(ResourceLocation location) {
        locationOfCape = location;
    }
}
