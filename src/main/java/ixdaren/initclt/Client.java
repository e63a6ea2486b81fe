package ixdaren.initclt;

import ixdaren.initclt.alt.AltManager;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.hack.ConfigH;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleManager;
import ixdaren.initclt.hack.confog.LegitConfig;
import ixdaren.initclt.hack.confog.UniversoCraftConfig;
import ixdaren.initclt.hack.implementation.combat.AutoClicker;
import ixdaren.initclt.hack.implementation.combat.AutoGap;
import ixdaren.initclt.hack.implementation.combat.KillSults;
import ixdaren.initclt.hack.implementation.movement.Eagle;
import ixdaren.initclt.hack.implementation.movement.InvMove;
import ixdaren.initclt.hack.implementation.player.Censore;
import ixdaren.initclt.hack.implementation.player.Fastplace;
import ixdaren.initclt.hack.implementation.player.SB;
import ixdaren.initclt.hack.implementation.render.Armor;
import ixdaren.initclt.hack.implementation.render.AttackEffects;
import ixdaren.initclt.hack.implementation.render.ChestESP;
import ixdaren.initclt.hack.implementation.render.ComboDisplay;
import ixdaren.initclt.hack.implementation.render.Health;
import ixdaren.initclt.hack.implementation.render.KeyStrokes;
import ixdaren.initclt.hack.implementation.render.NoHurtCam;
import ixdaren.initclt.hack.implementation.world.HitColor;
import ixdaren.initclt.hack.implementation.world.NoWeather;
import ixdaren.initclt.hack.implementation.world.TimeChanger;
import ixdaren.initclt.hack.implementation.world.TimerHack;
import ixdaren.initclt.hud.GuiCMenu;
import ixdaren.initclt.notifications.NotificationManager;
import ixdaren.initclt.setting.Setting;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.misc.FileUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public final class Client {
    public static final Client INSTANCE = new Client();

    public static final String CLIENT_NAME = "";
    public static final String AUTHOR = "";
    public static final String VERSION = "";
    public static final String WEBSITE = "";
    public static final String PRICE = "";
    public static final String RELEASE = "";
    public static final String DISPLAY = "";

    public static int CLIENT_THEME_COLOR = Color.WHITE.getRGB();
    public static int BACKGROUND = 0x90000000;
    public static ResourceLocation backgroundTexture;
    public static boolean broken;
    public static String badVersion;
    public static AltManager altManager;

    public NotificationManager notificationManager;
    public CommandManager cmdManager;
    public ModuleManager moduleManager;
    private final ArrayList<String> friends = new ArrayList<>();

    public void loadClient() {
        moduleManager = new ModuleManager();
        moduleManager.modules.addAll(Arrays.asList(
                new AutoClicker(), new AutoGap(), new KillSults(),
                new Eagle(), new InvMove(),
                new Censore(), new Fastplace(), new SB(),
                new Armor(), new AttackEffects(), new ChestESP(), new ComboDisplay(), new Health(),
                new KeyStrokes(), new NoHurtCam(),
                new HitColor(), new NoWeather(), new TimeChanger(), new TimerHack(),
                new LegitConfig(), new UniversoCraftConfig()));
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }

    public ArrayList<String> getFriends() {
        return friends;
    }

    public static String[] getChangelog() {
        return GuiCMenu.changelog;
    }

    public static void saveColor() {
        FileUtil.saveFile(GuiCMenu.colorFile(), true, String.valueOf(CLIENT_THEME_COLOR));
    }

    public static void saveBG() {
        FileUtil.saveFile(GuiCMenu.backgroundFile(), true, String.valueOf(BACKGROUND));
    }

    public static void addChatMessage(String message) {
        Minecraft.getMinecraft().thePlayer.addChatMessage(message);
    }

    /**
     * Applies the config that ConfigH saved last: lines Enable_, Key_, Double_, Boolean_ and
     * String_ followed by the module name, the setting name where there is one, and the value.
     * Lines naming no known module or setting are skipped.
     */
    public void loadConfig() {
        String text = FileUtil.loadFile(ConfigH.getConfigFile());
        for (String line : text.split("\r?\n")) {
            String[] parts = line.split("_", line.startsWith("Enable_") || line.startsWith("Key_") ? 3 : 4);
            Hack hack = parts.length < 3 ? null : moduleManager.getModule(parts[1]);
            if (hack == null) {
                continue;
            }
            if (parts[0].equals("Enable")) {
                if (hack.isEnabled() != Boolean.parseBoolean(parts[2])) {
                    hack.toggleModule();
                }
            } else if (parts[0].equals("Key")) {
                hack.setKeyBind(Integer.parseInt(parts[2]));
            } else if (parts.length == 4) {
                for (Setting setting : hack.settings) {
                    if (!parts[2].equalsIgnoreCase(setting.name)) {
                        continue;
                    }
                    if (parts[0].equals("Double") && setting instanceof NumberSetting) {
                        ((NumberSetting) setting).setValue(Double.parseDouble(parts[3]));
                    } else if (parts[0].equals("Boolean") && setting instanceof BooleanSetting) {
                        ((BooleanSetting) setting).setEnabled(Boolean.parseBoolean(parts[3]));
                    } else if (parts[0].equals("String") && setting instanceof ModeSetting) {
                        ((ModeSetting) setting).set(parts[3]);
                    }
                }
            }
        }
    }
}
