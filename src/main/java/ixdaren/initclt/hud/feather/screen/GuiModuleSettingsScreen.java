package ixdaren.initclt.hud.feather.screen;

import net.minecraft.client.gui.GuiScreen;

public class GuiModuleSettingsScreen extends GuiScreen {
}
