package util.minecraft.net;

import java.awt.Robot;

import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.inventory.Slot;

public class ChestUtil {

    public static void stealChest(final GuiChest guiChest, final long delay, final boolean pressEscape) {

        new Thread(new Runnable() {

            // click types passed to handleMouseClick
            final static int
                    slot = 0,
                    shift_click = 1,
                    double_click = 6,
                    click = 0;

            @Override
            public void run() {

                try {

                    for (int i = slot; i < guiChest.inventoryRows * 9; ++i) {

                        Slot slot = guiChest.inventorySlots.inventorySlots.get(i);

                        if (slot.getStack() != null) {

                            guiChest.handleMouseClick(slot, slot.slotNumber, click, shift_click);
                            guiChest.handleMouseClick(slot, slot.slotNumber, click, double_click);

                            Thread.sleep(delay);

                        }

                    }

                    if (pressEscape) {

                        Robot robot = new Robot();

                        robot.keyPress(0x1B);

                        robot.keyRelease(0x1B);

                    }

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

        }).start();

    }

}
