/*
 * Paints a diagonal two-colour gradient on a w by h canvas, draws the given image scaled over it
 * and writes the result to a file through ImageIO. The four-argument generate passes red and
 * orange as the gradient colours to the six-argument one, which does the work. The image type and
 * the format name come from static tables built by the static initializers in declaration order.
 * formats is built after intConstants because its size and index are read from that table.
 */
package me.coconut.open.jlb.creation;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

public class ImageGenerator {
    
    
    
    public static void generate(Image img, int w, int h, File target) {
        generate(img, w, h, Color.red, Color.ORANGE, target);
    }
    /**
     * The gradient runs from c1 at the top-left corner (0,0) to c2 at (w,h); the fill and the
     * image both start at the origin because intConstants[1] is 0, and the image is stretched to w
     * by h with no observer.
     */
    public static void generate(Image img, int w, int h, Color c1, Color c2, File target) {
        BufferedImage bi = new BufferedImage(w, h, intConstants[0]);
        Graphics2D g2d = bi.createGraphics();
        GradientPaint gp = new GradientPaint(0, 0, c1, w, h, c2);
        g2d.setPaint(gp);
        g2d.draw(new Rectangle(intConstants[1], intConstants[1], w, h));
        g2d.fillRect(intConstants[1], intConstants[1], w, h);
        g2d.drawImage(img, intConstants[1], intConstants[1], w, h, null, null);
        // Disposing releases the Graphics2D before the write; the painted pixels stay in bi.
        g2d.dispose();
        // An IOException is only printed, so the caller gets no sign that the file was not
        // written.
        try { ImageIO.write(bi, formats[intConstants[1]], target); } catch (IOException e) { e.printStackTrace(); }
    } 
    
    // Base64-decodes the input and XORs it with the repeating secret
    private static String decodeString(String code, String secret) {
        String means = new String(Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder a = new StringBuilder();
        char[] characters = secret.toCharArray();
        int t = intConstants[1];
        for (char c : means.toCharArray()) {
            // t starts at 0 and rises by one per character, so a three-character secret is used at
            // positions 0, 1, 2, 0, 1 and so on.
            a.append((char) (c ^ characters[t % characters.length]));
            t++;
        }
        return String.valueOf(a);
    }
    
    
    private static int[] intConstants;
    static {
        initIntConstants();
    }
    /**
     * " ".length() is 1 and "".length() is 0, so slot 0 holds 1 and slot 1 holds 0.
     */
    private static void initIntConstants() {
        intConstants = new int[2];
        intConstants[0] = " ".length();
        intConstants[1] = "".length();
    }
    
    private static String[] formats;
    static {
        initFormats();
    }
    private static void initFormats() {
        // One slot, because intConstants[0] is 1.
        formats = new String[intConstants[0]];
        formats[intConstants[1]] = decodeString("", "");
    }

}
