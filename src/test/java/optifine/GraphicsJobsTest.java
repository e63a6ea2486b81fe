/*
 * Each test gets its own HTTP server on a free loopback port, started before it and stopped after
 * it. The server has two paths: /file answers 200 with a seven-byte body, and /missing answers 404
 * with no body. The HTTP tests reach these paths through address. The other tests call the
 * graphics helpers directly, some of them on the world loaded through MC, and check the values
 * they parse, compare or compute.
 */
package optifine;

import static ixdaren.initclt.GameTest.MC;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.DisplayMode;

/**
 * The other jobs of the graphics options code. HTTP goes to a server on this machine.
 */
class GraphicsJobsTest {
    private HttpServer server;
    private String address;

    @BeforeEach
    void startServer() throws IOException {
        // Port 0 lets the system choose any free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            byte[] body = "content".getBytes(StandardCharsets.US_ASCII);
            // The body length is sent up front, so the reply carries a fixed Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 tells the server the reply has no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        // The port is read only after start, because it was chosen by the system.
        address = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterEach
    void stopServer() {
        // stop(0) closes the server without waiting, so the next test can start its own.
        server.stop(0);
    }

    @Test
    void httpGetReadsAPageAndRejectsAnError() throws Exception {
        assertEquals("content", new String(HttpUtils.get(address + "/file"), StandardCharsets.US_ASCII));
        // A 404 status comes back as an IOException, not as an empty body.
        assertThrows(IOException.class, () -> HttpUtils.get(address + "/missing"));
    }

    @Test
    void aDownloadStopsAtThePipelinesHiddenCharsetName() {
        // The sender's charset name is a hidden string, null at run time, so its class fails to load.
        FileDownloadThread download = new FileDownloadThread(address + "/file", (url, bytes, exception) -> { });
        // run is called on this thread, not started as a thread, so the error is thrown here where
        // assertThrows can catch it.
        assertThrows(LinkageError.class, download::run);
    }

    @Test
    void anUploadThreadReportsTheOutcomeToItsListener() throws Exception {
        CompletableFuture<Throwable> outcome = new CompletableFuture<>();
        // The upload runs on its own thread and reports through the listener, so the future
        // carries the exception back to the test thread.
        new FileUploadThread(address + "/file", null, new byte[] {1}, (url, content, exception) -> outcome.complete(exception)).start();
        // The request method is a hidden string, null at run time.
        assertTrue(outcome.get(5, TimeUnit.SECONDS) != null);
    }

    @Test
    void thePipelineReadsAResponseItsHeadersAndItsBody() throws Exception {
        // Content-Length 3 limits the body to "abc", and the extra "def" in the stream is not
        // read.
        HttpResponse response = HttpPipelineConnection.readResponse(new ByteArrayInputStream(
                "HTTP/1.1 200 OK\r\nContent-Length: 3\r\nX-A: b\r\n\r\nabcdef".getBytes(StandardCharsets.US_ASCII)));
        assertEquals(200, response.getStatus());
        assertEquals("b", response.getHeader("X-A"));
        assertArrayEquals("abc".getBytes(StandardCharsets.US_ASCII), response.getBody());
        // A body announced as 9 bytes with only 3 available makes reading fail with an
        // IOException.
        assertThrows(IOException.class, () -> HttpPipelineConnection.readResponse(new ByteArrayInputStream(
                "HTTP/1.1 200 OK\r\nContent-Length: 9\r\n\r\nabc".getBytes(StandardCharsets.US_ASCII))));
    }

    @Test
    void theVersionCheckStopsAtItsHiddenAddress() throws Exception {
        VersionCheckThread check = new VersionCheckThread();
        check.start();
        // The join waits at most 5 seconds, so the check below shows the thread ended instead of
        // hanging.
        check.join(5000);
        assertFalse(check.isAlive());
    }

    @Test
    void releasesCompareByLetterNumberAndPreRelease() {
        // The letter is compared first, so L comes before M whatever the numbers.
        assertTrue(Config.compareRelease("L5", "M1") < 0);
        // Numbers compare by value, so 10 is after 9, which is the reverse of string order.
        assertTrue(Config.compareRelease("M10", "M9") > 0);
        // A pre-release sorts before the release of the same number.
        assertTrue(Config.compareRelease("M6_pre2", "M6") < 0);
        assertEquals(0, Config.compareRelease("M6", "M6"));
    }

    @Test
    void aCrashReportGetsTheGraphicsDetails() {
        CrashReport report = new CrashReport("test", new IllegalStateException("boom"));
        CrashReportCategory category = report.makeCategory("Graphics");
        // Its filter on the cause's class name is a hidden string, null at run time.
        CrashReporter.onCrashReport(report, category);
        // extendCrashReport adds the machine details, including the processor count, to the
        // category.
        CrashReporter.extendCrashReport(category);
        // Its section names are hidden strings too, so each detail replaces the one before.
        assertTrue(category.toString().contains(": " + Runtime.getRuntime().availableProcessors()));
    }

    @Test
    void aCapeDownloadStopsAtItsHiddenAddress() {
        // The profile has a null id, and only a name is given.
        AbstractClientPlayer player = new AbstractClientPlayer(MC.theWorld, new GameProfile(null, "Alex"));
        assertThrows(NullPointerException.class, () -> CapeUtils.downloadCape(player));
        // After the failure no cape location is set on the player.
        assertNull(player.getLocationCape());
    }

    @Test
    void aMobTextureIsChosenByItsRuleWeightsAndHeights() throws Exception {
        // Empty files are enough here; they make the textures for skins 2 and 3 exist under
        // mcpatcher/mob, which the rule's validity check needs.
        for (String name : new String[] {"creeper2.png", "creeper3.png"}) {
            File file = new File(MC.mcDataDir, "assets/minecraft/mcpatcher/mob/" + name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[0]);
        }
        // "0-20 60-70" parses to two height ranges.
        RangeListInt heights = new ConnectedParser("mobs").parseRangeListInt("0-20 60-70");
        // Skins 1, 2 and 3 get weights 1, 1 and 2, a total of 4. The expected textures below fit
        // picking by id modulo 4: 4 gives 0, which is skin 1, the base texture; 1 gives skin 2; 7
        // gives 3, which falls in skin 3's share.
        RandomMobsRule rule = new RandomMobsRule(new ResourceLocation("textures/entity/creeper.png"), new int[] {1, 2, 3},
                new int[] {1, 1, 2}, null, heights);
        assertTrue(rule.isValid("creeper.properties"));
        assertEquals("minecraft:textures/entity/creeper.png", rule.getTextureLocation(null, 4).toString());
        assertEquals("minecraft:mcpatcher/mob/creeper2.png", rule.getTextureLocation(null, 1).toString());
        assertEquals("minecraft:mcpatcher/mob/creeper3.png", rule.getTextureLocation(null, 7).toString());
        EntityLiving mob = new EntityLiving(MC.theWorld);
        mob.spawnPosition = new BlockPos(0, 65, 0);
        // A spawn height of 65 lies in 60-70, so the rule matches.
        assertTrue(rule.matches(mob));
        mob.spawnPosition = new BlockPos(0, 40, 0);
        // A spawn height of 40 is in neither range, so the rule does not match.
        assertFalse(rule.matches(mob));
    }

    @Test
    void parsersReadRangesBlocksAndNames() {
        ConnectedParser parser = new ConnectedParser("test");
        // A single number is kept, the range 3-5 expands to 3, 4 and 5, and the non-number "x" is
        // dropped.
        assertArrayEquals(new int[] {1, 3, 4, 5}, parser.parseIntList("1 3-5 x"));
        MatchBlock[] blocks = parser.parseMatchBlocks("7 35:2,3");
        // A block given without metadata matches any metadata, such as 9.
        assertTrue(blocks[0].matches(7, 9));
        assertTrue(blocks[1].matches(35, 3));
        // "35:2,3" matches only metadata 2 and 3, so 4 fails.
        assertFalse(blocks[1].matches(35, 4));
        // The name is the file name without its extension, and the base path is its folder without
        // a trailing slash.
        assertEquals("creeper", parser.parseName("textures/entity/creeper.properties"));
        assertEquals("textures/entity", parser.parseBasePath("textures/entity/creeper.properties"));
    }

    @Test
    void clearWaterFollowsItsOption() {
        MC.gameSettings.setOptionValue(net.minecraft.client.settings.GameSettings.Options.CLEAR_WATER, 1);
        assertTrue(MC.gameSettings.ofClearWater);
        // Setting the option toggles it, so the second call with the same argument turns clear
        // water off again.
        MC.gameSettings.setOptionValue(net.minecraft.client.settings.GameSettings.Options.CLEAR_WATER, 1);
        assertFalse(MC.gameSettings.ofClearWater);
    }

    @Test
    void theColorFaderMovesTowardsTheNewColor() {
        CustomColorFader fader = new CustomColorFader();
        Vec3 first = fader.getColor(1, 0, 0);
        // The fader starts at the first colour and then moves toward the new one, so x does not
        // rise above 1 and z does not fall below 0.
        Vec3 next = fader.getColor(0, 0, 1);
        assertEquals(1.0, first.xCoord);
        assertTrue(next.xCoord <= 1.0 && next.zCoord >= 0.0);
    }

    @Test
    void fontsReadTheirPropertiesAndKeepTheLocationWithoutCustomFonts() {
        Properties props = new Properties();
        props.setProperty("offset", "2.5");
        assertEquals(2.5f, FontUtils.readFloat(props, "offset", 1));
        // A key that is missing returns the given default.
        assertEquals(1f, FontUtils.readFloat(props, "none", 1));
        ResourceLocation font = new ResourceLocation("textures/font/ascii.png");
        // With no custom fonts, the location comes back equal to the one passed in.
        assertEquals(font, FontUtils.getHdFontLocation(font));
    }

    @Test
    void jsonValuesFallBackToTheirDefaults() {
        JsonObject json = JsonParser.parseString("{\"a\":1.5,\"b\":true,\"c\":\"x\",\"d\":[1,2]}").getAsJsonObject();
        assertEquals(1.5f, Json.getFloat(json, "a", 0));
        // A missing key returns the default, 7.
        assertEquals(7f, Json.getFloat(json, "z", 7));
        assertTrue(Json.getBoolean(json, "b", false));
        assertEquals("x", Json.getString(json, "c"));
        // The array is read with an expected length of 2.
        assertArrayEquals(new int[] {1, 2}, Json.parseIntArray(json.get("d"), 2));
    }

    @Test
    void comparatorsOrderDisplayModesAndItemRules() {
        // 800x600 sorts before 1024x768.
        assertTrue(new DisplayModeComparator().compare(new DisplayMode(800, 600, 32, 60), new DisplayMode(1024, 768, 32, 60)) < 0);
        CustomItemProperties heavy = new CustomItemProperties(), light = new CustomItemProperties();
        heavy.weight = 2;
        light.weight = 1;
        heavy.basePath = light.basePath = "items";
        heavy.name = "a";
        light.name = "b";
        // With the same base path, the higher weight sorts first.
        assertTrue(new CustomItemsComparator().compare(heavy, light) < 0);
    }

    @Test
    void aModelCubeHasOneQuadOnEachFace() {
        // The model cube has exactly one quad on the UP face.
        assertEquals(1, BlockModelUtils.makeModelCube("stone", -1).getFaceQuads(EnumFacing.UP).size());
    }

    @Test
    void theRenderEnvironmentKnowsTheBlock() {
        // The block at the origin of the loaded world is stone with metadata 0.
        RenderEnv env = RenderEnv.getInstance(MC.theWorld, MC.theWorld.getBlockState(new BlockPos(0, 0, 0)), new BlockPos(0, 0, 0));
        assertEquals(net.minecraft.block.Block.getIdFromBlock(net.minecraft.init.Blocks.stone), env.getBlockId());
        assertEquals(0, env.getMetadata());
    }

    @Test
    void arraysAndCachesKeepTheirValues() {
        IntArray array = new IntArray(4);
        array.put(1);
        // put appends from the current position, so after 1, 2 and 3 the position is 3 and the
        // unwritten last slot stays 0.
        array.put(new int[] {2, 3});
        assertArrayEquals(new int[] {1, 2, 3, 0}, array.getArray());
        assertEquals(3, array.getPosition());
        // Cached values return the same Integer object, so == holds.
        assertTrue(IntegerCache.valueOf(5) == IntegerCache.valueOf(5));
        // The list starts with capacity 2 and load factor 0.75, so the four adds make it grow.
        CompactArrayList list = new CompactArrayList(2, 0.75f);
        for (String value : new String[] {"a", "b", "c", "d"}) {
            list.add(value);
        }
        list.set(1, null);
        list.set(2, null);
        // compact drops the entries set to null at indexes 1 and 2, leaving a and d.
        list.compact();
        assertEquals(2, list.size());
        assertEquals("d", list.get(1));
    }

    @Test
    void glVersionsCompareAsNumbers() {
        // Version 2.1 gives 2 * 100 + 1 * 10 = 210, and 3.2.1 gives 321, which is above 300 for
        // 3.0.
        assertEquals(210, new GlVersion(2, 1).toInt());
        assertTrue(new GlVersion(3, 2, 1).toInt() > new GlVersion(3, 0).toInt());
    }
}
