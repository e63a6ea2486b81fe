/*
 * A settings screen that shows a fixed table of game options as a two-column grid of toggle
 * buttons or sliders, plus two bulk buttons and a done button. The static initializer fills
 * intConstants first, then decodes langKeys and builds enumOptions. Both of those read
 * intConstants, so the order cannot change. initGui lays out the buttons from these tables.
 * actionPerformed sends each click on by button id, saves and returns to prevScreen on the done
 * id, and rebuilds the layout after every enabled click.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiAnimationSettingsOF extends GuiScreen {
	private GuiScreen prevScreen;
	protected String title;
	private GameSettings settings;
	/**
	 * Options shown on screen, one button each; an option's array index fixes its grid cell.
	 */
	private static GameSettings.Options[] enumOptions;
	private static String[] langKeys;
	/**
	 * Holds every index, size, coordinate, button id and colour the class uses, so it must be
	 * filled before any other static code runs.
	 */
	private static int[] intConstants;

	public GuiAnimationSettingsOF(GuiScreen previousScreen, GameSettings gameSettings) {
		this.prevScreen = previousScreen;
		this.settings = gameSettings;
	}

	// Language keys are stored encoded and decoded once at class load
	private static void initLangKeys() {
		// Sized by intConstants[5]; keys sit in slots intConstants[1] to intConstants[4], each
		// decoded by one of three routines with its own password.
		langKeys = new String[GuiAnimationSettingsOF.intConstants[5]];
		langKeys[intConstants[1]] = desDecrypt("ujifYXB2vxKVDekaNuD+y4yQYaJvl59whugUXz3a+PA=", "Xtybx");
		langKeys[intConstants[2]] = desDecrypt("Qau1njPowJhWREoo+3Vhcwx4KJK0IWs2QHmUauH0IUg=", "EZbKl");
		langKeys[intConstants[3]] = blowfishDecrypt("EhRQuWw4Yzhi3RPjTujq+X4uP/bFsOOAb0dzvmmAj/w=", "qaqxK");
		langKeys[intConstants[4]] = xorDecode("DDEGSQoEKgo=", "kDogn");
	}

	@Override
	public void initGui() {
		// Key slot intConstants[1] is the title; the empty-looking Object array is the format
		// argument list sized from the table.
		this.title = I18n.format(langKeys[intConstants[1]], new Object[intConstants[1]]);
		this.buttonList.clear();
		int index = intConstants[1];

		// Option buttons are laid out in two columns
		while (!isGreaterOrEqual(index, enumOptions.length)) {
			GameSettings.Options option = enumOptions[index];
			// Column is index % intConstants[3], that is index % 2, so index 3 lands in column 1
			// of row 1; each column is shifted by intConstants[20] from a left edge set
			// intConstants[19] left of centre.
			int x = this.width / intConstants[3] - intConstants[19] + index % intConstants[3] * intConstants[20];
			// Row is index / 2, spaced intConstants[21] apart.
			int y = this.height / intConstants[7] + intConstants[21] * (index / intConstants[3]) - intConstants[13];
			// Non-float options get a toggle labelled with their current value from getKeyBinding,
			// and float options get a slider; the id is the enum ordinal, which actionPerformed
			// uses to look the option up again.
			if (isZero(option.getEnumFloat() ? 1 : 0)) {
				this.buttonList
						.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
			} else {
				this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
			}

			++index;
		}

		// First bulk button, id intConstants[22], labelled from key slot intConstants[2].
		this.buttonList.add(new GuiButton(intConstants[22], this.width / intConstants[3] - intConstants[19],
				this.height / intConstants[7] + intConstants[23] + intConstants[12], intConstants[24], intConstants[25],
				Lang.get(langKeys[intConstants[2]])));
		// Second bulk button, id intConstants[26], placed intConstants[27] to the right of the
		// first.
		this.buttonList.add(new GuiButton(intConstants[26],
				this.width / intConstants[3] - intConstants[19] + intConstants[27],
				this.height / intConstants[7] + intConstants[23] + intConstants[12], intConstants[24], intConstants[25],
				Lang.get(langKeys[intConstants[3]])));
		// Done button, id intConstants[28]; option clicks are recognised by ids below this value.
		this.buttonList
				.add(new GuiOptionButton(intConstants[28], this.width / intConstants[3] + intConstants[6],
						this.height / intConstants[7] + intConstants[23] + intConstants[12],
						I18n.format(langKeys[intConstants[4]], new Object[intConstants[1]])));
	}

	@Override
	protected void actionPerformed(GuiButton button) {
		// Clicks on disabled buttons do nothing at all, not even a relayout.
		if (isNonZero(button.enabled ? 1 : 0)) {
			// Only GuiOptionButton instances with an id below the done id cycle an option.
			if (isLessThan(button.id, intConstants[28])
					&& isNonZero(button instanceof GuiOptionButton ? 1 : 0)) {
				// Steps the option by intConstants[2], which is 1, then refreshes the label by
				// mapping the id back to an option, which relies on the id being the ordinal.
				this.settings.setOptionValue(((GuiOptionButton) button).returnEnumOptions(), intConstants[2]);
				button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
			}

			if (isEqual(button.id, intConstants[28])) {
				// Writes settings out before going back so the changes persist.
				this.mc.gameSettings.saveOptions();
				this.mc.displayGuiScreen(this.prevScreen);
			}

			if (isEqual(button.id, intConstants[22])) {
				// intConstants[2] is 1, so this passes true.
				this.mc.gameSettings.setAllAnimations(intConstants[2] != 0);
			}

			if (isEqual(button.id, intConstants[26])) {
				// Passes whether intConstants[1] is nonzero.
				this.mc.gameSettings.setAllAnimations(intConstants[1] != 0);
			}

			// Resetting size and world makes GuiScreen run initGui again, so every label reflects
			// bulk changes.
			ScaledResolution resolution = new ScaledResolution(this.mc);
			this.setWorldAndResolution(this.mc, resolution.getScaledWidth(), resolution.getScaledHeight());
		}

	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		this.drawDefaultBackground();
		// The title is centred at width / 2 and drawn in colour intConstants[29], which is
		// 0xFFFFFF.
		this.drawCenteredString(this.fontRendererObj, this.title, this.width / intConstants[3], 15.0, intConstants[29]);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	private static void initIntConstants() {
		// Slots 2 to 4 are 1, 2 and 3 from string lengths; slot 29 keeps the low 24 bits of ~0,
		// giving 0xFFFFFF.
		intConstants = new int[30];
		intConstants[0] = 102 ^ 27 ^ 89 ^ 54;
		intConstants[1] = ('7' ^ 'f') & ~('D' ^ 21);
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = 122 ^ 79 ^ 187 ^ 138;
		intConstants[6] = 58 + 30 - 39 + 122 ^ 28 + 48 - 33 + 131;
		intConstants[7] = 100 + 45 - 114 + 148 ^ 92 + 158 - 125 + 56;
		intConstants[8] = 82 ^ 85;
		intConstants[9] = 99 ^ 107;
		intConstants[10] = 29 + 64 - 7 + 97 ^ 80 + 142 - 137 + 105;
		intConstants[11] = 0xb5 ^ 0xbf;
		intConstants[12] = 0x22 ^ 0xb ^ (0x67 ^ 0x45);
		intConstants[13] = 0x18 ^ 0x5f ^ (0x36 ^ 0x7d);
		intConstants[14] = 58 + 49 - -46 + 21 ^ 134 + 28 - 69 + 70;
		intConstants[15] = 0x4a ^ 0x66 ^ (0xe2 ^ 0xc0);
		intConstants[16] = 0x85 ^ 0x8a;
		intConstants[17] = 0x52 ^ 0x35 ^ (0x34 ^ 0x43);
		intConstants[18] = 0x5c ^ 0x2a ^ (0xef ^ 0x88);
		intConstants[19] = 99 + 68 - 127 + 115;
		intConstants[20] = 8 + 75 - 61 + 138;
		intConstants[21] = 70 + 94 - 125 + 101 ^ 136 + 115 - 229 + 131;
		intConstants[22] = 85 + 105 - 62 + 17 + " ".length() - (0x85 ^ 0x9b) + (0x9e ^ 0xc0);
		intConstants[23] = 89 + 105 - 159 + 133;
		intConstants[24] = 0xa ^ 0x55 ^ (0x40 ^ 0x59);
		intConstants[25] = 64 + 43 - -44 + 13 ^ 48 + 126 - 23 + 25;
		intConstants[26] = (0x59 ^ 0x64) + (0x4b ^ 8) - -(0x2e ^ 0x11) + (0xb3 ^ 0xa7);
		intConstants[27] = 169 + 215 - 201 + 33 ^ 100 + 91 - 118 + 63;
		intConstants[28] = 198 + 171 - 269 + 100;
		intConstants[29] = ~0 & 0xffffff;
	}

	/**
	 * Comparison wrappers; isZero on a boolean converted to 0 or 1 tests for false.
	 */
	private static boolean isGreaterOrEqual(int value, int limit) {
		return value >= limit;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	static {
		initIntConstants();
		initLangKeys();
		// Sized by intConstants[0], filled through slots indexed by intConstants[1] to
		// intConstants[18].
		GameSettings.Options[] newOptions = new GameSettings.Options[intConstants[0]];
		GameSettings.Options[] options = newOptions;
		newOptions[intConstants[1]] = GameSettings.Options.ANIMATED_WATER;
		options[intConstants[2]] = GameSettings.Options.ANIMATED_LAVA;
		options[intConstants[3]] = GameSettings.Options.ANIMATED_FIRE;
		options[intConstants[4]] = GameSettings.Options.ANIMATED_PORTAL;
		options[intConstants[5]] = GameSettings.Options.ANIMATED_REDSTONE;
		options[intConstants[6]] = GameSettings.Options.ANIMATED_EXPLOSION;
		options[intConstants[7]] = GameSettings.Options.ANIMATED_FLAME;
		options[intConstants[8]] = GameSettings.Options.ANIMATED_SMOKE;
		options[intConstants[9]] = GameSettings.Options.VOID_PARTICLES;
		options[intConstants[10]] = GameSettings.Options.WATER_PARTICLES;
		options[intConstants[11]] = GameSettings.Options.RAIN_SPLASH;
		options[intConstants[12]] = GameSettings.Options.PORTAL_PARTICLES;
		options[intConstants[13]] = GameSettings.Options.POTION_PARTICLES;
		options[intConstants[14]] = GameSettings.Options.DRIPPING_WATER_LAVA;
		options[intConstants[15]] = GameSettings.Options.ANIMATED_TERRAIN;
		options[intConstants[16]] = GameSettings.Options.ANIMATED_TEXTURES;
		options[intConstants[17]] = GameSettings.Options.FIREWORK_PARTICLES;
		options[intConstants[18]] = GameSettings.Options.PARTICLES;
		enumOptions = options;
	}

	private static boolean isLessThan(int value, int limit) {
		return value < limit;
	}

	private static boolean isEqual(int value, int other) {
		return value == other;
	}

	private static String desDecrypt(String encrypted, String password) {
		try {
			// The key is the MD5 digest of the password, cut to intConstants[9] bytes by
			// Arrays.copyOf.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)),
					intConstants[9]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(intConstants[3], keySpec);
			// Base64-decodes the text, decrypts it and reads the result as UTF-8.
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure prints the trace and returns null, so the matching langKeys slot ends up
			// null.
			e.printStackTrace();
			return null;
		}
	}

	private static String blowfishDecrypt(String encrypted, String password) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(intConstants[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String xorDecode(String encoded, String key) {
		// The Base64 layer is removed first; the XOR then runs on the decoded chars.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[1];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = intConstants[1];

		while (isLessThan(i, length)) {
			char c = chars[i];
			// Key chars repeat through keyIndex % key length, so with a five-char key the sixth
			// char reuses key char 0.
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			++i;
			"".length();
			if ('\uffff' < '\uffff') {
				return null;
			}
		}

		return String.valueOf(result);
	}
}
