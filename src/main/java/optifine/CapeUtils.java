/*
 * Makes player cape textures: a player's name becomes a download address and a texture location. A
 * background download is registered with the texture manager, and its callback resizes the image
 * and attaches it to the player. The static initializer fills intTable first and stringTable
 * second. Every method reads these tables, including the decoders that build stringTable.
 * downloadCape and parseCape are the public entry points.
 */
package optifine;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.IImageBuffer;
import net.minecraft.client.renderer.ImageBufferDownload;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.FilenameUtils;

public class CapeUtils
{
    /**
     * Holds three strings built at class load. Entries 0 and 1 wrap the player name to form the
     * download address, and entry 2 prefixes the texture location.
     */
    private static String[] stringTable;
    /**
     * Small integer constants that every other member reads for indexes, sizes and modes.
     */
    private static int[] intTable;

    /**
     * Parse capes
     */
    public static BufferedImage parseCape (BufferedImage p_parseCape_0_)
    {
        // The canvas starts at 64 wide by 32 high, taken from intTable[3] and intTable[4].
        int i = CapeUtils.intTable [3];
        int j = CapeUtils.intTable [4];

        // Each pass doubles the width in the body and the height in the update, keeping a 2:1
        // ratio until both cover the source. For a 100x40 source, 64x32 fails and 128x64 passes.
        for (int k = p_parseCape_0_.getWidth (), l = p_parseCape_0_.getHeight (); !isAtLeast (i, k) || !isAtLeast (j, l); j *= CapeUtils.intTable [2])
        {
            i *= CapeUtils.intTable [2];
        }

        // Image type 2 is ARGB. The source is drawn at 0,0, so any area it does not cover stays
        // transparent.
        BufferedImage bufferedimage = new BufferedImage (i, j, CapeUtils.intTable [2]);
        Graphics graphics = bufferedimage.getGraphics ();
        graphics.drawImage (p_parseCape_0_, CapeUtils.intTable [0], CapeUtils.intTable [0], null);
        graphics.dispose ();
        return bufferedimage;
    }

    /**
     * Download cape threaded
     */
    public static void downloadCape (final AbstractClientPlayer p_downloadCape_0_)
    {
        final String s = p_downloadCape_0_.getNameClear ();

        if (isNotNull (s))
        {
            // Continues only for a non-empty name.
            if (isZero (s.isEmpty () ? 1 : 0))
            {
                // The address is stringTable[0], then the name, then stringTable[1].
                String s1 = new StringBuilder (CapeUtils.stringTable [CapeUtils.intTable [0]]).append (s).append (CapeUtils.stringTable [CapeUtils.intTable [1]]).toString ();
                String s2 = FilenameUtils.getBaseName (s1);
                // FilenameUtils.getBaseName drops the directory part and the extension of the
                // address before the stringTable[2] prefix is added.
                final ResourceLocation resourcelocation = new ResourceLocation (new StringBuilder (CapeUtils.stringTable [CapeUtils.intTable [2]]).append (s2).toString ());
                TextureManager texturemanager = Minecraft.getMinecraft ().getTextureManager ();
                ITextureObject itextureobject = texturemanager.getTexture (resourcelocation);

                // If a download is already registered under this location, its result is reused
                // instead of starting another.
                if (isNotNull (itextureobject) && isNonZero (itextureobject instanceof ThreadDownloadImageData ? 1 : 0))
                {
                    ThreadDownloadImageData threaddownloadimagedata = (ThreadDownloadImageData)itextureobject;

                    // imageFound is null while that download is pending, so control falls through
                    // and registers a new one. True attaches the cape. False returns with no cape.
                    if (isNotNull (threaddownloadimagedata.imageFound))
                    {
                        if (isNonZero (threaddownloadimagedata.imageFound ? 1 : 0))
                        {
                            p_downloadCape_0_.setLocationOfCape (resourcelocation);
                        }

                        return;
                    }
                }

                // Once the image arrives, parseUserSkin resizes it through parseCape and
                // skinAvailable attaches the location to the player.
                IImageBuffer iimagebuffer = new IImageBuffer ()
                {
                    ImageBufferDownload ibd = new ImageBufferDownload ();
                    public BufferedImage parseUserSkin (BufferedImage p_parseUserSkin_0_)
                    {
                        return CapeUtils.parseCape (p_parseUserSkin_0_);
                    }
                    public void skinAvailable ()
                    {
                        p_downloadCape_0_.setLocationOfCape (resourcelocation);
                    }
                };
                ThreadDownloadImageData threaddownloadimagedata1 = new ThreadDownloadImageData (null, s1, null, iimagebuffer);
                // intTable[1] is 1, so pipeline is set to true.
                threaddownloadimagedata1.pipeline = isNonZero (CapeUtils.intTable [1]);
                texturemanager.loadTexture (resourcelocation, threaddownloadimagedata1);
            }
        }
    }

    private static boolean isZero (int p_isZero_0_)
    {
        return p_isZero_0_ == 0;
    }

    private static boolean isAtLeast (int p_isAtLeast_0_, int p_isAtLeast_1_)
    {
        return p_isAtLeast_0_ >= p_isAtLeast_1_;
    }

    private static boolean isNonZero (int p_isNonZero_0_)
    {
        return p_isNonZero_0_ != 0;
    }

    private static boolean isNotNull (Object p_isNotNull_0_)
    {
        return p_isNotNull_0_ != null;
    }

    /**
     * Hashes the key with a MessageDigest and uses the digest as the cipher key. It then
     * Base64-decodes the input and decrypts it in mode 2, which is Cipher.DECRYPT_MODE. Any
     * exception prints a stack trace and returns null.
     */
    private static String decryptString(String textToDecrypt, String secretKey) {
        try {
            SecretKeySpec secret = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(CapeUtils.intTable[2], secret);

            return new String(cipher.doFinal(Base64.getDecoder().decode(textToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();

            return null;
        }
    }

    private static String decryptDes(String textToDecrypt, String secretKey) {
        try {
            // DES keys are 8 bytes (intTable[6]), so only the first 8 digest bytes are kept.
            SecretKeySpec secret = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), CapeUtils.intTable[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(CapeUtils.intTable[2], secret);
            return new String(cipher.doFinal(Base64.getDecoder().decode(textToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();

            return null;
        }
    }

    /**
     * Base64-decodes the input, then XORs each character with the key character at the same
     * position.
     */
    private static String decodeXor(String input, String key) {
        String decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decipheredMessage = new StringBuilder();
        final char[] keyArray = key.toCharArray();
        int keyIndex = CapeUtils.intTable[0];

        for (char c : decoded.toCharArray()) {
            // The modulo cycles through the key. With a 3-character key, the fourth character uses
            // keyArray[0] again.
            decipheredMessage.append((char) (c ^ keyArray[keyIndex% keyArray.length]));

            ++keyIndex;
        }
        return decipheredMessage.toString();
    }

    private static void initStringTable() {
        // The table holds three entries, the size taken from intTable[5].
        CapeUtils.stringTable = new String[CapeUtils.intTable[5]];
        CapeUtils.stringTable[CapeUtils.intTable[0]] = decryptDes("", "");
        CapeUtils.stringTable[CapeUtils.intTable[1]] = decodeXor("", "");
        CapeUtils.stringTable[CapeUtils.intTable[2]] = decryptString("", "");
    }

    static {
        // The int table must come first, because initStringTable and the decoders index into it.
        initIntTable();
        initStringTable();
    }

    private static void initIntTable() {
        CapeUtils.intTable = new int[7];
        // ANDing with 0 makes this entry 0 whatever the other terms are.
        CapeUtils.intTable[0] = 0 & ((85 ^ 66 ^ (92 ^ 74)) & (" ".length() ^ (44 ^ 63))) & (" ".length() ^ "  ".length());
        CapeUtils.intTable[1] = " ".length();
        CapeUtils.intTable[2] = "  ".length();
        CapeUtils.intTable[3] = 64;
        CapeUtils.intTable[4] = 32;
        CapeUtils.intTable[5] = "   ".length();
        CapeUtils.intTable[6] = 8;
    }
}
