/*
 * Loads block-id aliases from a properties resource in a shader pack and remaps block ids through
 * them. update clears the current table and reads every key that carries a fixed prefix followed
 * by a numeric alias id. It parses each key's value into match blocks and files the alias under
 * every block id it matches. getMappedBlockId then returns the alias id of the first alias that
 * matches, or the input id unchanged. The static initializer fills an integer-constant table and
 * then a string table decoded from encoded text, and the other methods index into both.
 */
package wellevia.client;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;
import optifine.ConnectedParser;
import optifine.MatchBlock;
import optifine.PropertiesOrdered;
import optifine.StrUtils;

public class BlockAliases {
	/**
	 * Jagged table indexed by source block id; null when no aliases are loaded, and a null row
	 * means that id has no alias.
	 */
	private static BlockAlias[][] blockAliases = null;

	private static String[] stringTable;
	private static int[] intConstants;

	static {
		// Must run first, because initStringTable sizes and indexes its table with these
		// constants.
		initIntConstants();
		initStringTable();
	}

	private static boolean isNull(Object a) {
		return a == null;
	}

	public static void reset() {
		blockAliases = null;
	}

	public static void update(IShaderPack shaderPack) {
		// Clearing first means any early return or read failure below leaves every lookup
		// returning its input id.
		reset();

		String filename = stringTable[intConstants[0]];

		try {
			InputStream in = shaderPack.getResourceAsStream(filename);
			if (isNull(in)) {
				return;
			}

			Properties props = new PropertiesOrdered();
			props.load(in);
			in.close();

			Config.dbg(stringTable[intConstants[1]] + filename);

			List<List<BlockAlias>> en = new ArrayList<List<BlockAlias>>();
			ConnectedParser parser = new ConnectedParser(stringTable[intConstants[2]]);

			for (Iterator iterator = props.keySet().iterator(); iterator.hasNext();) {
				Object key = iterator.next();

				String value =  props.getProperty((String)key);
				String prefix = stringTable[intConstants[3]];
				// Keys without the prefix are warned about and skipped.
				if (isZero(((String)key).startsWith(prefix) ? 1 : 0)) {
					Config.warn(stringTable[intConstants[4]] + key);
					continue;
				}

				// An unparseable remainder falls back to -1 (intConstants[5]), so it fails the
				// negative check below and is skipped.
				int blockId = Config.parseInt(StrUtils.removePrefix((String)key, prefix), intConstants[5]);
				if (isNegative(blockId)) {
					Config.warn(stringTable[intConstants[6]] + key);
					continue;
				}

				MatchBlock[] mbs = parser.parseMatchBlocks(value);
				// An alias is kept only if its value yields at least one match block.
				if ((isNotNull(mbs)) && (isAtLeast(mbs.length, intConstants[1]))) {
					BlockAlias ba = new BlockAlias(blockId, mbs);
					addToList(en, ba);
				} else {
					Config.warn(new StringBuilder().append(stringTable[intConstants[7]]).append(key).append(stringTable[intConstants[8]]).append(value).toString());
				}
			}

			// With no usable entries the table stays null rather than becoming an empty array.
			if (isNonPositive(en.size())) {
				return;
			}

			blockAliases = toArrays(en);
		} catch (IOException e) {
			Config.warn(stringTable[intConstants[9]] + filename);
		}
	}

	private static void initStringTable() {
		stringTable = new String[intConstants[10]];
		stringTable[intConstants[0]] = decryptDesFullKey("", "");
		stringTable[intConstants[1]] = decryptDesTruncatedKey("", "");
		stringTable[intConstants[2]] = decryptDesFullKey("", "");
		stringTable[intConstants[3]] = decryptDesTruncatedKey("", "");
		stringTable[intConstants[4]] = decryptDesFullKey("", "");
		stringTable[intConstants[6]] = decryptDesTruncatedKey("", "");
		stringTable[intConstants[7]] = decodeXor("", "");
		stringTable[intConstants[8]] = decodeXor("", "");
		stringTable[intConstants[9]] = decryptDesTruncatedKey("", "");
	}

	private static boolean isNegative(int a) {
		return a < 0;
	}

	private static void initIntConstants() {
		// Entries 1, 2, 3 and 5 come from literal lengths and equal 1, 2, 3 and -1. Entry 9 (8) is
		// the DES key length, and entry 2 (2) is passed as Cipher.DECRYPT_MODE.
		intConstants = new int[11];
		intConstants[0] = 0;
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 4;
		intConstants[5] = -" ".length();
		intConstants[6] = 5;
		intConstants[7] = 6;
		intConstants[8] = 7;
		intConstants[9] = 8;
		intConstants[10] = 9;
	}

	private static boolean isNonNegative(int a) {
		return a >= 0;
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static boolean isNonZero(int a) {
		return a != 0;
	}

	public static int getMappedBlockId(int blockId, int metadata) {
		if (isNull(blockAliases)) {
			return blockId;
		}
		BlockAlias[] bas;
		// Ids outside the table map to themselves; with rows 0 to 3 only, id 7 returns 7.
		if ((isNonNegative(blockId)) && (isLessThan(blockId, blockAliases.length))) {
			bas = blockAliases[blockId];
			if (isNull(bas)) {
				return blockId;
			}
			// Aliases are tried in the order they were added for this id, and the first whose
			// matches test passes supplies the result.
			for (int i = intConstants[0]; !isAtLeast(i, bas.length); i++) {
				BlockAlias ba = bas[i];
				if (isNonZero(ba.matches(blockId, metadata) ? 1 : 0)) {
					return ba.getBlockId();
				}
			}

			return blockId;
		}

		return blockId;
	}

	private static String decodeXor(String str, String key) {
		// The text is Base64-decoded first. Each character is then XORed with the key character at
		// its position modulo the key length, so with a three-character key the fourth character
		// reuses key[0].
		str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int ki = intConstants[0];

		for (char c : str.toCharArray()) {
			c = (char) (c ^ keyChars[(ki % keyChars.length)]);
			sb.append(c);
			ki++;
		}

		return sb.toString();
	}

	private static boolean isNonPositive(int a) {
		return a <= 0;
	}

	private static String decryptDesTruncatedKey(String str, String secret) {
		try {
			// The digest is cut to its first 8 bytes, the key size DES requires.
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), intConstants[9]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isNotNull(Object a) {
		return a != null;
	}

	private static void addToList(List<List<BlockAlias>> en, BlockAlias ba) {
		int[] matchBlockIds = ba.getMatchBlockIds();
		for (int i = intConstants[0]; !isAtLeast(i, matchBlockIds.length); i++) {
			int blockId = matchBlockIds[i];

			// Pads with nulls up to the id. Adding an alias for block 3 to an empty list appends
			// four nulls, then index 3 gets a new list.
			while (!isLessThan(blockId, en.size())) {
				en.add(null);
			}

			List<BlockAlias> baList = en.get(blockId);
			if (isNull(baList)) {
				baList = new ArrayList<BlockAlias>();
				en.set(blockId, baList);
			}
			baList.add(ba);
		}
	}

	private static BlockAlias[][] toArrays(List<List<BlockAlias>> baList2) {
		// Each list slot becomes one row; null slots stay null rows, which getMappedBlockId treats
		// as having no alias.
		BlockAlias[][] result = new BlockAlias[baList2.size()][];
		for (int i = intConstants[0]; !isAtLeast(i, result.length); i++) {
			List<BlockAlias> baList = baList2.get(i);
			if (isNotNull(baList)) {
				result[i] = baList.toArray(new BlockAlias[baList.size()]);
			}
		}
		return result;
	}

	private static String decryptDesFullKey(String str, String secret) {
		try {
			// Unlike decryptDesTruncatedKey, the whole digest is used as key material.
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(secret.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static boolean isLessThan(int a, int b) {
		return a < b;
	}
}
