package ixdaren.initclt.util.misc;

import ixdaren.initclt.Client;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;

import org.apache.commons.io.FileUtils;

/**
 * Reads and writes text files in the client's folder under the game folder.
 */
public final class FileUtil {

    private static File clientDirectory() {
        return new File(Minecraft.getMinecraft().mcDataDir, Client.CLIENT_NAME);
    }

    public static boolean clientDirectoryExists() {
        return clientDirectory().isDirectory();
    }

    public static void createClientDirectory() {
        clientDirectory().mkdirs();
    }

    public static boolean exists(String name) {
        return new File(clientDirectory(), name).exists();
    }

    /**
     * The file's text, or null when it can't be read.
     */
    public static String loadFile(String name) {
        try {
            return FileUtils.readFileToString(new File(clientDirectory(), name), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the text; an existing file is kept unless overwrite is set.
     */
    public static void saveFile(String name, boolean overwrite, String text) {
        File file = new File(clientDirectory(), name);
        if (file.exists() && !overwrite) {
            return;
        }
        try {
            FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
