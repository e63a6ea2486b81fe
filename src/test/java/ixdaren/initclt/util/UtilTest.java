/*
 * Each test calls the client's static helpers directly and checks their results against worked
 * values. freshWorld reloads the game world through MC before every test, so the position test
 * finds a loaded player whose coordinates it can set and read back.
 */
package ixdaren.initclt.util;

import static ixdaren.initclt.GameTest.MC;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.util.math.MathUtil;
import ixdaren.initclt.util.misc.ClientLogger;
import ixdaren.initclt.util.misc.CryptUtil;
import ixdaren.initclt.util.misc.EvictingList;
import ixdaren.initclt.util.misc.FileUtil;
import ixdaren.initclt.util.pathfinding.Vec3d;
import ixdaren.initclt.util.pathfinding.Vector;
import ixdaren.initclt.util.player.ItemUtil;
import ixdaren.initclt.util.player.PositionUtil;
import ixdaren.initclt.util.player.RotationUtil;

import java.util.List;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The utilities the client's jobs use.
 */
class UtilTest {

    @BeforeEach
    void freshWorld() {
        MC.loadWorld();
    }

    @Test
    void filesAreSavedInTheClientFolderAndKeptUnlessOverwritten() {
        // Passing true writes the file, so the first save creates it with "first".
        FileUtil.saveFile("note.txt", true, "first");
        // Passing false leaves the file that already exists alone, which is why the next load
        // still returns "first".
        FileUtil.saveFile("note.txt", false, "second");
        assertEquals("first", FileUtil.loadFile("note.txt"));
        // Passing true replaces the existing text.
        FileUtil.saveFile("note.txt", true, "third");
        assertEquals("third", FileUtil.loadFile("note.txt"));
        assertTrue(FileUtil.exists("note.txt"));
        // A file that was never saved loads as null, not as an empty string.
        assertNull(FileUtil.loadFile("missing.txt"));
    }

    @Test
    void mathHelpersInterpolateAverageAndRound() {
        // Interpolation gives 0 + (10 - 0) * 0.25 = 2.5.
        assertEquals(2.5, MathUtil.lerp(0.0, 10.0, 0.25));
        // The average is (1 + 2 + 3 + 6) / 4 = 12 / 4 = 3.
        assertEquals(3.0, MathUtil.getAverage(List.of(1, 2, 3, 6)));
        assertEquals(40.0, MathUtil.getCps(List.of(1, 3)));
        // At two places, the 5 in the third place rounds up, so 1.235 becomes 1.24.
        assertEquals(1.24, MathUtil.round(1.235, 2));
        // A gap of 0.00005 counts as equal and a gap of 0.001 does not, so the tolerance lies
        // between those two values.
        assertTrue(MathUtil.roughlyEquals(1.0, 1.00005));
        assertFalse(MathUtil.roughlyEquals(1.0, 1.001));
        // With equal bounds the range is empty, so the random value can only be 5.
        assertEquals(5.0, MathUtil.getRandom(5, 5));
    }

    @Test
    void cryptEncryptsAndDecryptsWithTheSameKey() throws Exception {
        // The key is derived from the password and salt, so the same pair gives a usable key for
        // both directions.
        SecretKey key = CryptUtil.getKey("password", "salt");
        IvParameterSpec iv = CryptUtil.getIV(new byte[16]);
        // Encryption and decryption must get the same key and IV, or the round trip on the next
        // lines would not give back "text".
        String encrypted = CryptUtil.encrypt("text", key, iv);
        assertFalse(encrypted.contains("text"));
        assertEquals("text", CryptUtil.decrypt(encrypted, key, iv));
    }

    @Test
    void theLoggerKeepsOnlyTheNewestMessages() {
        // A capacity of 2 means each add past the second drops the oldest entry.
        EvictingList<Integer> list = new EvictingList<>(2);
        list.add(1);
        list.add(2);
        list.add(3);
        // Adding 3 evicted 1, so only the two newest entries, in insertion order, remain.
        assertEquals(List.of(2, 3), list);
        assertTrue(list.isFull());
        // The message goes through the logger's own bounded list and is read back as its last
        // entry.
        ClientLogger.println("hello");
        // Each message is prefixed by hidden strings, null at run time.
        assertTrue(ClientLogger.getMessages().get(ClientLogger.getMessages().size() - 1).endsWith("hello"));
    }

    @Test
    void vectorsMeasureAndMove() {
        // Only z differs, by 2, so the squared distance is 2 * 2 = 4.
        assertEquals(4.0, new Vec3d(1, 2, 3).squareDistanceTo(new Vec3d(1, 2, 5)));
        // Equality compares the coordinates, not the object identity.
        assertEquals(new Vec3d(1, 2, 3), new Vec3d(1, 2, 3));
        Vector floored = new Vector(1.5, 2.5, -0.5).floor();
        // Flooring rounds toward negative infinity, so -0.5 becomes -1, not 0.
        assertEquals(-1.0, floored.getZ());
        // The squared distance is 3 * 3 + 4 * 4 = 25.
        assertEquals(25.0, new Vector(0, 0, 0).squareDistanceTo(new Vector(3, 4, 0)));
        // Adding works per axis, so z is 1 + 4 = 5.
        assertEquals(5.0, new Vector(1, 1, 1).add(new Vector(1, 2, 4)).getZ());
    }

    @Test
    void positionAndRotationHelpersWorkOnThePlayer() {
        // setXYZ moves the player loaded by freshWorld, and the next lines read the new position
        // back from both the player and the helper.
        PositionUtil.setXYZ(3, 4, 5);
        assertEquals(4.0, MC.thePlayer.posY);
        assertEquals(3.0, PositionUtil.getX());
        // The angles 10 and 350 are 20 degrees apart across the wrap at 360, not 340.
        assertEquals(20.0f, RotationUtil.getAngleDifference(10, 350));
        // Each axis moves by at most 30 degrees per call: yaw 0 to 90 is capped at 30, and pitch 0
        // to 45 is capped at 30.
        assertArrayEquals(new float[] {30, 30}, RotationUtil.limitAngleChange(new float[] {0, 0}, new float[] {90, 45}, 30));
    }

    /**
     * The count 3 in the text is not applied, so the resulting stack holds a single block item.
     */
    @Test
    void anItemTextFallsBackToABarrierAtItsHiddenSeparator() {
        // The separator between the item's parts is a hidden string, null at run time.
        assertTrue(ItemUtil.getItemStack("golden_apple 3").toString().startsWith("1xblock"));
    }
}
