/*
 * Extends the standard option toggle button so it also exposes its option through IOptionControl,
 * keeping its own copy of the option passed to the constructor.
 */
package optifine;

import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionButtonOF extends GuiOptionButton implements IOptionControl {
   private GameSettings.Options option = null;

   @Override
   public GameSettings.Options getOption() {
      return this.option;
   }

   public GuiOptionButtonOF(int buttonId, int x, int y, GameSettings.Options option, String buttonText) {
      super(buttonId, x, y, option, buttonText);
      this.option = option;
   }
}
