/*
 * Holds the random-texture settings for one mob texture, built either from a properties file as
 * numbered rules or from a plain array of variant textures. getTextureLocation then picks a
 * texture for an entity, and isValid checks the settings. Property keys are built by appending the
 * rule number to a prefix taken from stringTable. The static block fills intTable before
 * stringTable, because initStringTable reads intTable for its array size and slot indices.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

public class RandomMobsProperties {
	public String name = null;
	public String basePath = null;
	/**
	 * Variant textures, set only by the two-argument constructor and read when no rule matches.
	 */
	public ResourceLocation[] resourceLocations = null;
	/**
	 * Parsed rules, set only by the properties constructor; getTextureLocation checks them before
	 * resourceLocations.
	 */
	public RandomMobsRule[] rules = null;
	/**
	 * Decoded text shared by every instance, indexed through intTable; it supplies the property
	 * key prefixes, parser arguments and warning texts.
	 */
	private static String[] stringTable;
	private static int[] intTable;
	
	/**
	 * Each slot is filled by one of the three decoding helpers. A helper that throws internally
	 * leaves null in its slot.
	 */
	private static void initStringTable() {
		stringTable = new String[ intTable[ 16]];
		stringTable[ intTable[ 0]] = decryptCipher( "", "");
		stringTable[ intTable[ 1]] = xorDecode( "", "");
		stringTable[ intTable[ 2]] = xorDecode( "", "");
		stringTable[ intTable[ 3]] = decryptDes( "", "");
		stringTable[ intTable[ 4]] = decryptDes( "", "");
		stringTable[ intTable[ 5]] = decryptCipher( "", "");
		stringTable[ intTable[ 6]] = decryptCipher( "", "");
		stringTable[ intTable[ 7]] = decryptDes( "", "");
		stringTable[ intTable[ 9]] = decryptCipher( "", "");
		stringTable[ intTable[ 11]] = xorDecode( "", "");
		stringTable[ intTable[ 12]] = xorDecode( "", "");
		stringTable[ intTable[ 13]] = xorDecode( "", "");
		stringTable[ intTable[ 14]] = decryptCipher( "", "");
		stringTable[ intTable[ 15]] = decryptCipher( "", "");
	}

	/**
	 * Leaves resourceLocations null, so only the parsed rules can select a texture.
	 */
	public RandomMobsProperties(Properties prop, String path, ResourceLocation resLoc) {
		ConnectedParser cp = new ConnectedParser( stringTable[ 1 ]);
		this.name = cp.parseName(path);
		this.basePath = cp.parseBasePath(path);
		this.rules = parseRules(prop, resLoc, cp);
	}

	/**
	 * Leaves rules null, so selection falls straight through to the variant array.
	 */
	public RandomMobsProperties( String path, ResourceLocation[] variants) {
		ConnectedParser cp = new ConnectedParser( stringTable[ 0 ]);
		this.name = cp.parseName(path);
		this.basePath = cp.parseBasePath(path);
		this.resourceLocations = variants;
	}

	/**
	 * Rule numbers are tried only up to the number of entries in props. A number whose skin key is
	 * absent is skipped without ending the loop, so gaps in the numbering are allowed.
	 */
	private RandomMobsRule[] parseRules(Properties props, ResourceLocation resLoc, ConnectedParser cp) {
		List list = new ArrayList();

		int maxNum = props.size();

		for (int i = intTable[ 0]; isLessThan(i, maxNum); i += intTable[ 1]) {
			// rule numbers in the properties start at 1
			int num = i + intTable[ 1];
			String names = props.getProperty(String.valueOf(new StringBuilder(stringTable[ intTable[ 2]]).append(num)));

			if (isNotNull(names)) {
				// Only the skin key is required. The weight, biome and height values are passed to
				// the parser even when their keys are missing.
				int[] skins = cp.parseIntList(names);
				int[] weights = cp.parseIntList(props.getProperty(String.valueOf(new StringBuilder(stringTable[ intTable[ 3]]).append(num))));
				BiomeGenBase[] biomes = cp.parseBiomes(props.getProperty(String.valueOf(new StringBuilder(stringTable[ intTable[ 4]]).append(num))));
				RangeListInt heights = cp.parseRangeListInt(props.getProperty(String.valueOf(new StringBuilder(stringTable[ intTable[ 5]]).append(num))));

				// A missing or unparsed height range falls back to the separate minimum and
				// maximum keys for the same rule number.
				if (isNull(heights)) {
					heights = parseMinMaxHeight(props, num);
				}

				RandomMobsRule rule = new RandomMobsRule(resLoc, skins, weights, biomes, heights);
				list.add(rule);
			}
		}

		// When no rule is found the result is an empty array, not null, so isValid still treats
		// the rules as present.
		RandomMobsRule[] i = (RandomMobsRule[]) list.toArray(new RandomMobsRule[ list.size()]);
		return i;
	}

	/**
	 * Returns null when neither key is set or when any check fails. A missing bound takes its
	 * default from intTable, so only one key needs to be given.
	 */
	private RangeListInt parseMinMaxHeight(Properties props, int num) {
		String minHStr = props.getProperty(String.valueOf(new StringBuilder(stringTable[ intTable[ 6]]).append(num)));
		String maxHStr = props.getProperty(String.valueOf(new StringBuilder(stringTable[ intTable[ 7]]).append(num)));

		if (isNull(minHStr) && isNull(maxHStr)) {
			return null;
		}

		int min = intTable[ 0];

		if (isNotNull(minHStr)) {
			// Text that Config.parseInt cannot read becomes the fallback passed here, and the
			// negative check below then rejects it.
			min = Config.parseInt(minHStr, intTable[ 8]);

			if (isNegative(min)) {
				Config.warn(String.valueOf(new StringBuilder(stringTable[ intTable[ 9]]).append(minHStr)));
				return null;
			}
		}

		int max = intTable[ 10];

		if (isNotNull(maxHStr)) {
			max = Config.parseInt(maxHStr, intTable[ 8]);

			if (isNegative(max)) {
				Config.warn(String.valueOf(new StringBuilder(stringTable[ intTable[ 11]]).append(maxHStr)));
				return null;
			}
		}

		// An inverted range is rejected, for example min 70 and max 60. With min 10 and max 40 the
		// result holds the single range 10 to 40.
		if (isLessThan(max, min)) {
			Config.warn(String.valueOf(new StringBuilder(stringTable[ intTable[ 12]]).append(minHStr).append(stringTable[ intTable[ 13]]).append(maxHStr)));
			return null;
		}
		RangeListInt heights = new RangeListInt();
		heights.addRange(new RangeInt(min, max));
		return heights;
	}

	/**
	 * The first failure ends the check, and each branch logs a warning first, except a failing
	 * rule. It fails when both arrays are null, when a rule's own isValid fails, or when a variant
	 * texture cannot be found as a resource.
	 */
	public boolean isValid(String path) {
		if (isNull(this.resourceLocations) && isNull(this.rules)) {
			Config.warn(String.valueOf(new StringBuilder(stringTable[ intTable[ 14]]).append(path)));
			return intTable[ 0] != 0;
		}

		if (isNotNull(this.rules)) {
			for (int i = intTable[ 0]; isLessThan(i, this.rules.length); i += intTable[ 1]) {
				RandomMobsRule rule = this.rules[i];

				if (isZero(rule.isValid(path) ? 1 : 0)) {
					return intTable[ 0] != 0;
				}
			}
		}

		if (isNotNull(this.resourceLocations)) {
			for (int i = intTable[ 0]; isLessThan(i, this.resourceLocations.length); i += intTable[ 1]) {
				ResourceLocation loc = this.resourceLocations[i];

				if (isZero(Config.hasResource(loc) ? 1 : 0)) {
					Config.warn(String.valueOf(new StringBuilder(stringTable[ intTable[ 15]]).append(loc.getResourcePath())));
					return intTable[ 0] != 0;
				}
			}
		}

		return intTable[ 1] != 0;
	}

	/**
	 * The first matching rule wins and picks its texture from the entity's randomMobsId. Without a
	 * match, the variant array is indexed by that id, and with neither the incoming location is
	 * returned unchanged.
	 */
	public ResourceLocation getTextureLocation(ResourceLocation loc, EntityLiving entity) {
		if (isNotNull(this.rules)) {
			for (int i = intTable[ 0]; isLessThan(i, this.rules.length); i += intTable[ 1]) {
				RandomMobsRule rule = this.rules[i];

				if (isNonZero(rule.matches(entity) ? 1 : 0)) {
					int id = entity.randomMobsId;
					return rule.getTextureLocation(loc, id);
				}
			}
		}

		if (isNotNull(this.resourceLocations)) {
			int id = entity.randomMobsId;
			// The id wraps around the variant count. For example, id 7 with 3 variants gives index
			// 1.
			int index = id % this.resourceLocations.length;
			return this.resourceLocations[index];
		} else {
			return loc;
		}
	}
	private static boolean isNull(Object object) {
		return object == null;
	}
	private static boolean isLessThan(int left ,int right) {
		return left < right;
	}
	// Base64 decodes the input, then XORs it with the repeated key characters
	private static String xorDecode(String cypher, String keyStr) {
		byte[] bytes = Base64.getDecoder().decode(cypher.getBytes(StandardCharsets.UTF_8));
		String cypherDecrypted = new String(bytes, StandardCharsets.UTF_8);
		StringBuilder plaintext = new StringBuilder();
		char[] key = keyStr.toCharArray();
		int keyCounter = intTable[ 0];
		char[] cypher_chars = cypherDecrypted.toCharArray();
		// keyCounter advances with i and wraps by modulo, so the key repeats over the whole text.
		// The XOR works on decoded characters, not on raw bytes.
		for (int i = intTable[ 0], j = cypher_chars.length; isLessThan(i, j); i += intTable[ 1], ++keyCounter) {
			char cypher_char = cypher_chars[i];
			cypher_char ^= key[keyCounter % key.length];
			plaintext.append(cypher_char);
		}
		return String.valueOf(plaintext);
	}
	/**
	 * The key is the digest of keyStr cut down to the length DES needs. Any exception is printed
	 * and turned into a null result.
	 */
	private static String decryptDes(String cypher, String keyStr) {
		try {
			MessageDigest sha = MessageDigest.getInstance( "");
			byte[] key = sha.digest(keyStr.getBytes(StandardCharsets.UTF_8));
			key = Arrays.copyOf(key, intTable[ 9]); // DES = 8
			SecretKeySpec secretKey = new SecretKeySpec(key, "DES");
			Cipher cipher = Cipher.getInstance( "DES");
			// The cipher mode comes from intTable, so intTable must already be filled.
			cipher.init(intTable[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cypher.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Works like decryptDes, except that the full digest is used as the key without shortening.
	 */
	private static String decryptCipher(String cypher, String keyStr) {
		try {
			MessageDigest sha = MessageDigest.getInstance( "");
			byte[] key = sha.digest(keyStr.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKey = new SecretKeySpec(key, "");
			Cipher cipher = Cipher.getInstance( "");
			cipher.init(intTable[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cypher.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	private static boolean isNotNull(Object object) {
		return object != null;
	}
	private static boolean isNonZero(int i) {
		return i != 0;
	}
	private static boolean isZero(int i) {
		return i == 0;
	}
	private static boolean isNegative(int i) {
		return i < 0;
	}
	/**
	 * Seventeen entries serve as loop starts and steps, table indices, the stringTable size, the
	 * parse fallback and the default height bound.
	 */
	private static void initIntTable() {
		intTable = new int[ 17];
		intTable[ 0] = (69 + 62 - 44 + 46 ^ 96 + 94 - 120 + 67) & (169 + 66 - 80 + 22 ^ 157 + 84 - 166 + 114 ^ -" ".length());
		intTable[ 1] = " ".length();
		intTable[ 2] = "  ".length();
		intTable[ 3] = "   ".length();
		intTable[ 4] = 0x18 ^ 0x1C;
		intTable[ 5] = 0x81 ^ 0x84;
		intTable[ 6] = 0x6B ^ 0x79 ^ (0x6B ^ 0x7F);
		intTable[ 7] = 0x7D ^ 0x7A;
		intTable[ 8] = -" ".length();
		intTable[ 9] = 0x8F ^ 0x87;
		intTable[ 10] = ~0x74A6 & 0x75A6;
		intTable[ 11] = 0xB ^ 0x48 ^ (0x60 ^ 0x2A);
		intTable[ 12] = 7 ^ 8 ^ (0x4E ^ 0x4B);
		intTable[ 13] = 0x9F ^ 0x94;
		intTable[ 14] = 0 ^ 0x19 ^ (0x22 ^ 0x37);
		intTable[ 15] = 0x19 ^ 0x14 ^ (0x27 ^ 0x2B) & ~(0x3A ^ 0x36) & ~((0xA1 ^ 0xA4) & ~(0x4F ^ 0x4A));
		intTable[ 16] = 0xBE ^ 0xB0;
	}
	static {
		// Order matters here: initStringTable reads intTable for its size and indices, so calling
		// it first would fail.
		initIntTable();
		initStringTable();
	}
}
