// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.network;

import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S03PacketTimeUpdate;

/**
 * The connection to the server. The game's server is not rebuilt: the local stand-in server
 * prints each packet it gets, sends chat back as received chat and applies attacks.
 */
public class NetHandlerPlayClient {
    private final Minecraft mc;

    public NetHandlerPlayClient(Minecraft mc) {
        this.mc = mc;
    }

    /** Sends the packet unless a PacketSendEvent handler cancels it. */
    public void addToSendQueue(Packet<?> packet) {
        PacketSendEvent event = new PacketSendEvent(packet);
        event.call();
        if (!event.isCancelled()) {
            addToSendQueueWithoutEvent(packet);
        }
    }

    public void addToSendQueueWithoutEvent(Packet<?> packet) {
        System.out.println("[server] " + describe(packet));
        if (packet instanceof C01PacketChatMessage) {
            handlePacket(new S02PacketChat("<" + mc.thePlayer.getName() + "> " + ((C01PacketChatMessage) packet).getMessage()));
        } else if (packet instanceof C02PacketUseEntity && ((C02PacketUseEntity) packet).getEntity() instanceof EntityLivingBase) {
            EntityLivingBase target = (EntityLivingBase) ((C02PacketUseEntity) packet).getEntity();
            target.attackEntityFrom(7.0f);
            if (!target.isEntityAlive()) {
                mc.theWorld.removeEntity(target);
            }
        }
    }

    /** A packet arriving from the server: applied unless a PacketReceiveEvent handler cancels it. */
    public void handlePacket(Packet<?> packet) {
        PacketReceiveEvent event = new PacketReceiveEvent(packet);
        event.call();
        if (event.isCancelled()) {
            return;
        }
        if (packet instanceof S02PacketChat) {
            EventReceiveChat chat = new EventReceiveChat(((S02PacketChat) packet).getMessage());
            chat.call();
            if (!chat.isCancelled()) {
                mc.thePlayer.addChatMessage(chat.getMessage());
            }
        } else if (packet instanceof S03PacketTimeUpdate) {
            mc.theWorld.setWorldTime(((S03PacketTimeUpdate) packet).getWorldTime());
        }
    }

    /** The packet's class and fields, as the stand-in server prints them. */
    private static String describe(Packet<?> packet) {
        StringBuilder text = new StringBuilder(packet.getClass().getSimpleName());
        for (Class<?> type = packet.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(packet);
                    text.append(' ').append(field.getName()).append('=')
                            .append(value instanceof net.minecraft.entity.Entity ? ((net.minecraft.entity.Entity) value).getName() : value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return text.toString();
    }
}
