/*
 * One test checks that the shared game GameTest starts has built the client with 21 modules,
 * including eagle, and has put the player, standing on ground, into the world.
 */
package ixdaren.initclt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

class StartTest {

    @Test
    void startCreatesTheModulesAndEntersTheWorld() {
        Minecraft mc = GameTest.MC;
        assertEquals(21, Client.INSTANCE.getModuleManager().getModuleList().size());
        assertTrue(Client.INSTANCE.getModuleManager().getModule("eagle") != null);
        assertTrue(mc.theWorld.playerEntities.contains(mc.thePlayer));
        assertTrue(mc.thePlayer.onGround);
    }
}
