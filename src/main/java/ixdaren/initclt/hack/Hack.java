package ixdaren.initclt.hack;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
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
import ixdaren.initclt.setting.Setting;

import java.util.ArrayList;

import me.coconut.open.jlb.lang.Obj;

/**
 * Base of every module: its @HI info, enabled state, key bind and settings. The on... methods are
 * called by the EventHandler while the module is enabled and do nothing unless overridden.
 */
public abstract class Hack extends Obj implements MCInstances {
    private final HI moduleInfo = getClass().getAnnotation(HI.class);
    public ArrayList<Setting> settings = new ArrayList<>();
    private boolean enabled;
    private int keyBind = moduleInfo.defaultKey();

    public HI getModuleInfo() {
        return moduleInfo;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getKeyBind() {
        return keyBind;
    }

    public void setKeyBind(int keyBind) {
        this.keyBind = keyBind;
    }

    /**
     * Flips the state, runs onEnable or onDisable, then notifies unless the module hides that.
     */
    public void toggleModule() {
        enabled = !enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
        if (!isInvisibleWhenNotificating()) {
            registerNotification(moduleInfo.name() + (enabled ? " enabled" : " disabled"));
        }
    }

    public void registerNotification(String text) {
        Client.INSTANCE.getNotificationManager().registerNotification(text);
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isInvisibleWhenNotificating() {
        return false;
    }

    protected void onEnable() {
    }

    protected void onDisable() {
    }

    public void onChatSent(EventChat event) {
    }

    public void onReceiveChat(EventReceiveChat event) {
    }

    public void onRender2DEvent(Render2DEvent event) {
    }

    public void onRender3DEvent(Render3DEvent event) {
    }

    public void onBlur(BlurEvent event) {
    }

    public void onFadingOutline(FadingOutlineEvent event) {
    }

    public void onShader3DEvent(Shader3DEvent event) {
    }

    public void onPreBlur(PreBlurEvent event) {
    }

    public void onPacketReceive(PacketReceiveEvent event) {
    }

    public void onPacketSend(PacketSendEvent event) {
    }

    public void onPostMotion(PostMotionEvent event) {
    }

    public void onPreMotion(PreMotionEvent event) {
    }

    public void onUpdateAlways() {
    }

    public void onKey(KeyEvent event) {
    }

    public void onStrafe(StrafeEvent event) {
    }

    public void onCanPlaceBlockEvent(CanPlaceBlockEvent event) {
    }

    public void onBlockBreak(BlockBreakEvent event) {
    }

    public void onAttackEvent(AttackEvent event) {
    }

    public void onMoveButton(MoveButtonEvent event) {
    }

    public void onMove(MoveEvent event) {
    }

    public void onWorldChanged(WorldChangedEvent event) {
    }

    public void onUpdate(UpdateEvent event) {
    }

    public void onPostUpdate(PostUpdateEvent event) {
    }

    public void onBlockCollide(BlockCollideEvent event) {
    }

    public void onTeleportEvent(TeleportEvent event) {
    }

    public void onLeftClick(LeftClickEvent event) {
    }

    public void onRightClick(RightClickEvent event) {
    }
}
