/*
 * Pairs a standard GuiButton with the ShaderOption it stands for, so the option can be read back
 * from the button through getShaderOption.
 */
package wellevia.client;

import net.minecraft.client.gui.GuiButton;

public class GuiButtonShaderOption extends GuiButton
{
    private ShaderOption shaderOption = null;

    public GuiButtonShaderOption(int buttonId, int x, int y, int widthIn, int heightIn, ShaderOption shaderOptionIn, String text)
    {
        super( buttonId, x, y, widthIn, heightIn, text );
        this.shaderOption = shaderOptionIn;
    }

    public ShaderOption getShaderOption()
    {
        return this.shaderOption;
    }
}
