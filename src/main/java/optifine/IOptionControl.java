package optifine;

import net.minecraft.client.settings.GameSettings;

/**
 * A control on an options screen, and the option it changes.
 */
public interface IOptionControl {
    GameSettings.Options getOption();
}
