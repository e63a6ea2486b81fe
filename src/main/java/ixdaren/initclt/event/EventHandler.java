package ixdaren.initclt.event;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.motion.TeleportEvent;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.BlockBreakEvent;
import ixdaren.initclt.event.implementation.other.BlockCollideEvent;
import ixdaren.initclt.event.implementation.other.CanPlaceBlockEvent;
import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.event.implementation.other.KeyEvent;
import ixdaren.initclt.event.implementation.other.LeftClickEvent;
import ixdaren.initclt.event.implementation.other.MoveButtonEvent;
import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.event.implementation.other.PostUpdateEvent;
import ixdaren.initclt.event.implementation.other.RightClickEvent;
import ixdaren.initclt.event.implementation.other.StrafeEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.event.implementation.render.BlurEvent;
import ixdaren.initclt.event.implementation.render.FadingOutlineEvent;
import ixdaren.initclt.event.implementation.render.PreBlurEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.event.implementation.render.Shader3DEvent;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.player.PlayerUtil;
import ixdaren.initclt.util.render.RenderUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Routes each client event to the modules. The two chat checks run first and do not return, so
 * control then falls into the type chain below. That chain stops at the first type that matches.
 */
public class EventHandler {

    private static int[] constants;
    private static String[] commandPrefix;

    /**
     * Must run before initStrings, which indexes with constants[0] and constants[1]. The static
     * block keeps that order. The values 0, 1 and 2 serve as array indices, the substring offset
     * and the cipher mode.
     */
    private static void initConstants() {
        constants = new int[3];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
    }

    /**
     * One slot, read at index 0 in handle. If decryptBlowfish returns null here,
     * String.startsWith(null) throws NullPointerException on every EventChat.
     */
    private static void initStrings() {
        commandPrefix = new String[constants[1]];
        commandPrefix[constants[0]] = decryptBlowfish("pIKWzCToWH4=", "vylZm");
    }

    private static boolean isZero(int n) {
        if (n == 0) {
            return true;
        }
        return false;
    }

    private static boolean isNonZero(int n) {
        if (n != 0) {
            return true;
        }
        return false;
    }

    /**
     * Combined with compareFloats, true means the first float is less than or equal to the second.
     */
    private static boolean isNotPositive(int N) {
        if (N <= 0) {
            return true;
        }
        return false;
    }

    private static boolean intsEqual(int a, int b) {
        if (a == b) {
            return true;
        }
        return false;
    }

    /**
     * If either value is NaN, both comparisons are false, so this returns 1.
     */
    private static int compareFloats(float a, float b) {
        if (a < b) {
            return -1;
        }
        if (a == b) {
            return 0;
        }
        return 1;
    }

    static {
        // Order matters: initStrings reads the constants array set here.
        initConstants();
        initStrings();
    }

    public static void handle(Event event) {
        if (isNonZero((event instanceof EventChat) ? 1 : 0)) {
            String message = ((EventChat) event).getMessage();
            // Messages without the prefix go to every enabled module. Prefixed messages become
            // commands and are not passed to modules.
            if (!isNonZero(message.startsWith(EventHandler.commandPrefix[constants[0]]) ? 1 : 0)) {
                // This path takes the enabled-module list from the manager. The branches below
                // walk the full list and check isEnabled themselves.
                final Iterator<Hack> iterator = Client.INSTANCE.moduleManager.getEnabledModules().iterator();
                while (!isZero(iterator.hasNext() ? 1 : 0)) {
                    final Hack hack = iterator.next();
                    hack.onChatSent((EventChat) event);
                }
            } else {
                // The command text starts after the first character. With a one-character prefix,
                // a message "xhelp" gives "help". A longer prefix would leave its remaining
                // characters in the command.
                final String command = message.substring(constants[1]);
                // constants[1] is 1, so this always cancels the event before the command runs.
                event.setCancelled(constants[1] != 0);
                Client.INSTANCE.cmdManager.callCommand(command);
            }
        }
        // Received chat is handed to enabled modules. There is no return, so the type chain below
        // still runs.
        if (isNonZero((event instanceof EventReceiveChat) ? 1 : 0)) {
            final Iterator<Hack> iterator2 = Client.INSTANCE.moduleManager.getEnabledModules().iterator();
            while (!isZero(iterator2.hasNext() ? 1 : 0)) {
                final Hack hack2 = iterator2.next();
                hack2.onReceiveChat((EventReceiveChat) event);
            }
        }
        final Minecraft mc = Minecraft.getMinecraft();
        EntityPlayer entityPlayer = null;
        // Full module list, disabled ones included. Each branch filters with isEnabled unless
        // noted.
        ArrayList<Hack> modules = Client.INSTANCE.moduleManager.modules;
        if (isNonZero((event instanceof Render2DEvent) ? 1 : 0)) {
            final Render2DEvent e = (Render2DEvent) event;
            // Milliseconds since the last 2D frame divided by 10. For example, 16 ms gives 1.6.
            RenderUtil.delta2DFrameTime = (System.currentTimeMillis() - RenderUtil.last2DFrame) / 10.0f;
            // The timestamp is stored after the delta is computed, so the next frame measures from
            // here.
            RenderUtil.last2DFrame = System.currentTimeMillis();
            final Iterator<Hack> iterator3 = modules.iterator();
            while (!isZero(iterator3.hasNext() ? 1 : 0)) {
                final Hack hack3 = iterator3.next();
                if (isNonZero(hack3.isEnabled() ? 1 : 0)) {
                    hack3.onRender2DEvent(e);
                }
            }
            return;
        } else if (isNonZero((event instanceof Render3DEvent) ? 1 : 0)) {
            final Render3DEvent e2 = (Render3DEvent) event;
            // Same scaling as the 2D delta, but with its own timestamp, so the two frame rates are
            // measured separately.
            RenderUtil.delta3DFrameTime = (System.currentTimeMillis() - RenderUtil.last3DFrame) / 10.0f;
            RenderUtil.last3DFrame = System.currentTimeMillis();
            final Iterator<Hack> iterator4 = modules.iterator();
            while (!isZero(iterator4.hasNext() ? 1 : 0)) {
                final Hack hack4 = iterator4.next();
                if (isNonZero(hack4.isEnabled() ? 1 : 0)) {
                    hack4.onRender3DEvent(e2);
                }
            }
            return;
        } else if (isNonZero((event instanceof BlurEvent) ? 1 : 0)) {
            final BlurEvent e3 = (BlurEvent) event;
            final Iterator<Hack> iterator5 = modules.iterator();
            while (!isZero(iterator5.hasNext() ? 1 : 0)) {
                final Hack hack5 = iterator5.next();
                if (isNonZero(hack5.isEnabled() ? 1 : 0)) {
                    hack5.onBlur(e3);
                }
            }
            return;
        } else if (isNonZero((event instanceof FadingOutlineEvent) ? 1 : 0)) {
            final FadingOutlineEvent e4 = (FadingOutlineEvent) event;
            final Iterator<Hack> iterator6 = modules.iterator();
            while (!isZero(iterator6.hasNext() ? 1 : 0)) {
                final Hack hack6 = iterator6.next();
                if (isNonZero(hack6.isEnabled() ? 1 : 0)) {
                    hack6.onFadingOutline(e4);
                }
            }
            return;
        } else if (isNonZero((event instanceof Shader3DEvent) ? 1 : 0)) {
            final Shader3DEvent e5 = (Shader3DEvent) event;
            final Iterator<Hack> iterator7 = modules.iterator();
            while (!isZero(iterator7.hasNext() ? 1 : 0)) {
                final Hack hack7 = iterator7.next();
                if (isNonZero(hack7.isEnabled() ? 1 : 0)) {
                    hack7.onShader3DEvent(e5);
                }
            }
            return;
        } else if (isNonZero((event instanceof PreBlurEvent) ? 1 : 0)) {
            final PreBlurEvent e6 = (PreBlurEvent) event;
            final Iterator<Hack> iterator8 = modules.iterator();
            while (!isZero(iterator8.hasNext() ? 1 : 0)) {
                final Hack hack8 = iterator8.next();
                if (isNonZero(hack8.isEnabled() ? 1 : 0)) {
                    hack8.onPreBlur(e6);
                }
            }
            return;
        } else if (isNonZero((event instanceof PacketReceiveEvent) ? 1 : 0)) {
            final PacketReceiveEvent e7 = (PacketReceiveEvent) event;
            final Iterator<Hack> iterator9 = modules.iterator();
            while (!isZero(iterator9.hasNext() ? 1 : 0)) {
                final Hack hack9 = iterator9.next();
                if (isNonZero(hack9.isEnabled() ? 1 : 0)) {
                    hack9.onPacketReceive(e7);
                }
            }
            return;
        } else if (isNonZero((event instanceof PacketSendEvent) ? 1 : 0)) {
            final PacketSendEvent e8 = (PacketSendEvent) event;
            final Iterator<Hack> iterator10 = modules.iterator();
            while (!isZero(iterator10.hasNext() ? 1 : 0)) {
                final Hack hack10 = iterator10.next();
                if (isNonZero(hack10.isEnabled() ? 1 : 0)) {
                    hack10.onPacketSend(e8);
                }
            }
            return;
        } else if (isNonZero((event instanceof PostMotionEvent) ? 1 : 0)) {
            final PostMotionEvent e9 = (PostMotionEvent) event;
            // The player's first tick counts as one world change.
            if (intsEqual(mc.thePlayer.ticksExisted, constants[1])) {
                PlayerUtil.worldChanges += constants[1];
            }
            mc.thePlayer.getDistance(mc.thePlayer.lastTickPosX, mc.thePlayer.posY, mc.thePlayer.lastTickPosZ);
            if (isNotPositive(compareFloats(mc.thePlayer.getHealth(), 0.0f))) {
                final Iterator<Hack> iterator11 = modules.iterator();
                while (!isZero(iterator11.hasNext() ? 1 : 0)) {
                    final Hack hack11 = iterator11.next();
                    if (isNonZero(hack11.isEnabled() ? 1 : 0)) {
                        hack11.onPostMotion(e9);
                    }
                }
                return;
            }
        } else if (isNonZero((event instanceof PreMotionEvent) ? 1 : 0)) {
            final PreMotionEvent e10 = (PreMotionEvent) event;
            // On the player's first tick, stored server responses are cleared and sentEmail is
            // reset. constants[0] != 0 is false.
            if (intsEqual(mc.thePlayer.ticksExisted, constants[1])) {
                PlayerUtil.serverResponses.clear();
                PlayerUtil.sentEmail = (constants[0] != 0);
            }
            final Iterator<Hack> iterator12 = modules.iterator();
            while (!isZero(iterator12.hasNext() ? 1 : 0)) {
                final Hack hack12 = iterator12.next();
                if (isNonZero(hack12.isEnabled() ? 1 : 0)) {
                    hack12.onPreMotion(e10);
                }
                // Runs for every module, enabled or not, after that module's onPreMotion.
                hack12.onUpdateAlways();
            }
            return;
        } else if (isNonZero((event instanceof KeyEvent) ? 1 : 0)) {
            final KeyEvent e11 = (KeyEvent) event;
            final Iterator<Hack> iterator13 = modules.iterator();
            while (!isZero(iterator13.hasNext() ? 1 : 0)) {
                final Hack hack13 = iterator13.next();
                if (isNonZero(hack13.isEnabled() ? 1 : 0)) {
                    // onKey runs before the keybind toggle. A module that this key turns on does
                    // not see the key in onKey, while one it turns off does.
                    hack13.onKey(e11);
                }
                // The toggle happens whatever the enabled state is, and for every module bound to
                // this key, so one key can flip several modules.
                if (intsEqual(hack13.getKeyBind(), e11.getKey())) {
                    hack13.toggleModule();
                }
            }
            return;
        } else if (isNonZero((event instanceof StrafeEvent) ? 1 : 0)) {
            final StrafeEvent e12 = (StrafeEvent) event;
            final Iterator<Hack> iterator14 = modules.iterator();
            while (!isZero(iterator14.hasNext() ? 1 : 0)) {
                final Hack hack14 = iterator14.next();
                if (isNonZero(hack14.isEnabled() ? 1 : 0)) {
                    hack14.onStrafe(e12);
                }
            }
            return;
        } else if (isNonZero((event instanceof CanPlaceBlockEvent) ? 1 : 0)) {
            final CanPlaceBlockEvent e13 = (CanPlaceBlockEvent) event;
            final Iterator<Hack> iterator15 = modules.iterator();
            while (!isZero(iterator15.hasNext() ? 1 : 0)) {
                final Hack hack15 = iterator15.next();
                if (isNonZero(hack15.isEnabled() ? 1 : 0)) {
                    hack15.onCanPlaceBlockEvent(e13);
                }
            }
            return;
        } else if (isNonZero((event instanceof BlockBreakEvent) ? 1 : 0)) {
            final BlockBreakEvent e14 = (BlockBreakEvent) event;
            final Iterator<Hack> iterator16 = modules.iterator();
            while (!isZero(iterator16.hasNext() ? 1 : 0)) {
                final Hack hack16 = iterator16.next();
                if (isNonZero(hack16.isEnabled() ? 1 : 0)) {
                    hack16.onBlockBreak(e14);
                }
            }
            return;
        } else if (isNonZero((event instanceof AttackEvent) ? 1 : 0)) {
            final AttackEvent e15 = (AttackEvent) event;
            final Entity target = e15.getTarget();
            if (isNonZero((target instanceof EntityPlayer) ? 1 : 0)) {
                entityPlayer = (EntityPlayer) target;
            }
            final Iterator<Hack> iterator17 = modules.iterator();
            while (!isZero(iterator17.hasNext() ? 1 : 0)) {
                final Hack hack17 = iterator17.next();
                if (isNonZero(hack17.isEnabled() ? 1 : 0)) {
                    hack17.onAttackEvent(e15);
                }
            }
            return;
        } else if (isNonZero((event instanceof MoveButtonEvent) ? 1 : 0)) {
            final MoveButtonEvent e16 = (MoveButtonEvent) event;
            final Iterator<Hack> iterator18 = modules.iterator();
            while (!isZero(iterator18.hasNext() ? 1 : 0)) {
                final Hack hack18 = iterator18.next();
                if (isNonZero(hack18.isEnabled() ? 1 : 0)) {
                    hack18.onMoveButton(e16);
                }
            }
            return;
        } else if (isNonZero((event instanceof MoveEvent) ? 1 : 0)) {
            final MoveEvent e17 = (MoveEvent) event;
            final Iterator<Hack> iterator19 = modules.iterator();
            while (!isZero(iterator19.hasNext() ? 1 : 0)) {
                final Hack hack19 = iterator19.next();
                if (isNonZero(hack19.isEnabled() ? 1 : 0)) {
                    hack19.onMove(e17);
                }
            }
            return;
        } else if (isNonZero((event instanceof WorldChangedEvent) ? 1 : 0)) {
            final WorldChangedEvent e18 = (WorldChangedEvent) event;
            final Iterator<Hack> iterator20 = modules.iterator();
            while (!isZero(iterator20.hasNext() ? 1 : 0)) {
                final Hack hack20 = iterator20.next();
                if (isNonZero(hack20.isEnabled() ? 1 : 0)) {
                    hack20.onWorldChanged(e18);
                }
            }
            return;
        } else if (isNonZero((event instanceof UpdateEvent) ? 1 : 0)) {
            final UpdateEvent e19 = (UpdateEvent) event;
            final Iterator<Hack> iterator21 = modules.iterator();
            while (!isZero(iterator21.hasNext() ? 1 : 0)) {
                final Hack hack21 = iterator21.next();
                if (isNonZero(hack21.isEnabled() ? 1 : 0)) {
                    hack21.onUpdate(e19);
                }
            }
            return;
        } else if (isNonZero((event instanceof PostUpdateEvent) ? 1 : 0)) {
            final PostUpdateEvent e20 = (PostUpdateEvent) event;
            final Iterator<Hack> iterator22 = modules.iterator();
            while (!isZero(iterator22.hasNext() ? 1 : 0)) {
                final Hack hack22 = iterator22.next();
                if (isNonZero(hack22.isEnabled() ? 1 : 0)) {
                    hack22.onPostUpdate(e20);
                }
            }
            return;
        } else if (isNonZero((event instanceof BlockCollideEvent) ? 1 : 0)) {
            final BlockCollideEvent e21 = (BlockCollideEvent) event;
            final Iterator<Hack> iterator23 = modules.iterator();
            while (!isZero(iterator23.hasNext() ? 1 : 0)) {
                final Hack hack23 = iterator23.next();
                if (isNonZero(hack23.isEnabled() ? 1 : 0)) {
                    hack23.onBlockCollide(e21);
                }
            }
            return;
        } else if (isNonZero((event instanceof TeleportEvent) ? 1 : 0)) {
            final TeleportEvent e22 = (TeleportEvent) event;
            final Iterator<Hack> iterator24 = modules.iterator();
            while (!isZero(iterator24.hasNext() ? 1 : 0)) {
                final Hack hack24 = iterator24.next();
                if (isNonZero(hack24.isEnabled() ? 1 : 0)) {
                    hack24.onTeleportEvent(e22);
                }
            }
            return;
        } else if (isNonZero((event instanceof LeftClickEvent) ? 1 : 0)) {
            final Iterator<Hack> iterator25 = modules.iterator();
            while (!isZero(iterator25.hasNext() ? 1 : 0)) {
                final Hack hack25 = iterator25.next();
                if (isNonZero(hack25.isEnabled() ? 1 : 0)) {
                    hack25.onLeftClick((LeftClickEvent) event);
                }
            }
            return;
        } else if (isNonZero((event instanceof RightClickEvent) ? 1 : 0)) {
            final Iterator<Hack> iterator26 = modules.iterator();
            while (!isZero(iterator26.hasNext() ? 1 : 0)) {
                final Hack hack26 = iterator26.next();
                if (isNonZero(hack26.isEnabled() ? 1 : 0)) {
                    hack26.onRightClick((RightClickEvent) event);
                }
            }
            return;
        } else {
            return;
        }
    }

    /**
     * Blowfish key is the MD5 digest of the key string's UTF-8 bytes, always 16 bytes. The cipher
     * uses the provider's default mode and padding for "Blowfish". Any failure prints the stack
     * trace and returns null.
     */
    private static String decryptBlowfish(String encrypted, final String key) {
        try {
            final byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // constants[2] is 2, which is the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKeySpec);
            // The input is Base64 text, and the decrypted bytes are read back as UTF-8.
            encrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return encrypted;
        } catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
