package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hud.feather.FeatherGUI;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.PacketUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.network.play.client.C16PacketClientStatus;

@HI(name = "InvMove", category = Category.MOVEMENT, description = "Move when inventory is open")
public class InvMove extends Hack {

    private final KeyBinding[] affectedBindings;
    private final NumberSetting slowdown = new NumberSetting(decodeXor("", ""), this, 1, 0.1, 1, 0.1);
    private final BooleanSetting packet = new BooleanSetting(decryptDes("", ""), this, false);

    public InvMove() {
        affectedBindings = new KeyBinding[] {
                mc.gameSettings.keyBindForward,
                mc.gameSettings.keyBindBack,
                mc.gameSettings.keyBindRight,
                mc.gameSettings.keyBindLeft,
                mc.gameSettings.keyBindJump };
    }

    @Override
    public void onPacketSend(final PacketSendEvent event) {
        final Packet<?> packet1 = event.getPacket();
        if (packet.isEnabled()) {
            if (packet1 instanceof C0DPacketCloseWindow) {
                event.setCancelled(true);
            }

            if (packet1 instanceof C0EPacketClickWindow) {
                event.setCancelled(true);

                PacketUtil.sendPacketWithoutEvent(new C16PacketClientStatus(C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT));
                PacketUtil.sendPacketWithoutEvent(event.getPacket());
                PacketUtil.sendPacketWithoutEvent(new C0DPacketCloseWindow(mc.thePlayer.inventoryContainer.windowId));
            }

            if (packet1 instanceof C16PacketClientStatus && ((C16PacketClientStatus) event.getPacket()).getStatus() == (C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT)) {
                event.setCancelled(true);
            }
        }
    }


    @Override
    public void onPreMotion(final PreMotionEvent event) {
        if (mc.currentScreen instanceof GuiChat || mc.currentScreen == null) return;

        for (final KeyBinding binding : affectedBindings) {
            binding.setKeyPressed(GameSettings.isKeyDown(binding));
        }

        if (mc.currentScreen != null) {
            double factor = slowdown.getValue();
            if (!(mc.currentScreen instanceof FeatherGUI)) {
                mc.thePlayer.motionX *= factor;
                mc.thePlayer.motionZ *= factor;
            }
        }
    }

    private static String decryptDes(String code, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeXor(String code, String key) {
        code = new String(Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = key.toCharArray();
        int j = 0;
        char[] string = code.toCharArray();
        int length = string.length;

        for (int i = 0; i < length; ++i) {
            char c = string[i];
            stringBuilder.append((char) (c ^ chars[j % chars.length]));
            ++j;
        }

        return String.valueOf(stringBuilder);
    }
}
