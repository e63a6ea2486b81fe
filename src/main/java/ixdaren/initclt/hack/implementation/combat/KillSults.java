package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

@HI(name = "KillSults", category = Category.COMBAT, description = "Insult players when you kill them")
public class KillSults extends Hack {
	private static String[] stringTable;
	private EntityPlayer target;
	private int index;
	private static int[] intTable;
	static {
		initIntTable();
		initStringTable();
	}

	public KillSults() {
		this.index = KillSults.intTable[0];
	}

	// Decodes all encoded strings: indices 0-7 are placeholders, the rest are the insults.
	private static void initStringTable() {
		(KillSults.stringTable = new String[KillSults.intTable[49]])[KillSults.intTable[0]] = decryptCipher(
				"", "");
		KillSults.stringTable[KillSults.intTable[2]] = decryptDes("", "");
		KillSults.stringTable[KillSults.intTable[3]] = decodeXor("", "");
		KillSults.stringTable[KillSults.intTable[4]] = decodeXor("", "");
		KillSults.stringTable[KillSults.intTable[5]] = decryptCipher("", "");
		KillSults.stringTable[KillSults.intTable[6]] = decodeXor("", "");
		KillSults.stringTable[KillSults.intTable[7]] = decryptDes("", "");
		KillSults.stringTable[KillSults.intTable[9]] = decryptDes(
				"", "");
		KillSults.stringTable[KillSults.intTable[10]] = decryptDes(
				"", "");
		KillSults.stringTable[KillSults.intTable[11]] = decodeXor("", "");
		KillSults.stringTable[KillSults.intTable[12]] = decodeXor("", "");
		KillSults.stringTable[KillSults.intTable[13]] = decryptCipher(
				"", "");
		KillSults.stringTable[KillSults.intTable[14]] = decryptDes(
				"", "");
		KillSults.stringTable[KillSults.intTable[15]] = decodeXor("", "");
		KillSults.stringTable[KillSults.intTable[16]] = decryptDes(
				"", "");
		KillSults.stringTable[KillSults.intTable[17]] = decryptCipher(
				"", "");
		KillSults.stringTable[KillSults.intTable[18]] = decryptDes("", "");
		KillSults.stringTable[KillSults.intTable[19]] = decodeXor("", "");
		KillSults.stringTable[KillSults.intTable[20]] = decryptDes("", "");
		KillSults.stringTable[KillSults.intTable[21]] = decryptCipher(
				"", "");
		KillSults.stringTable[KillSults.intTable[1]] = decodeXor("",
				"");
		KillSults.stringTable[KillSults.intTable[22]] = decryptDes(
				"", "");
		KillSults.stringTable[KillSults.intTable[23]] = decryptDes("", "");
		KillSults.stringTable[KillSults.intTable[24]] = decryptCipher(
				"", "");
		KillSults.stringTable[KillSults.intTable[25]] = decryptCipher(
				"", "");
		KillSults.stringTable[KillSults.intTable[26]] = decodeXor("", "");
		KillSults.stringTable[KillSults.intTable[27]] = decodeXor(
				"", "");
		KillSults.stringTable[KillSults.intTable[28]] = decryptCipher("", "");
		KillSults.stringTable[KillSults.intTable[29]] = decodeXor(
				"", "");
		KillSults.stringTable[KillSults.intTable[30]] = decryptCipher("", "");
		KillSults.stringTable[KillSults.intTable[31]] = decryptDes("", "");
		KillSults.stringTable[KillSults.intTable[32]] = decryptCipher("", "");
		KillSults.stringTable[KillSults.intTable[33]] = decodeXor(
				"", "");
		KillSults.stringTable[KillSults.intTable[34]] = decryptDes("", "");
		KillSults.stringTable[KillSults.intTable[35]] = decodeXor(
				"", "");
		KillSults.stringTable[KillSults.intTable[36]] = decryptDes("", "");
		KillSults.stringTable[KillSults.intTable[37]] = decryptCipher("", "");
		KillSults.stringTable[KillSults.intTable[38]] = decryptCipher("", "");
		KillSults.stringTable[KillSults.intTable[39]] = decryptCipher("", "");
		KillSults.stringTable[KillSults.intTable[40]] = decryptDes(
				"", "");
		KillSults.stringTable[KillSults.intTable[41]] = decryptCipher(
				"", "");
		KillSults.stringTable[KillSults.intTable[42]] = decryptDes(
				"", "");
		KillSults.stringTable[KillSults.intTable[8]] = decryptDes(
				"", "");
		KillSults.stringTable[KillSults.intTable[43]] = decryptDes("", "");
		KillSults.stringTable[KillSults.intTable[44]] = decodeXor("", "");
		KillSults.stringTable[KillSults.intTable[45]] = decodeXor(
				"", "");
		KillSults.stringTable[KillSults.intTable[46]] = decodeXor("", "");
		KillSults.stringTable[KillSults.intTable[47]] = decryptCipher("", "");
		KillSults.stringTable[KillSults.intTable[48]] = decodeXor("", "");
	}

	private final String[] insults() {
		final String[] array = new String[KillSults.intTable[8]];
		array[KillSults.intTable[0]] = KillSults.stringTable[KillSults.intTable[9]];
		array[KillSults.intTable[2]] = KillSults.stringTable[KillSults.intTable[10]];
		array[KillSults.intTable[3]] = KillSults.stringTable[KillSults.intTable[11]];
		array[KillSults.intTable[4]] = KillSults.stringTable[KillSults.intTable[12]];
		array[KillSults.intTable[5]] = KillSults.stringTable[KillSults.intTable[13]];
		array[KillSults.intTable[6]] = KillSults.stringTable[KillSults.intTable[14]];
		array[KillSults.intTable[7]] = KillSults.stringTable[KillSults.intTable[15]];
		array[KillSults.intTable[9]] = KillSults.stringTable[KillSults.intTable[16]];
		array[KillSults.intTable[10]] = KillSults.stringTable[KillSults.intTable[17]];
		array[KillSults.intTable[11]] = KillSults.stringTable[KillSults.intTable[18]];
		array[KillSults.intTable[12]] = KillSults.stringTable[KillSults.intTable[19]];
		array[KillSults.intTable[13]] = KillSults.stringTable[KillSults.intTable[20]];
		array[KillSults.intTable[14]] = KillSults.stringTable[KillSults.intTable[21]];
		array[KillSults.intTable[15]] = KillSults.stringTable[KillSults.intTable[1]];
		array[KillSults.intTable[16]] = KillSults.stringTable[KillSults.intTable[22]];
		array[KillSults.intTable[17]] = KillSults.stringTable[KillSults.intTable[23]];
		array[KillSults.intTable[18]] = KillSults.stringTable[KillSults.intTable[24]];
		array[KillSults.intTable[19]] = KillSults.stringTable[KillSults.intTable[25]];
		array[KillSults.intTable[20]] = KillSults.stringTable[KillSults.intTable[26]];
		array[KillSults.intTable[21]] = KillSults.stringTable[KillSults.intTable[27]];
		array[KillSults.intTable[1]] = KillSults.stringTable[KillSults.intTable[28]];
		array[KillSults.intTable[22]] = KillSults.stringTable[KillSults.intTable[29]];
		array[KillSults.intTable[23]] = KillSults.stringTable[KillSults.intTable[30]];
		array[KillSults.intTable[24]] = KillSults.stringTable[KillSults.intTable[31]];
		array[KillSults.intTable[25]] = KillSults.stringTable[KillSults.intTable[32]];
		array[KillSults.intTable[26]] = KillSults.stringTable[KillSults.intTable[33]];
		array[KillSults.intTable[27]] = KillSults.stringTable[KillSults.intTable[34]];
		array[KillSults.intTable[28]] = KillSults.stringTable[KillSults.intTable[35]];
		array[KillSults.intTable[29]] = KillSults.stringTable[KillSults.intTable[36]];
		array[KillSults.intTable[30]] = KillSults.stringTable[KillSults.intTable[37]];
		array[KillSults.intTable[31]] = KillSults.stringTable[KillSults.intTable[38]];
		array[KillSults.intTable[32]] = KillSults.stringTable[KillSults.intTable[39]];
		array[KillSults.intTable[33]] = KillSults.stringTable[KillSults.intTable[40]];
		array[KillSults.intTable[34]] = KillSults.stringTable[KillSults.intTable[41]];
		array[KillSults.intTable[35]] = KillSults.stringTable[KillSults.intTable[42]];
		array[KillSults.intTable[36]] = KillSults.stringTable[KillSults.intTable[8]];
		array[KillSults.intTable[37]] = KillSults.stringTable[KillSults.intTable[43]];
		array[KillSults.intTable[38]] = KillSults.stringTable[KillSults.intTable[44]];
		array[KillSults.intTable[39]] = KillSults.stringTable[KillSults.intTable[45]];
		array[KillSults.intTable[40]] = KillSults.stringTable[KillSults.intTable[46]];
		array[KillSults.intTable[41]] = KillSults.stringTable[KillSults.intTable[47]];
		array[KillSults.intTable[42]] = KillSults.stringTable[KillSults.intTable[48]];
		return array;
	}

	// DES with a key taken from the first bytes of the key string's digest.
	private static String decryptDes(final String s, final String s2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)),
							KillSults.intTable[10]),
					"DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(KillSults.intTable[3], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	@Override
	public void onAttackEvent(final AttackEvent attackEvent) {
		final Entity target = attackEvent.getTarget();
		if (isNonZero(target instanceof EntityPlayer ? 1 : 0)) {
			this.target = (EntityPlayer) target;
		}
	}

	@Override
	public void onWorldChanged(final WorldChangedEvent worldChangedEvent) {
		this.index = KillSults.intTable[0];
	}

	private static boolean isGreater(final int n, final int n2) {
		return n > n2;
	}

	private static void initIntTable() {
		(KillSults.intTable = new int[50])[0] = (0xAE ^ 0x97) & ~(0x90 ^ 0xA9);
		KillSults.intTable[1] = 0x71 ^ 0x65;
		KillSults.intTable[2] = " ".length();
		KillSults.intTable[3] = "  ".length();
		KillSults.intTable[4] = "   ".length();
		KillSults.intTable[5] = 0x45 ^ 0x41;
		KillSults.intTable[6] = 0x93 ^ 0x96;
		KillSults.intTable[7] = 0x4B ^ 0x67 ^ (0xA0 ^ 0x8A);
		KillSults.intTable[8] = 0x68 ^ 0x42;
		KillSults.intTable[9] = 6 ^ 1;
		KillSults.intTable[10] = 0xBF ^ 0xB7;
		KillSults.intTable[11] = 0xAA ^ 0xA3;
		KillSults.intTable[12] = 0x9C ^ 0x86 ^ (0x1F ^ 0xF);
		KillSults.intTable[13] = 0xBF ^ 0xAA ^ (0x96 ^ 0x88);
		KillSults.intTable[14] = 26 + 103 - 73 + 100 ^ 1 + 56 - -66 + 21;
		KillSults.intTable[15] = 0xB8 ^ 0xB5;
		KillSults.intTable[16] = 0x31 ^ 0x3F;
		KillSults.intTable[17] = 0xB4 ^ 0xAA ^ (0x9D ^ 0x8C);
		KillSults.intTable[18] = 0x1F ^ 0xF;
		KillSults.intTable[19] = 0x15 ^ 6 ^ "  ".length();
		KillSults.intTable[20] = 164 + 142 - 185 + 61 ^ 71 + 156 - 176 + 113;
		KillSults.intTable[21] = 0x74 ^ 0xC ^ (0x3C ^ 0x57);
		KillSults.intTable[22] = 105 + 37 - 71 + 71 ^ 106 + 116 - 207 + 140;
		KillSults.intTable[23] = 0xD4 ^ 0xC2;
		KillSults.intTable[24] = 0x4F ^ 0x5A ^ "  ".length();
		KillSults.intTable[25] = 196 + 102 - 263 + 184 ^ 101 + 141 - 205 + 158;
		KillSults.intTable[26] = 0x72 ^ 0x6B;
		KillSults.intTable[27] = 0x5C ^ 0x46;
		KillSults.intTable[28] = 0x31 ^ 7 ^ (0x1E ^ 0x33);
		KillSults.intTable[29] = 0xDD ^ 0xC1;
		KillSults.intTable[30] = 26 + 88 - -9 + 67 ^ 114 + 66 - 169 + 152;
		KillSults.intTable[31] = 0x14 ^ 0x53 ^ (0x2B ^ 0x72);
		KillSults.intTable[32] = 0x48 ^ 0x6C ^ (0x16 ^ 0x2D);
		KillSults.intTable[33] = 0x79 ^ 0x59;
		KillSults.intTable[34] = 0x34 ^ 0x25 ^ (0x8D ^ 0xBD);
		KillSults.intTable[35] = 124 + 44 - 130 + 94 ^ 125 + 39 - 130 + 132;
		KillSults.intTable[36] = 0x4A ^ 0x69;
		KillSults.intTable[37] = 116 + 21 - -44 + 4 ^ 61 + 57 - 26 + 65;
		KillSults.intTable[38] = 80 + 132 - 123 + 99 ^ 43 + 42 - 75 + 143;
		KillSults.intTable[39] = 0xBB ^ 0x9D;
		KillSults.intTable[40] = 0x22 ^ 0x5;
		KillSults.intTable[41] = 85 + 142 - 77 + 25 ^ 24 + 33 - -18 + 60;
		KillSults.intTable[42] = 0xD9 ^ 0xBB ^ (0x11 ^ 0x5A);
		KillSults.intTable[43] = 0x13 ^ 0x3D ^ (0xAE ^ 0xAB);
		KillSults.intTable[44] = 0x4F ^ 0x63;
		KillSults.intTable[45] = 73 + 131 - 199 + 145 ^ 105 + 126 - 78 + 34;
		KillSults.intTable[46] = 0x71 ^ 0x5F;
		KillSults.intTable[47] = 0x3F ^ 0x10;
		KillSults.intTable[48] = 93 + 74 - 94 + 72 ^ 21 + 24 - -68 + 48;
		KillSults.intTable[49] = 37 + 11 - -29 + 62 ^ 143 + 47 - 51 + 47;
	}

	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}

	// Base64-decodes the text and XORs it with the repeating key.
	private static String decodeXor(String s, final String s2) {
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		int n = KillSults.intTable[0];
		final char[] charArray2 = s.toCharArray();
		final int length = charArray2.length;

		for (int n2 = KillSults.intTable[0]; isLess(n2, length); ++n2) {
			final char c = charArray2[n2];
			sb.append((char) (c ^ charArray[n % charArray.length]));
			"".length();
			++n;
			"".length();
			if ("  ".length() < "  ".length()) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	// Decrypts with the full digest of the key string as the key.
	private static String decryptCipher(final String s, final String s2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(KillSults.intTable[3], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static boolean isNonNegative(final int n) {
		return n >= 0;
	}

	@Override
	public void onUpdate(final UpdateEvent updateEvent) {
		// Fires when the last attacked player vanished nearby or is dead.
		if (isNotNull(this.target) && (isZero(this.mc.theWorld.playerEntities.contains(this.target) ? 1 : 0)
				&& !isNonNegative(compareDouble(
						this.mc.thePlayer.getDistanceSq(this.target.posX, this.mc.thePlayer.posY, this.target.posZ),
						900.0))
				|| isZero(this.target.isEntityAlive() ? 1 : 0))) {
			if (isGreater(this.mc.thePlayer.ticksExisted, KillSults.intTable[1])) {
				this.mc.thePlayer.sendChatMessage(this.insults()[this.index]
						.replaceAll(KillSults.stringTable[KillSults.intTable[0]], this.target.getName())
						.replaceAll(KillSults.stringTable[KillSults.intTable[2]],
								String.valueOf(new StringBuilder(
										String.valueOf(Math.round(this.mc.thePlayer.getHealth())))))
						.replaceAll(KillSults.stringTable[KillSults.intTable[3]], Client.CLIENT_NAME)
						.replaceAll(KillSults.stringTable[KillSults.intTable[4]], Client.VERSION)
						.replaceAll(KillSults.stringTable[KillSults.intTable[5]], Client.WEBSITE)
						.replaceAll(KillSults.stringTable[KillSults.intTable[6]], Client.PRICE)
						.replaceAll(KillSults.stringTable[KillSults.intTable[7]],
								this.mc.getSession().getUsername()));
				this.index += KillSults.intTable[2];
				if (isGreater(this.index, this.insults().length - KillSults.intTable[2])) {
					this.index = KillSults.intTable[0];
				}
			}
			this.target = null;
		}
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static int compareDouble(final double n, final double n2) {
		return n < n2 ? -1 : n == n2 ? 0 : 1;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}
}
