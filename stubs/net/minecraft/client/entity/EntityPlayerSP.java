// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.PostUpdateEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/**
 * The player of this game: walks by the movement keys, falls where there is no ground under it,
 * and does not step off an edge while sneaking. Below the world it is hurt every tick.
 */
public class EntityPlayerSP extends EntityPlayer {
    private static final double HALF_WIDTH = 0.3;
    public final NetHandlerPlayClient sendQueue;
    private final Minecraft mc;

    public EntityPlayerSP(Minecraft mc, World world, NetHandlerPlayClient sendQueue) {
        super(world, new GameProfile(null, mc.getSession().getUsername()));
        this.mc = mc;
        this.sendQueue = sendQueue;
    }

    /** Chat typed by the player: sent unless an EventChat handler cancels it. */
    public void sendChatMessage(String message) {
        EventChat event = new EventChat(message);
        event.call();
        if (!event.isCancelled()) {
            sendQueue.addToSendQueue(new C01PacketChatMessage(event.getMessage()));
        }
    }

    public void addChatMessage(String message) {
        // This prints to standard output, while the game's version takes a chat component and
        // shows it in the chat window.
        System.out.println("[chat] " + message);
    }

    @Override
    public void onUpdate() {
        new UpdateEvent().call();
        super.onUpdate();
        PreMotionEvent pre = new PreMotionEvent(rotationYaw, rotationPitch, onGround, posX, posY, posZ);
        pre.call();
        move();
        if (posX != lastTickPosX || posY != lastTickPosY || posZ != lastTickPosZ) {
            // The game also sends a packet each tick when standing still, and sends rotation; this
            // stub sends only a changed position, with no yaw or pitch.
            sendQueue.addToSendQueue(new C03PacketPlayer.C04PacketPlayerPosition(posX, posY, posZ, onGround));
        }
        new PostMotionEvent().call();
        new PostUpdateEvent().call();
    }

    /**
     * The game's movement has friction, air drag and wall collisions; this stub has none of them.
     */
    private void move() {
        GameSettings settings = mc.gameSettings;
        boolean sneaking = settings.keyBindSneak.isKeyDown();
        double forward = (settings.keyBindForward.isKeyDown() ? 1 : 0) - (settings.keyBindBack.isKeyDown() ? 1 : 0);
        double strafe = (settings.keyBindLeft.isKeyDown() ? 1 : 0) - (settings.keyBindRight.isKeyDown() ? 1 : 0);
        double speed = sneaking ? 0.03 : 0.1;
        double yaw = Math.toRadians(rotationYaw);
        motionX = (strafe * Math.cos(yaw) - forward * Math.sin(yaw)) * speed;
        motionZ = (forward * Math.cos(yaw) + strafe * Math.sin(yaw)) * speed;
        if (onGround && settings.keyBindJump.isKeyDown()) {
            motionY = 0.42;
        }
        double x = posX + motionX, z = posZ + motionZ;
        if (!(sneaking && onGround && !hasGround(x, posY, z))) {
            posX = x;
            posZ = z;
        }
        motionY -= 0.08;
        double y = posY + motionY;
        if (motionY < 0 && hasGround(posX, Math.floor(posY), posZ) && y <= Math.floor(posY)) {
            y = Math.floor(posY);
            motionY = 0;
        }
        posY = y;
        onGround = motionY == 0 && hasGround(posX, posY, posZ);
        if (posY < -64 && isEntityAlive()) {
            attackEntityFrom(4.0f);
        }
    }

    /** Whether a block is under any corner of the player standing at x, y, z. */
    private boolean hasGround(double x, double y, double z) {
        for (double dx : new double[] {-HALF_WIDTH, HALF_WIDTH}) {
            for (double dz : new double[] {-HALF_WIDTH, HALF_WIDTH}) {
                if (!worldObj.isAir(new BlockPos(x + dx, y - 1, z + dz))) {
                    return true;
                }
            }
        }
        return false;
    }
}
