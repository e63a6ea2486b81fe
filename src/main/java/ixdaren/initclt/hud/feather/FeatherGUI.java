package ixdaren.initclt.hud.feather;

import net.minecraft.client.gui.GuiScreen;

public class FeatherGUI extends GuiScreen {
}
