package ixdaren.initclt.util.player;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;

public final class PlayerUtil {
    /** Counted up by the EventHandler on every PostMotionEvent. */
    public static int worldChanges;
    /** Emptied by the EventHandler on every PreMotionEvent. */
    public static ArrayList<Object> serverResponses = new ArrayList<>();
    public static boolean sentEmail;

    /**
     * The inventory container slot (36 to 44) of the first golden apple in the hotbar, or -1.
     */
    public static int findGap() {
        for (int i = 0; i < 9; i++) {
            ItemStack stack = Minecraft.getMinecraft().thePlayer.inventory.getStackInSlot(i);
            if (stack != null && stack.getItem() == Items.golden_apple) {
                return i + 36;
            }
        }
        return -1;
    }

    public static Block getBlock(double x, double y, double z) {
        return Minecraft.getMinecraft().theWorld.getBlockState(new BlockPos(x, y, z)).getBlock();
    }
}
