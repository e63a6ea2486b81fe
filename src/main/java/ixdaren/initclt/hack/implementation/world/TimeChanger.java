/*
 * Overrides the client's world time with a chosen value that can advance at a chosen rate. Each 3D
 * render frame writes time + elapsed × speed into the client world. Time-update packets are
 * cancelled both on receive and on send, so server updates don't replace that value. The
 * constructor indexes a static label table that the static block fills beforehand, and timer2
 * supplies the elapsed term.
 */
package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.TimeUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.server.S03PacketTimeUpdate;

@HI(name = "TimeChanger", description = "Change the world time (client-side)", category = Category.WORLD)
public class TimeChanger extends Hack {

    public final NumberSetting time;
    public final NumberSetting timeSpeed;

    public TimeChanger() {
        // Time ranges from 0 to 22999 in steps of 1, and speed from 0 to 20 in steps of 0.1; with
        // the default speed of 0 the world stays pinned at the time setting.
        this.time = new NumberSetting(TimeChanger.settingNames[TimeChanger.constants[0]], this, 0, 0, 22999, 1);
        this.timeSpeed = new NumberSetting(TimeChanger.settingNames[TimeChanger.constants[1]], this, 0, 0, 20, 0.1);

        this.timer2 = new TimeUtil();
    }

    @Override
    public void onPacketSend(PacketSendEvent event) {
        if (isNonZero(event.getPacket() instanceof S03PacketTimeUpdate ? 1 : 0)) {
            // constants[1] is 1, so every matching packet is cancelled.
            event.setCancelled(TimeChanger.constants[" ".length()] != 0);
        }
    }

    @Override
    public boolean isHidden() {
        return TimeChanger.constants[" ".length()] != 0;
    }

    /**
     * Builds a four-slot table (0xA1 ^ 0xA5 = 4); 0x81 ^ 0x96 and 0x98 ^ 0x8F are both 0x17, so
     * slot 0 is 0x17 ^ 0x17 = 0, and the remaining slots hold 1, 2 and 8.
     */
    private static void initConstants() {
        (TimeChanger.constants = new int[0xA1 ^ 0xA5])["".length()] = (0x81 ^ 0x96 ^ (0x98 ^ 0x8F));
        TimeChanger.constants[" ".length()] = " ".length();
        TimeChanger.constants["  ".length()] = "  ".length();
        TimeChanger.constants["   ".length()] = 8;
    }

    static {
        initConstants();
        initSettingNames();
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    /**
     * Two-slot label array (size constants[2] = 2), with slot 0 used by time and slot 1 by
     * timeSpeed.
     */
    private static void initSettingNames() {
        (TimeChanger.settingNames = new String[TimeChanger.constants["  ".length()]])[TimeChanger.constants["".length()]] = decryptBlowfish("", "");
        TimeChanger.settingNames[TimeChanger.constants[" ".length()]] = decryptDes("", "");
    }

    // Decrypts a Base64 string with Blowfish, keyed by a digest of the key.
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            // Blowfish accepts variable-length keys, so the digest is passed whole rather than
            // truncated.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(TimeChanger.constants["  ".length()], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Decrypts a Base64 string with DES, keyed by a truncated digest of the key.
    private static String decryptDes(String encrypted, String key) {
        try {
            // The digest is cut to constants[3] = 8 bytes for the fixed DES key length.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), TimeChanger.constants["   ".length()]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(TimeChanger.constants["  ".length()], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String[] settingNames;
    private static int[] constants;
    /**
     * Created once per instance in the constructor; its elapsed time drives how far the world time
     * has advanced.
     */
    public final TimeUtil timer2;

    @Override
    public void onPacketReceive(PacketReceiveEvent event) {
        // Dropping incoming time updates stops the server from resetting the world time between
        // render frames.
        if (isNonZero(event.getPacket() instanceof S03PacketTimeUpdate ? 1 : 0)) {
            event.setCancelled(TimeChanger.constants[" ".length()] != 0);
        }
    }

    @Override
    public void onRender3DEvent(Render3DEvent event) {
        // For example, time 6000 with speed 0 pins the world at 6000 however much time has
        // elapsed, while speed 2 adds twice the timer's elapsed count; the sum is cast to long, so
        // any fraction is dropped.
        mc.theWorld.setWorldTime((long) (this.time.getValue() + this.timer2.getElapsedTime() * this.timeSpeed.getValue()));
    }
}
