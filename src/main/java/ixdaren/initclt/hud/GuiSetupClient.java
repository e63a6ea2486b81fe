/*
 * Provides a setup screen where the player picks a theme colour from a column of ten swatches and
 * one of three background styles, then leaves through a bottom-right label that opens GuiCMenu.
 * drawScreen and mouseClicked each rebuild the same swatch and button geometry from the current
 * scaled resolution, so drawing and hit-testing agree only while both copies of that arithmetic
 * match. Clicks write straight to Client's static theme colour and background fields and persist
 * them at once through Client's save methods. Display strings come from a static table filled once
 * at class load by three decoding helpers.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

public class GuiSetupClient extends GuiScreen implements MCInstances {
	static {
		// Runs at class load, so every table entry is set before the first drawScreen or
		// mouseClicked call reads it.
		initStringTable();
	}

	/**
	 * The array index fixes each swatch's place in the column: index 1 sits at the bottom and
	 * index 10 at the top.
	 */
	public GuiSetupClient() {
		// Slot 0 stays empty; the swatches start at index 1
		Color[] ColorArray = new Color[11];
		ColorArray[1] = Color.red;
		ColorArray[2] = Color.GREEN;
		ColorArray[3] = Color.white;
		ColorArray[4] = Color.yellow;
		ColorArray[5] = new Color(255, 179, 179);
		ColorArray[6] = Color.blue;
		ColorArray[7] = new Color(255, 120, 0);
		ColorArray[8] = Color.cyan;
		ColorArray[9] = Color.magenta;
		ColorArray[10] = Color.red.darker();
		colorsRGB = ColorArray;
	}

	/**
	 * Holds one swatch rectangle; note that height stores the bottom edge's y coordinate, not a
	 * size, and both drawing and hit-testing use it that way.
	 */
	private class Position {
		/**
		 * The shorter constructors chain down, defaulting the original and recommended flags to
		 * false.
		 */
		public Position(int xIn, int yIn, int widthIn, int heightIn, Color c) {
			this(xIn, yIn, widthIn, heightIn, c, false);
		}

		public Position(int xIn, int yIn, int widthIn, int heightIn, Color c, boolean o) {
			this(xIn, yIn, widthIn, heightIn, c, o, false);
		}

		public Position(int xIn, int yIn, int widthIn, int heightIn, Color c, boolean o, boolean r) {
			this.x = xIn;
			this.y = yIn;
			this.width = widthIn;
			this.height = heightIn;
			color = c.getRGB();
			original = o;
			recommended = r;
		}

		/*
		 * Fields
		 */
		public int x;

		public int y;

		/**
		 * Not read anywhere in this class; each swatch is always 20 pixels wide through literal
		 * values.
		 */
		public int width;

		/**
		 * Bottom y of the rectangle, always y + 20 as built here; e.g. with a scaled height of
		 * 240, swatch 1 has y 220 and height 240.
		 */
		public int height;

		public int color;

		/**
		 * original and recommended each put a caption beside the swatch; only index 5 sets
		 * original and only index 10 sets recommended.
		 */
		public boolean original;

		public boolean recommended;
	}

	/**
	 * Only switches screens; the colour and background were already saved when each was clicked.
	 */
	void save() {
		MCInstances.mc.displayGuiScreen(new GuiCMenu());
	}

	/**
	 * Base64-decodes the input, then XORs each character with the key, cycling through the key's
	 * characters by position modulo key length.
	 */
	private static String decryptXor(String encrypted, String key) {
		encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		final char[] encryptedChars = encrypted.toCharArray();
		final int length = encryptedChars.length;
		int charIndex = 0;
		while (charIndex < length) {
			final char c = encryptedChars[charIndex];
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			charIndex++;
		}
		return String.valueOf(result);
	}

	/**
	 * Hashes the key, keeps the first 8 bytes of the digest as a DES key, and decrypts the
	 * Base64-decoded input; any exception is printed and null is returned.
	 */
	private static String decryptDesWithDigest(String encrypted, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		List<Position> positions = new ArrayList<Position>();
		ScaledResolution sc = new ScaledResolution(Minecraft.getMinecraft());
		int index = 1;
		// Rebuilds the swatch column without the caption flags, since hit-testing only needs the
		// bounds and colour.
		while (index < colorsRGB.length) {
			positions.add(new Position(0, sc.getScaledHeight() - index * 20, 20,
					sc.getScaledHeight() - index * 20 + 20, colorsRGB[index]));
			index++;
		}
		int count = 1;
		final Iterator<Position> iterator = positions.iterator();
		while (iterator.hasNext()) {
			final Position pos = iterator.next();
			// Edges are inclusive, so a click exactly on a shared border (y 220 when height is
			// 240) matches two swatches and the later, higher one wins.
			if (mouseX >= 0 && mouseY >= pos.y && mouseX <= 20
					&& mouseY <= pos.height) {
				// Written to the static field and saved at once, so the next frame draws with the
				// new colour.
				Client.CLIENT_THEME_COLOR = pos.color;
				Client.saveColor();
			}
			count++;
		}
		// Hit area is the bottom-right text line, one pixel in from the right edge and one font
		// height tall.
		if (mouseX >= sc.getScaledWidth() - fontRenderer.getWidth(stringTable[11]) - 1.0F
				&& mouseX <= sc.getScaledWidth() - 1
				&& mouseY >= sc.getScaledHeight() - fontRenderer.getHeight()
				&& mouseY <= sc.getScaledHeight()) {
			save();
		}
		// Three 50-pixel-wide buttons stacked from H/2 - 4 with 2-pixel gaps; with height 240 the
		// rows span 116..136, 138..158 and 160..180.
		if (mouseX >= sc.getScaledWidth() / 3
				&& mouseX <= sc.getScaledWidth() / 3 + 50
				&& mouseY >= sc.getScaledHeight() / 2 - 4
				&& mouseY <= sc.getScaledHeight() / 2 - 4 + 20) {
			// Translucent black
			Client.BACKGROUND = 0x90000000;
			Client.saveBG();
		}
		if (mouseX >= sc.getScaledWidth() / 3
				&& mouseX <= sc.getScaledWidth() / 3 + 50
				&& mouseY >= sc.getScaledHeight() / 2 - 4 + 22
				&& mouseY <= sc.getScaledHeight() / 2 - 4 + 42) {
			Client.BACKGROUND = new Color(0, 0, 0).getRGB();
			Client.saveBG();
		}
		if (mouseX >= sc.getScaledWidth() / 3
				&& mouseX <= sc.getScaledWidth() / 3 + 50
				&& mouseY >= sc.getScaledHeight() / 2 - 4 + 44
				&& mouseY <= sc.getScaledHeight() / 2 - 4 + 64) {
			// Alpha 75 gives the lightest of the three choices; the first row uses alpha 0x90 and
			// the second is opaque black.
			Client.BACKGROUND = new Color(0, 0, 0, 75)
					.getRGB();
			Client.saveBG();
		}
	}

	/**
	 * Same flow as decryptDesWithDigest, except the whole digest is the key and the digest, key
	 * and cipher names are taken as written.
	 */
	private static String decryptWithFullDigest(String encrypted, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		// If the decode for slot 0 returns null, equals is false and the HudManager background is
		// drawn.
		if (Client.DISPLAY.equals(stringTable[0])) {
			drawDefaultBackground();
		} else {
			HudManager.drawBackground();
		}
		fontRenderer.drawCenteredStringWithShadow(String.valueOf(new StringBuilder(String.valueOf(Client.CLIENT_NAME))
				.append(stringTable[1])),
				width / 2,
				height / 2 - height / 3,
				Client.CLIENT_THEME_COLOR);
		List<Position> positions = new ArrayList<Position>();
		ScaledResolution sc = new ScaledResolution(Minecraft.getMinecraft());
		int index = 1;
		while (index < colorsRGB.length) {
			// Only indices 5 and 10 carry caption flags; this must mirror the layout in
			// mouseClicked, which builds the same bounds.
			if (index == 5) {
				positions.add(new Position(0,
						sc.getScaledHeight() - index * 20, 20,
						sc.getScaledHeight() - index * 20 + 20,
						colorsRGB[index],
						true));
			} else if (index == 10) {
				positions.add(new Position(0,
						sc.getScaledHeight() - index * 20, 20,
						sc.getScaledHeight() - index * 20 + 20,
						colorsRGB[index],
						false,
						true));
			} else {
				positions.add(new Position(0,
						sc.getScaledHeight() - index * 20, 20,
						sc.getScaledHeight() - index * 20 + 20,
						colorsRGB[index]));
			}
			index++;
		}
		int count = 1;
		final Iterator<Position> iterator = positions.iterator();
		while (iterator.hasNext()) {
			final Position pos = iterator.next();
			// Uses the stored bottom edge directly as the second y coordinate of the rectangle.
			Gui.drawRect(0.0, pos.y, 20.0, pos.height, pos.color);
			// Captions sit 3 pixels right of the swatch and 15 pixels above its bottom edge, in
			// black.
			if (pos.original) {
				fontRenderer.drawString(stringTable[2],
						23.0F,
						pos.height - 15,
						Color.black.getRGB());
			}
			if (pos.recommended) {
				fontRenderer.drawString(stringTable[3],
						23.0F,
						pos.height - 15,
						Color.black.getRGB());
			}
			count++;
		}
		// Same bounds as the click test in mouseClicked, so the label brightens exactly where a
		// click will leave the screen.
		if (mouseX >= sc.getScaledWidth() - fontRenderer.getWidth(stringTable[4]) - 1.0F
				&& mouseX <= sc.getScaledWidth() - 1
				&& mouseY >= sc.getScaledHeight() - fontRenderer.getHeight()
				&& mouseY <= sc.getScaledHeight()) {
			fontRenderer.drawString(stringTable[5],
					sc.getScaledWidth()
							- fontRenderer.getWidth(stringTable[6])
							- 1.0F,
					sc.getScaledHeight() - fontRenderer.getHeight(),
					new Color(Client.CLIENT_THEME_COLOR).brighter().getRGB());
		} else {
			fontRenderer.drawString(stringTable[7],
					sc.getScaledWidth()
							- fontRenderer.getWidth(stringTable[8])
							- 1.0F,
					sc.getScaledHeight() - fontRenderer.getHeight(),
					Client.CLIENT_THEME_COLOR);
		}
		// Fills a box behind the heading above the buttons in the currently chosen background
		// colour, padded 2 pixels on each side.
		Gui.drawRect(sc.getScaledWidth() / 3 - 2,
				sc.getScaledHeight() / 2 - 17,
				sc.getScaledWidth() / 3 + 2
						+ fontRenderer.getWidth(stringTable[9]),
				sc.getScaledHeight() / 2 - 17
						+ fontRenderer.getHeight(),
				Client.BACKGROUND);
		fontRenderer.drawString(stringTable[10],
				sc.getScaledWidth() / 3,
				sc.getScaledHeight() / 2
						- 17,
				Client.CLIENT_THEME_COLOR);
		// These previews repeat the colours and bounds that mouseClicked assigns, so each button
		// shows the style it selects.
		Gui.drawRect(sc.getScaledWidth() / 3,
				sc.getScaledHeight() / 2 - 4,
				sc.getScaledWidth() / 3 + 50,
				sc.getScaledHeight() / 2 - 4 + 20,
				0x90000000);
		Gui.drawRect(sc.getScaledWidth() / 3,
				sc.getScaledHeight() / 2 - 4 + 22,
				sc.getScaledWidth() / 3 + 50,
				sc.getScaledHeight() / 2 - 4 + 42,
				new Color(0, 0, 0).getRGB());
		Gui.drawRect(sc.getScaledWidth() / 3,
				sc.getScaledHeight() / 2 - 4 + 44,
				sc.getScaledWidth() / 3 + 50,
				sc.getScaledHeight() / 2 - 4 + 64,
				new Color(0, 0,
						0, 75).getRGB());
		RenderUtil.color(Color.white);
	}

	/*
	 * Fields
	 */
	Color[] colorsRGB;

	/*
	 * Private methods
	 */
	private static void initStringTable() {
		// Twelve slots, indices 0 to 11, each decoded by one of the three helpers; a DES-based
		// decode that fails leaves null in its slot.
		stringTable = new String[12];
		stringTable[0] = decryptDesWithDigest(
				"", "");
		stringTable[1] = decryptXor("", "");
		stringTable[2] = decryptDesWithDigest(
				"", "");
		stringTable[3] = decryptWithFullDigest("", "");
		stringTable[4] = decryptXor("", "");
		stringTable[5] = decryptXor("", "");
		stringTable[6] = decryptDesWithDigest(
				"", "");
		stringTable[7] = decryptXor("", "");
		stringTable[8] = decryptXor("", "");
		stringTable[9] = decryptDesWithDigest(
				"", "");
		stringTable[10] = decryptXor("", "");
		stringTable[11] = decryptDesWithDigest(
				"", "");
	}

	/*
	 * Private fields
	 */
	private static String[] stringTable;
}
