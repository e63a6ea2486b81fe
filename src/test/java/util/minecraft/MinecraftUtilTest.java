/*
 * Exercises the client's game helpers against the running game. Text drawn through the screen
 * helper lands in the font's record of drawn strings, and the timer speed helper is expected to
 * throw. Stealing from a chest screen is checked by counting the click packets in the output
 * captured by the shared fixture.
 */
package util.minecraft;

import static ixdaren.initclt.GameTest.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ixdaren.initclt.GameTest;

import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import java.util.List;

import org.junit.jupiter.api.Test;

import util.minecraft.client.MC;
import util.minecraft.gui.Screen;
import util.minecraft.net.ChestUtil;

/**
 * The game helpers as the client's screens use them.
 */
class MinecraftUtilTest {

    @Test
    void screenDrawsTextThroughTheGamesFont() {
        // The font keeps every string drawn since the start of the last frame, so entries left by
        // earlier calls are cleared first.
        GameTest.MC.fontRendererObj.drawn.clear();
        Screen.drawString("score", 0, 0, -1, true);
        assertEquals(List.of("score"), GameTest.MC.fontRendererObj.drawn);
        // percent(1, 2) gives 50.0, so the helper scales to 0–100 rather than giving a fraction.
        assertEquals(50.0, Screen.percent(1, 2));
    }

    @Test
    void timerSpeedStopsAtItsHiddenFieldName() {
        // The timer field is looked up by a hidden name, null at run time.
        assertThrows(NullPointerException.class, () -> MC.setTimerSpeed(2));
    }

    @Test
    void stealChestClicksEveryFilledSlot() throws Exception {
        // Twenty-seven slots, as in a single chest, with only slot 4 filled.
        ItemStack[] chest = new ItemStack[27];
        chest[4] = new ItemStack(Items.golden_apple);
        Container container = new Container(1);
        for (int i = 0; i < chest.length; i++) {
            container.inventorySlots.add(new Slot(chest, i, i));
        }
        GuiChest gui = new GuiChest(container, 3);
        GameTest.MC.displayGuiScreen(gui);
        String out = output(() -> {
            ChestUtil.stealChest(gui, 0, false);
            try {
                // The wait stays inside the captured block, so clicks sent after stealChest
                // returns are still counted.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // Closes the chest; with a world loaded, a null screen goes back to the game.
        GameTest.MC.displayGuiScreen(null);
        // A split limit of -1 keeps trailing empty pieces, so pieces minus one counts every
        // occurrence, even one at the very end; two packets are expected for the one filled slot.
        assertEquals(2, out.split("C0EPacketClickWindow", -1).length - 1);
    }
}
