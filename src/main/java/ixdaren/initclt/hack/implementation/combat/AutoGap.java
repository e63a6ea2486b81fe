package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.PlayerUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

@HI(name = "AutoGap", description = "Eats Golden Apples when your health is getting low", category = Category.COMBAT)
public class AutoGap extends Hack {
    public static int gap;
    private static int[] holster;
    private static String[] players;
    private final NumberSetting health = new NumberSetting(AutoGap.players[AutoGap.holster[" ".length()]], this, 10.0, 0.0, 20.0, 0.1);
    private final BooleanSetting switchSlot = new BooleanSetting(AutoGap.players[AutoGap.holster["  ".length()]], this, AutoGap.holster["  ".length()] != 0);
    private int ticks;

    static {
        $createIntArrays();
        $createStringArrays();
        AutoGap.gap = AutoGap.holster["".length()];
    }

    @Override
    public void onPreMotion(final PreMotionEvent event) {
        this.ticks += AutoGap.holster["  ".length()];
        if ($larger(this.ticks, AutoGap.holster["   ".length()]) && $compare(AutoGap.mc.thePlayer.getHealth(), this.health.getValue()) < 0) {
            // Inventory slot of the golden apple turned into a hotbar index
            AutoGap.gap = PlayerUtil.findGap() - AutoGap.holster[0x3D ^ 0x39];
            if ($NO$Equals(AutoGap.gap, AutoGap.holster["".length()])) {
                AutoGap.mc.getNetHandler()
                        .addToSendQueueWithoutEvent(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
                if ($matchIntegers(this.switchSlot.isEnabled() ? 1 : 0)) {
                    AutoGap.mc.getNetHandler().addToSendQueue(new C09PacketHeldItemChange(AutoGap.gap));
                }
                AutoGap.mc.getNetHandler().addToSendQueue(new C08PacketPlayerBlockPlacement(AutoGap.mc.thePlayer.inventory.getStackInSlot(AutoGap.gap)));
                int i = AutoGap.holster[" ".length()];
                "".length();
                if (-" ".length() >= "   ".length()) {
                    return;
                }
                while (!$larger(i, AutoGap.holster[0x30 ^ 0x35])) {
                    AutoGap.mc.getNetHandler().addToSendQueue(new C03PacketPlayer());
                    ++i;
                }
                if ($matchIntegers(this.switchSlot.isEnabled() ? 1 : 0)) {
                    AutoGap.mc.getNetHandler().addToSendQueue(new C09PacketHeldItemChange(AutoGap.mc.thePlayer.inventory.currentItem));
                }
                AutoGap.mc.getNetHandler()
                        .addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
                this.ticks = AutoGap.holster[" ".length()];
            }
        }
        AutoGap.gap = AutoGap.holster["".length()];
    }

    private static void $createIntArrays() {
        AutoGap.holster = new int[8];
        AutoGap.holster["".length()] = -(86 + 130 - 201 + 151 ^ 76 + 54 - 45 + 46);
        AutoGap.holster[" ".length()] = (0x82 ^ 0xae) & ~(0x41 ^ 0x6d);
        AutoGap.holster["  ".length()] = " ".length();
        AutoGap.holster["   ".length()] = 0xe8 ^ 0x9a ^ (5 ^ 0x7d);
        AutoGap.holster[4] = 0xe7 ^ 0x82 ^ (0xe ^ 0x4f);
        AutoGap.holster[5] = 0x34 ^ 0x2b;
        AutoGap.holster[6] = "  ".length();
        AutoGap.holster[7] = 0xac ^ 0xa6 ^ "  ".length();
    }

    private static void $createStringArrays() {
        AutoGap.players = new String[AutoGap.holster[6]];
        AutoGap.players[AutoGap.holster[" ".length()]] = $aes$("", "");
        AutoGap.players[AutoGap.holster["  ".length()]] = $des$("", "");
    }

    private static boolean $larger(final int n, final int n2) {
        return n > n2;
    }

    @Override
    protected void onDisable() {
        AutoGap.gap = AutoGap.holster["".length()];
    }

    private static boolean $NO$Equals(final int n, final int n2) {
        return n != n2;
    }

    // Decrypts Base64-encoded text with a key taken from the digest of the given key string.
    private static String $aes$(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(AutoGap.holster[6], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void onPacketSend(final PacketSendEvent event) {
        // Hide swing animations while eating
        if ($matchIntegers(event.getPacket() instanceof C0APacketAnimation ? 1 : 0) && $NO$Equals(AutoGap.gap, AutoGap.holster["".length()])) {
            event.setCancelled(AutoGap.holster["  ".length()] != 0);
        }
    }

    // Decrypts Base64-encoded DES text with a key cut from the digest of the given key string.
    private static String $des$(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), AutoGap.holster[7]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(AutoGap.holster[6], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean $matchIntegers(final int n) {
        return n != 0;
    }

    private static int $compare(final double n, final double n2) {
        return (n < n2) ? -" ".length() : ((n == n2) ? "".length() : " ".length());
    }
}
