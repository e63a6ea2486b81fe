/*
 * Presses the sneak key each pre-motion tick while the player stands on the ground with air
 * directly below, and releases it once that stops. The sneaking field records that this module
 * pressed the key, so release happens only after its own press.
 */
package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

import net.minecraft.block.BlockAir;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.BlockPos;

@HI(name = "Eagle", description = "Shift at the edge of blocks", category = Category.MOVEMENT)
public class Eagle extends Hack {

    private boolean sneaking;

    @Override
    protected void onDisable() {
        // The binding is released only when the physical sneak key is not held, so a player still
        // holding it keeps sneaking.
        if (isZero(GameSettings.isKeyDown(mc.gameSettings.keyBindSneak) ? 1 : 0)) {
            mc.gameSettings.keyBindSneak.setKeyPressed(false);
        }
    }

    // Hold sneak while standing on the ground above air, release it once back on solid footing
    @Override
    public void onPreMotion(PreMotionEvent event) {
        // BlockPos floors the coordinates, so this samples the single block under the player's
        // position.
        if (toBoolean(mc.theWorld.getBlockState(new BlockPos(mc.thePlayer.posX, mc.thePlayer.posY - 1, mc.thePlayer.posZ)).getBlock() instanceof BlockAir ? 1 : 0) && toBoolean(mc.thePlayer.onGround ? 1 : 0)) {
            sneaking = true;
            mc.gameSettings.keyBindSneak.setKeyPressed(true);
        } else if (toBoolean(sneaking ? 1 : 0)) {
            mc.gameSettings.keyBindSneak.setKeyPressed(false);
            sneaking = false;
        }
    }

    private static boolean toBoolean(int number) {
        return number != 0;
    }
    
    private static boolean isZero(int number) {
        return number == 0;
    }
}
