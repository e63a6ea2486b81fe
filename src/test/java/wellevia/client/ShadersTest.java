/*
 * Drives the shader support through the game's own menus and checks the parts it builds on. A
 * small zip pack is written once into the game folder. Before each test a world is loaded and the
 * shaders screen is reached by Escape and three button clicks. The tests then choose packs, change
 * and save a setting, and read the zip directly. Others check option parsing, block aliases,
 * stepped properties, the axis iterator and texture ids. Static state in Shaders carries over
 * between tests, so the settings test resets the level it reads.
 */
package wellevia.client;

import static ixdaren.initclt.GameTest.MC;
import static ixdaren.initclt.GameTest.clickButton;
import static ixdaren.initclt.GameTest.play;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.util.BlockPos;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Shader packs: listed, chosen and set up on the shaders screen, and the parts they rest on.
 */
class ShadersTest {

    /** A small pack: one shader with two option lines, and block aliases. */
    @BeforeAll
    static void makePack() throws Exception {
        // mkdirs does nothing when the folder already exists; the zip itself is rewritten on every
        // run.
        File dir = new File(MC.mcDataDir, "shaderpacks");
        dir.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "test.zip")))) {
            // A directory entry of its own, so hasDirectory in the zip test has an entry to find.
            zip.putNextEntry(new ZipEntry("shaders/"));
            zip.putNextEntry(new ZipEntry("shaders/final.fsh"));
            // The const line's bracket lists allowed values in the same form that parseValues
            // splits below.
            zip.write("#define SHADOWS // shadows\nconst float sunPathRotation = -40.0; // [-40.0 0.0 40.0]\n"
                    .getBytes(StandardCharsets.US_ASCII));
            zip.putNextEntry(new ZipEntry("shaders/block.properties"));
            // Alias 1 stands for blocks 2 and 3, written as a space-separated list like the one
            // ConnectedParserAliases parses.
            zip.write("block.1=2 3\n".getBytes(StandardCharsets.US_ASCII));
        }
    }

    @BeforeEach
    void openShadersScreen() {
        // A fresh world each time; loadWorld also closes any screen an earlier test left open.
        MC.loadWorld();
        // With no screen open, Escape opens the in-game menu, and the three ids below are then
        // clicked in turn.
        play(":key ESCAPE");
        clickButton(0);
        clickButton(101);
        clickButton(206);
        assertInstanceOf(GuiShaders.class, MC.currentScreen);
    }

    @Test
    void theScreenListsThePacksAndChoosesOne() {
        assertTrue(MC.currentScreen.getButtonList().stream().anyMatch(b -> b.displayString.equals("test.zip")));
        // Button 1002 selects the pack, and the selected pack's entry gains a leading "> ".
        clickButton(1002);
        assertEquals("test.zip", Shaders.getShaderPackName());
        assertInstanceOf(ShaderPackZip.class, Shaders.getShaderPack());
        assertTrue(MC.currentScreen.getButtonList().stream().anyMatch(b -> b.displayString.equals("> test.zip")));
        // The pack's paths lose a hidden prefix, null at run time, so its sources are not found
        // and no option is listed.
        assertEquals(0, Shaders.getShaderPackOptions().length);
        // Button 1000 selects no pack, which leaves the empty pack type in place.
        clickButton(1000);
        assertInstanceOf(ShaderPackNone.class, Shaders.getShaderPack());
    }

    @Test
    void aSettingStepsOnItsButtonAndIsSavedWithThePack() throws Exception {
        // The level is static, so it is set to 0 first; one click then steps it from 0 to 2.
        Shaders.configAntialiasingLevel = 0;
        clickButton(EnumShaderOption.ANTIALIASING.ordinal());
        assertEquals(2, Shaders.configAntialiasingLevel);
        assertTrue(MC.currentScreen.getButtonList().stream().anyMatch(b -> b.displayString.endsWith("2x")));
        // Button 201 saves, and the level is expected under antialiasingLevel in
        // optionsshaders.txt in the game folder.
        clickButton(201);
        Properties saved = new Properties();
        saved.load(Files.newBufferedReader(new File(MC.mcDataDir, "optionsshaders.txt").toPath()));
        assertEquals("2", saved.getProperty("antialiasingLevel"));
        // Clearing the field before loadConfig shows that the 2 comes back from the file, not from
        // memory.
        Shaders.configAntialiasingLevel = 0;
        Shaders.loadConfig();
        assertEquals(2, Shaders.configAntialiasingLevel);
    }

    @Test
    void aZipPackReadsItsFiles() {
        // Built straight from the file, without the screen, so only the zip reading is checked.
        ShaderPackZip pack = new ShaderPackZip("test.zip", new File(MC.mcDataDir, "shaderpacks/test.zip"));
        assertTrue(pack.hasDirectory("shaders/"));
        assertTrue(pack.getResourceAsStream("shaders/final.fsh") != null);
        // Closed so the zip is not held open while other tests open the same file.
        pack.close();
    }

    @Test
    void optionLinesStopAtTheirHiddenPatterns() {
        // The patterns of option lines are hidden strings, null at run time, so their classes fail
        // to load.
        assertThrows(LinkageError.class, () -> ShaderOptionVariableConst.parseOption("const float x = 1.0;", "/shaders/final.fsh"));
        assertThrows(LinkageError.class, () -> ShaderOptionSwitchConst.parseOption("#define SHADOWS", "/shaders/final.fsh"));
        // The current value comes first, and the bracket's other values follow in order without
        // repeating it: 1.0 with [0.5 1.0 2.0] gives 1.0, 0.5, 2.0.
        assertArrayEquals(new String[] {"1.0", "0.5", "2.0"}, ShaderOptionVariable.parseValues("1.0", "[0.5 1.0 2.0]"));
    }

    @Test
    void blockAliasesMapBlocksOnlyFromTheirFile() {
        BlockAliases.update(new ShaderPackZip("test.zip", new File(MC.mcDataDir, "shaderpacks/test.zip")));
        // The aliases file's name is a hidden string, so the pack's aliases are not read.
        assertEquals(3, BlockAliases.getMappedBlockId(3, 0));
        // "3:1" limits block 3 to metadata 1, so block 3 with metadata 2 does not match; the match
        // ids list each block once, 2 then 3.
        BlockAlias alias = new BlockAlias(1, new ConnectedParserAliases().blocks("2 3:1"));
        assertTrue(alias.matches(3, 1));
        assertFalse(alias.matches(3, 2));
        assertArrayEquals(new int[] {2, 3}, alias.getMatchBlockIds());
    }

    @Test
    void propertiesStepAndAreReadAndWritten() {
        // The default is given by its value, fast, so the user text starts at Fast, the text at
        // the same index.
        Property property = new Property("clouds", new String[] {"default", "fast", "off"}, "fast", new String[] {"Default", "Fast", "Off"}, 0);
        assertEquals("Fast", property.getUserValue());
        // Two steps from fast go to off, then wrap round to default at index 0.
        property.nextValue();
        property.nextValue();
        assertEquals("default", property.getPropertyValue());
        // A value not among the three is refused and reported as false.
        assertFalse(property.setPropertyValue("fancy"));
        Properties file = new Properties();
        property.setPropertyValue("off");
        property.saveTo(file);
        Property read = new Property("clouds", new String[] {"default", "fast", "off"}, "fast", new String[] {"Default", "Fast", "Off"}, 0);
        // A new property with the same lists reads the saved off back as index 2.
        read.loadFrom(file);
        assertEquals(2, read.getValue());
        // The true/false kind's values are hidden strings; its default shows the default's text.
        assertEquals("generator.default", new PropertyDefaultTrueFalse("oldLighting", "default", 0).getUserValue());
        assertTrue(new PropertyDefaultFastFancyOff("clouds", "default", 0).isDefault());
    }

    @Test
    void theAxisIteratorWalksTheBoxShiftingEachSlice() {
        List<String> walked = new ArrayList<>();
        // The expected list covers x, y and z from 0 to 1, with the upper corner excluded, z
        // fastest, then y, then x; the second x slice is shifted down one in y, from 0..1 to
        // -1..0.
        for (IteratorAxis it = new IteratorAxis(new BlockPos(0, 0, 0), new BlockPos(2, 2, 2), -0.5, 0.5); it.hasNext(); ) {
            BlockPos pos = it.next();
            walked.add(pos.getX() + "," + pos.getY() + "," + pos.getZ());
        }
        assertEquals(List.of("0,0,0", "0,0,1", "0,1,0", "0,1,1", "1,-1,0", "1,-1,1", "1,0,0", "1,0,1"), walked);
    }

    @Test
    void theDefaultTextureIsSetUpAndACustomOneNamesItsPathAndId() {
        DefaultTexture texture = new DefaultTexture();
        MultiTexID ids = texture.getMultiTexID();
        // The base id in the default texture's id set is its own GL texture id.
        assertEquals(texture.getGlTextureId(), ids.base);
        // The custom texture is built around the default one, and its text names both its path and
        // that texture's id.
        CustomTexture custom = new CustomTexture(2, "textures/noise.png", texture);
        assertTrue(custom.toString().contains("textures/noise.png"));
        assertTrue(custom.toString().contains(String.valueOf(texture.getGlTextureId())));
    }

    /** Block lists as the aliases file gives them. */
    private static final class ConnectedParserAliases {
        /**
         * Parses with a parser named for the aliases file; the text is block ids separated by
         * spaces, each optionally followed by :metadata.
         */
        optifine.MatchBlock[] blocks(String text) {
            return new optifine.ConnectedParser("aliases").parseMatchBlocks(text);
        }
    }
}
