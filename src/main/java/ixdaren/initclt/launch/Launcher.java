/*
 * Sets up the client at startup. The static block fills an index table and then a small string
 * table, both before start runs. start then titles the window, creates the notification and
 * command managers, registers ten commands in a fixed array, makes sure the client directory
 * exists and loads the client. Each setup stage has its own try block, so a failure is printed and
 * the later stages still run.
 */
package ixdaren.initclt.launch;

import ixdaren.initclt.Client;
import ixdaren.initclt.alt.AltManager;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.command.impl.Bind;
import ixdaren.initclt.command.impl.Crash;
import ixdaren.initclt.command.impl.Friend;
import ixdaren.initclt.command.impl.Help;
import ixdaren.initclt.command.impl.Info;
import ixdaren.initclt.command.impl.Panic;
import ixdaren.initclt.command.impl.RuleAdd;
import ixdaren.initclt.command.impl.Say;
import ixdaren.initclt.command.impl.Toggle;
import ixdaren.initclt.command.impl.Tp;
import ixdaren.initclt.notifications.NotificationManager;
import ixdaren.initclt.util.misc.FileUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.Display;

public class Launcher {
	/**
	 * Filled by initStrings and always indexed through the ints table.
	 */
	private static String[] strings;
	/**
	 * Index table: ints[0] works out to 0 and ints[2] to 2, so entries 0–3 hold 0–3, ints[4] holds
	 * 10 and entries 5–10 hold 4–9.
	 */
	private static int[] ints;
	static {
		// ints must be filled first, because initStrings sizes and indexes its array through it.
		initInts();
		initStrings();
	}

	/**
	 * Performs the set up and initializes the client
	 */

	public static void start() {
		Client.altManager = new AltManager();
		// The release check against strings[0] decides whether strings[1] or strings[2] leads the
		// window title.
		String name = isNonZero(Client.RELEASE.equalsIgnoreCase(strings[ints[0]]) ? 1 : 0)
				? strings[ints[1]]
				: strings[ints[2]];
		Display.setTitle(name + Client.CLIENT_NAME + strings[ints[3]] + Client.AUTHOR);

		Client client = Client.INSTANCE;

		try {
			client.notificationManager = new NotificationManager();

			client.cmdManager = new CommandManager();
			// ints[4] gives ten slots, and each command below takes a distinct index from 0 to 9.
			Command[] command_array = new Command[ints[4]];

			command_array[ints[0]] = new Bind();
			command_array[ints[1]] = new RuleAdd();
			command_array[ints[2]] = new Toggle();
			command_array[ints[3]] = new Say();
			command_array[ints[5]] = new Friend();
			command_array[ints[6]] = new Crash();
			command_array[ints[7]] = new Panic();
			command_array[ints[8]] = new Tp();
			command_array[ints[9]] = new Help();
			command_array[ints[10]] = new Info();

			CommandManager.COMMANDS = command_array;
		} catch (Exception e) {
			e.printStackTrace();
		}

		Minecraft.getMinecraft();

		try {
			// The directory is created only when the check reports it missing.
			if (isZero(FileUtil.clientDirectoryExists() ? 1 : 0)) {
				FileUtil.createClientDirectory();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			client.loadClient();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Compares against ints[0], which is 0, so a true condition passed in as 1 gives false here.
	 */
	private static boolean isZero(int a)
	{
		return a == ints[0];
	}
	private static boolean isNonZero(int a)
	{
		return a != ints[0];
	}

	private static void initStrings() {
		// ints[5] is 4, one slot for each entry filled below.
		strings = new String[ints[5]];

		strings[ints[0]] = decryptDes(
                "",
                "");
		strings[ints[1]] = decryptDes(
				"",
				"");
		strings[ints[2]] = xorDecode(
				"",
				"");
		strings[ints[3]] = decryptDes(
				"",
				"");

	}

	/**
	 * Hashes the pin, keeps the first eight bytes (ints[9]) as the DES key and decrypts the Base64
	 * input. Mode ints[2] is 2, the value of Cipher.DECRYPT_MODE. Any exception is printed and the
	 * method returns null.
	 */
	private static String decryptDes(String input, String pin) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(pin.getBytes(StandardCharsets.UTF_8)),
							ints[9]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initInts() {
		ints = new int[11];


		// 0x3e ^ 0x13 and 0x69 ^ 0x44 both equal 0x2d, and a value ANDed with its own complement
		// is 0.
		ints[0] = ~(0x3e ^ 0x13) & (0x69 ^ 0x44);
		ints[1] = 1;
		// 0 + ~1 (which is -2) + 2 + 2 gives 2.
		ints[2] = "".length() + ~" ".length() - -"  ".length() - (-"  ".length());
		ints[3] = 3;
		ints[4] = 10;
		ints[5] = 4;
		ints[6] = 5;
		ints[7] = 6;
		ints[8] = 7;
		ints[9] = 8;
		ints[10] = 9;

	}

	/**
	 * Base64-decodes the input, then XORs each character with the secret's characters in turn,
	 * wrapping around by modulo. With a three-character secret, the fourth input character reuses
	 * the secret's first character.
	 */
	private static String xorDecode(String input, String secret) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] decoded = secret.toCharArray();
		int currentState = ints[0];

		char[] encoded = input.toCharArray();
		int length = encoded.length;

		for (int i = ints[0]; isLessThan(
				i, length); i++) {
			char c = encoded[i];
			builder.append((char) (c ^ decoded[currentState
					% decoded.length]));
			"".length();
			currentState++;
			"".length();
		}

		return String.valueOf(builder);
	}

	private static boolean isLessThan(int a, int b) {
		return a < b;
	}


}
