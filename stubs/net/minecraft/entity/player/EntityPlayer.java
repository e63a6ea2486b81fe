// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    private final GameProfile gameProfile;
    public final InventoryPlayer inventory = new InventoryPlayer();
    public final Container inventoryContainer = new Container(0);
    public float speedInAir = 0.02f;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        gameProfile = profile;
        // The main slots are numbered as in the player's inventory window: the hotbar is 36 to 44.
        for (int i = 0; i < inventory.mainInventory.length; i++) {
            inventoryContainer.inventorySlots.add(new Slot(inventory.mainInventory, i, i < 9 ? 36 + i : i));
        }
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    @Override
    public String getName() {
        return gameProfile.getName();
    }

    public boolean isBlocking() {
        return false;
    }
}
