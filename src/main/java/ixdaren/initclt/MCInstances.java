package ixdaren.initclt;

import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;

import net.minecraft.client.Minecraft;

/**
 * The game and the client's fonts, shared by every class that implements this.
 */
public interface MCInstances {
    Minecraft mc = Minecraft.getMinecraft();
    TTFFontRenderer fontRenderer = CustomFont.FONT_MANAGER.getFont("regular");
    TTFFontRenderer fontRendererBold = CustomFont.FONT_MANAGER.getFont("bold");
}
