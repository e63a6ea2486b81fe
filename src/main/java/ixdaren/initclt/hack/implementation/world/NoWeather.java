/*
 * Removes weather on the client by zeroing the world's thunder and rain strength on every update
 * tick while the module is enabled; a one-slot constants table, filled in the static block, makes
 * isHidden return true.
 */
package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

@HI(name = "AntiWeather", description = "Removes weather", category = Category.WORLD)
public final class NoWeather extends Hack {

    @Override
    public boolean isHidden() {
        return NoWeather.constants["".length()] != 0;
    }

    @Override
    public void onUpdate(UpdateEvent event) {
        mc.theWorld.setThunderStrength(0.0f);
        mc.theWorld.setRainStrength(0.0f);
    }

    static {
        initConstants();
    }

    private static void initConstants() {
        (NoWeather.constants = new int[" ".length()])["".length()] = " ".length();
    }

    private static int[] constants;
}
