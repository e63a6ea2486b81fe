package ixdaren.initclt.alt;

import ixdaren.initclt.Client;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

/**
 * A user name typed in and logged in with; the login's status is drawn below.
 */
public class GuiAltManager extends GuiScreen {
    private String username = "";
    private AltLoginThread thread;

    @Override
    public void initGui() {
        buttonList.add(new GuiButton(1, width / 2 - 100, height / 2, "Login"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 1) {
            Alt alt = new Alt(username);
            Client.altManager.getAlts().add(alt);
            thread = new AltLoginThread(alt.getUsername());
            thread.start();
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        super.keyTyped(typedChar, keyCode);
        if (keyCode == Keyboard.KEY_BACK && !username.isEmpty()) {
            username = username.substring(0, username.length() - 1);
        } else if (typedChar >= ' ') {
            username += typedChar;
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawCenteredString(fontRendererObj, username, width / 2, height / 2 - 25, -1);
        if (thread != null) {
            drawCenteredString(fontRendererObj, thread.getStatus(), width / 2, height / 2 - 50, -1);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
