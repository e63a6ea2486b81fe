// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;

import ixdaren.initclt.event.implementation.other.KeyEvent;
import ixdaren.initclt.event.implementation.other.LeftClickEvent;
import ixdaren.initclt.event.implementation.other.RightClickEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hud.GuiCMenu;
import ixdaren.initclt.hud.IngameGUI;
import ixdaren.initclt.launch.Launcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.Proxy;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.crash.CrashReport;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Timer;
import net.minecraft.world.World;

import optifine.CapeUtils;
import optifine.CrashReporter;
import optifine.VersionCheckThread;
import wellevia.client.Shaders;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The game: its start-up, a small local world, and the game loop, which takes the player's input
 * from standard input one line at a time (see the README).
 */
public class Minecraft {
    private static Minecraft theMinecraft;

    public final File mcDataDir;
    public GameSettings gameSettings;
    public Timer timer = new Timer(20);
    public FontRenderer fontRendererObj;
    public Session session;
    public GuiIngame ingameGUI;
    public GuiScreen currentScreen;
    public EntityPlayerSP thePlayer;
    public World theWorld;
    public PlayerControllerMP playerController;
    public MovingObjectPosition objectMouseOver;
    public EffectRenderer effectRenderer = new EffectRenderer();
    public EntityRenderer entityRenderer = new EntityRenderer(this);
    public int rightClickDelayTimer;
    public int displayWidth = 854, displayHeight = 480;
    /** Whether many chunks are updated at once; the debug key's setting. */
    public boolean renderChunksMany = true;
    private NetHandlerPlayClient netHandler;
    private RenderItem renderItem;
    private final RenderManager renderManager = new RenderManager();
    private final TextureManager textureManager = new TextureManager();
    private final SoundHandler soundHandler = new SoundHandler();
    private final TextureMap textureMapBlocks = new TextureMap();
    private boolean running = true;
    private String lastCrash;
    private final BlockingQueue<String> input = new LinkedBlockingQueue<>();

    private final Thread mcThread = Thread.currentThread();
    /** The game's resources: files under assets/<domain>/ in the game folder. */
    private final IResourceManager resourceManager = location -> {
        File file = new File(getMinecraft().mcDataDir, "assets/" + location.getResourceDomain() + "/" + location.getResourcePath());
        InputStream in = new FileInputStream(file);
        return () -> in;
    };

    /**
     * Unlike the game, whose constructor takes a launch configuration, this takes only the folder
     * and a user name, and builds the session from the name alone.
     */
    public Minecraft(File gameDir, String username) {
        theMinecraft = this;
        mcDataDir = gameDir;
        session = new Session(username);
    }

    public static Minecraft getMinecraft() {
        return theMinecraft;
    }

    /**
     * Sets up the game, starts the client, and enters the local world.
     */
    public void startGame() {
        mcDataDir.mkdirs();
        gameSettings = new GameSettings(mcDataDir);
        fontRendererObj = new FontRenderer();
        renderItem = new RenderItem(fontRendererObj);
        ingameGUI = new IngameGUI(this);
        Launcher.start();
        Shaders.loadConfig();
        VersionCheckThread versionCheck = new VersionCheckThread();
        versionCheck.setDaemon(true);
        versionCheck.start();
        loadWorld();
    }

    /**
     * Enters the local world: a flat floor, the player on it with an inventory, another player a
     * few blocks ahead in the crosshair, and a chest.
     */
    public void loadWorld() {
        World world = new World();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                world.setBlockState(new BlockPos(x, 0, z), Blocks.stone.getDefaultState());
            }
        }
        world.setBlockState(new BlockPos(2, 1, 0), Blocks.chest.getDefaultState());
        world.setTileEntity(new TileEntityChest(new BlockPos(2, 1, 0)));
        world.setRainStrength(1.0f);
        world.setThunderStrength(1.0f);
        netHandler = new NetHandlerPlayClient(this);
        playerController = new PlayerControllerMP(netHandler);
        EntityPlayerSP player = new EntityPlayerSP(this, world, netHandler);
        player.setPosition(0.5, 1, 0.5);
        player.onGround = true;
        player.inventory.mainInventory[0] = new ItemStack(Items.diamond_sword);
        player.inventory.mainInventory[1] = new ItemStack(Items.golden_apple, 8, 0);
        player.inventory.armorInventory[0] = new ItemStack(Items.iron_boots);
        player.inventory.armorInventory[1] = new ItemStack(Items.iron_leggings);
        player.inventory.armorInventory[2] = new ItemStack(Items.iron_chestplate);
        player.inventory.armorInventory[3] = new ItemStack(Items.iron_helmet);
        world.spawnEntityInWorld(player);
        AbstractClientPlayer other = new AbstractClientPlayer(world, new GameProfile(UUID.randomUUID(), "Steve"));
        if (gameSettings.getOptionFloatValue(GameSettings.Options.SHOW_CAPES) == 1) {
            CapeUtils.downloadCape(other);
        }
        other.setPosition(0.5, 1, 3.0);
        other.onGround = true;
        world.spawnEntityInWorld(other);
        World oldWorld = theWorld;
        theWorld = world;
        thePlayer = player;
        new WorldChangedEvent(oldWorld, world).call();
        displayGuiScreen(null);
    }

    /** Leaves the world for the title screen. */
    public void leaveWorld() {
        theWorld = null;
        thePlayer = null;
        netHandler = null;
        displayGuiScreen(null);
    }

    /**
     * Opens the screen; none in a world goes back to the game, none outside a world shows the
     * title screen.
     */
    public void displayGuiScreen(GuiScreen screen) {
        if (currentScreen != null) {
            currentScreen.onGuiClosed();
        }
        // Unlike the game, a dead player brings up no game-over screen here, and closing to no
        // screen does no mouse grabbing or sound handling.
        if (screen == null && theWorld == null) {
            screen = new GuiCMenu();
        }
        currentScreen = screen;
        if (screen != null) {
            KeyBinding.unPressAllKeys();
            screen.setWorldAndResolution(this, displayWidth / 2, displayHeight / 2);
        }
    }

    public NetHandlerPlayClient getNetHandler() {
        return netHandler;
    }

    public RenderItem getRenderItem() {
        return renderItem;
    }

    public RenderManager getRenderManager() {
        return renderManager;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public TextureMap getTextureMapBlocks() {
        return textureMapBlocks;
    }

    public IResourceManager getResourceManager() {
        return resourceManager;
    }

    public boolean isCallingFromMinecraftThread() {
        return Thread.currentThread() == mcThread;
    }

    /** No proxy: the stand-in reaches only this machine. */
    public Proxy getProxy() {
        return Proxy.NO_PROXY;
    }

    /**
     * This always returns the player, whereas the game returns its own view entity, which can be
     * another entity when spectating.
     */
    public Entity getRenderViewEntity() {
        return thePlayer;
    }

    public SoundHandler getSoundHandler() {
        return soundHandler;
    }

    public Session getSession() {
        return session;
    }

    public void shutdown() {
        running = false;
    }

    /**
     * One game tick: the presses of the attack and use keys, the player and the world, and the
     * server's time every 20 ticks.
     */
    public void runTick() {
        if (currentScreen != null) {
            currentScreen.updateScreen();
        }
        if (theWorld == null) {
            return;
        }
        if (rightClickDelayTimer > 0) {
            rightClickDelayTimer--;
        }
        // The game finds this with a ray trace in its renderer, which can also hit blocks; here
        // pointedAt rebuilds it each tick and only ever yields an entity or a miss.
        objectMouseOver = pointedAt();
        while (gameSettings.keyBindAttack.isPressed()) {
            clickMouse();
        }
        while (gameSettings.keyBindUseItem.isPressed()) {
            rightClickMouse();
        }
        if (gameSettings.keyBindUseItem.isKeyDown() && rightClickDelayTimer == 0) {
            rightClickMouse();
        }
        theWorld.tick();
        if (theWorld != null && theWorld.getWorldTime() % 20 == 0) {
            netHandler.handlePacket(new S03PacketTimeUpdate(theWorld.getWorldTime()));
        }
    }

    /** What the crosshair points at: another entity within reach straight ahead, or nothing. */
    private MovingObjectPosition pointedAt() {
        // Only the yaw is used; pitch is ignored. At yaw 0, sin is 0 and cos is 1, so ahead is dz
        // and aside is dx. The other player at z 3.0 is then 2.5 ahead of the player at z 0.5 and
        // 0 aside, inside the 3-block reach and the 0.3 half-width, so it is hit.
        double yaw = Math.toRadians(thePlayer.rotationYaw);
        for (Entity entity : theWorld.loadedEntityList) {
            double dx = entity.posX - thePlayer.posX, dz = entity.posZ - thePlayer.posZ;
            double ahead = -dx * Math.sin(yaw) + dz * Math.cos(yaw);
            double aside = dx * Math.cos(yaw) + dz * Math.sin(yaw);
            if (entity != thePlayer && ahead > 0 && ahead <= 3 && Math.abs(aside) < 0.3) {
                return new MovingObjectPosition(MovingObjectPosition.MovingObjectType.ENTITY, entity);
            }
        }
        return new MovingObjectPosition(MovingObjectPosition.MovingObjectType.MISS, null);
    }

    private void clickMouse() {
        new LeftClickEvent().call();
        netHandler.addToSendQueue(new C0APacketAnimation());
        if (objectMouseOver.typeOfHit == MovingObjectPosition.MovingObjectType.ENTITY) {
            playerController.attackEntity(thePlayer, objectMouseOver.entityHit);
        }
    }

    private void rightClickMouse() {
        new RightClickEvent().call();
        rightClickDelayTimer = 4;
    }

    /** One frame: the world, the in-game overlay and the open screen. */
    public void runFrame() {
        fontRendererObj.drawn.clear();
        if (theWorld != null) {
            renderManager.renderPosX = thePlayer.posX;
            renderManager.renderPosY = thePlayer.posY + 1.62;
            renderManager.renderPosZ = thePlayer.posZ;
            renderManager.playerViewX = thePlayer.rotationPitch;
            renderManager.playerViewY = thePlayer.rotationYaw;
            entityRenderer.renderWorld(1.0f);
            new Render3DEvent().call();
            ingameGUI.renderGameOverlay(1.0f);
        }
        if (currentScreen != null) {
            currentScreen.drawScreen(0, 0, 1.0f);
        }
    }

    /**
     * The game loop: ticks 20 times a second scaled by the timer speed, each followed by a frame,
     * and handles each line of input as it comes. Ends on :quit or at the end of the input.
     */
    public void run(BufferedReader in) {
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = in.readLine()) != null; ) {
                    input.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            input.add(":quit");
        });
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.nanoTime();
        while (running) {
            try {
                // Queued lines are all handled before a tick that is due, because poll returns a
                // waiting line at once. With nothing queued, it waits out the time left until
                // nextTick.
                String line = input.poll(Math.max(0, nextTick - System.nanoTime()), TimeUnit.NANOSECONDS);
                if (line != null) {
                    handleInput(line);
                } else {
                    tickAndFrame();
                    // Unlike the game, which draws frames freely and runs as many ticks as the
                    // elapsed time calls for, each tick here is paired with one frame. The next
                    // one is due 1e9 / ticksPerSecond / speed ns later: with the 20 given to the
                    // timer, that is 50 ms at speed 1 and 25 ms at speed 2.
                    nextTick = System.nanoTime() + (long) (1e9 / timer.ticksPerSecond / timer.timerSpeed);
                }
            } catch (InterruptedException e) {
                running = false;
            }
        }
    }

    /** One tick and one frame; a failure is printed as a crash report and the game goes on. */
    public void tickAndFrame() {
        try {
            runTick();
            runFrame();
        } catch (Throwable e) {
            // The game exits after writing its crash report, but here the loop carries on.
            crashReport(e);
        }
    }

    /**
     * Prints the failure as a crash report, which the graphics options may extend and send; the
     * same failure again is not printed again.
     */
    private void crashReport(Throwable e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        if (!trace.toString().equals(lastCrash)) {
            lastCrash = trace.toString();
            CrashReport report = new CrashReport("Ticking game", e);
            CrashReporter.onCrashReport(report, report.makeCategory("Graphics"));
            System.out.print(report.getCompleteReport());
        }
    }

    /** One line of the player's input (see the README). */
    public void handleInput(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case ":tick":
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        tickAndFrame();
                    }
                    break;
                case ":state":
                    System.out.println(state());
                    break;
                case ":screen":
                    System.out.print(screen());
                    break;
                case ":quit":
                    shutdown();
                    break;
                case ":key":
                    pressKey(Keyboard.getKeyIndex(words[1]), words[1]);
                    break;
                case ":hold":
                case ":release":
                    holdKey(words[1], words[0].equals(":hold"));
                    break;
                case ":click":
                    click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    break;
                default:
                    if (thePlayer != null) {
                        thePlayer.sendChatMessage(line);
                    }
            }
        } catch (Throwable e) {
            crashReport(e);
        }
    }

    private void pressKey(int code, String name) throws IOException {
        if (currentScreen != null) {
            currentScreen.handleKeyboardInput(name.length() == 1 ? name.toLowerCase().charAt(0) : (code == Keyboard.getKeyIndex("SPACE") ? ' ' : 0), code);
            return;
        }
        if (code != 0) {
            new KeyEvent(code).call();
        }
        KeyBinding.onTick(code);
        if (code == Keyboard.KEY_ESCAPE) {
            displayGuiScreen(new GuiIngameMenu());
        }
    }

    private void holdKey(String name, boolean down) {
        int code;
        if (name.startsWith("MOUSE")) {
            int button = Integer.parseInt(name.substring(5));
            Mouse.setButtonDown(button, down);
            code = button - 100;
        } else {
            code = Keyboard.getKeyIndex(name);
            Keyboard.setKeyDown(code, down);
        }
        if (currentScreen == null) {
            KeyBinding.setKeyBindState(code, down);
            if (down) {
                KeyBinding.onTick(code);
            }
        }
    }

    private void click(int x, int y) throws IOException {
        if (currentScreen != null) {
            currentScreen.handleMouseInput(x, y, 0);
        } else if (theWorld != null) {
            objectMouseOver = pointedAt();
            clickMouse();
        }
    }

    /** One line: position, on ground, health, world time, rain, timer speed, sneak key, right-click delay, held slot. */
    public String state() {
        if (thePlayer == null) {
            return "no world";
        }
        return String.format("pos=%.2f,%.2f,%.2f onGround=%s health=%.1f time=%d rain=%.1f thunder=%.1f timer=%.2f sneak=%s rightClickDelay=%d slot=%d hurtCamera=%.1f particles=%d hitColor=%.2f,%.2f,%.2f,%.2f",
                thePlayer.posX, thePlayer.posY, thePlayer.posZ, thePlayer.onGround, thePlayer.getHealth(),
                theWorld.getWorldTime(), theWorld.getRainStrength(1), theWorld.getThunderStrength(1), timer.timerSpeed,
                gameSettings.keyBindSneak.isKeyDown(), rightClickDelayTimer, thePlayer.inventory.currentItem,
                entityRenderer.hurtCameraRoll, theWorld.particles.size(), RendererLivingEntity.dmgRed,
                RendererLivingEntity.dmgGreen, RendererLivingEntity.dmgBlue, RendererLivingEntity.dmgAlpha);
    }

    /** The open screen's class, its buttons and the text drawn in the last frame. */
    public String screen() {
        StringBuilder text = new StringBuilder("screen " + (currentScreen == null ? "none" : currentScreen.getClass().getName()) + "\n");
        if (currentScreen != null) {
            for (GuiButton button : currentScreen.getButtonList()) {
                text.append("button ").append(button.id).append(' ').append(button.xPosition).append(' ')
                        .append(button.yPosition).append(' ').append(button.width).append(' ').append(button.height)
                        .append(" \"").append(button.displayString).append("\" ").append(button.enabled).append('\n');
            }
        }
        for (String drawn : fontRendererObj.drawn) {
            text.append("text \"").append(drawn).append("\"\n");
        }
        return text.toString();
    }
}
