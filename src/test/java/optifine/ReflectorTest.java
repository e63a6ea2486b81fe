/*
 * Checks the reflection wrappers against the running game object. A field of the game class is
 * found by name, written through the instance and read back, and found by its type. A class that
 * cannot be loaded yields no field and no method, and a method is found by name. The last test
 * checks the length, dot product and angle of a four-component vector.
 */
package optifine;

import static ixdaren.initclt.GameTest.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.vecmath.Vector4f;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

/**
 * Fields and methods of the game found by reflection, and the project's own 4-vector.
 */
class ReflectorTest {
    private final ReflectorClass minecraft = new ReflectorClass("net.minecraft.client.Minecraft");

    @Test
    void aFieldIsFoundByNameOrTypeAndReadAndWritten() {
        ReflectorField byName = new ReflectorField(minecraft, "renderChunksMany");
        assertTrue(byName.exists());
        byName.setValue(MC, false);
        assertFalse(MC.renderChunksMany);
        // Puts back the game's default of true, so later tests see the flag as it was.
        byName.setValue(MC, true);
        // The lookup by type must land on theMinecraft, the only field of the game's own type in
        // the game class shown.
        assertEquals(Minecraft.class, new ReflectorField(minecraft, Minecraft.class).getTargetField().getType());
        assertFalse(new ReflectorField(minecraft, "noSuchField").exists());
    }

    @Test
    void aMissingClassHasNoFieldsOrMethods() {
        ReflectorClass missing = new ReflectorClass("no.such.Type");
        assertFalse(missing.exists());
        assertNull(new ReflectorField(missing, "x").getTargetField());
        assertFalse(new ReflectorMethod(missing, "x").exists());
    }

    @Test
    void aMethodIsFoundByName() {
        assertTrue(new ReflectorMethod(minecraft, "getSession").exists());
    }

    @Test
    void theFourVectorMeasuresItsLengthAndAngle() {
        // The copy constructor gives (3, 4, 0, 0), whose length is sqrt(9 + 16) = 5. It has no z
        // part, so its dot with the z axis is 0 and the angle between them is pi/2.
        Vector4f vector = new Vector4f(new Vector4f(3, 4, 0, 0));
        assertEquals(5.0f, vector.length());
        assertEquals(0.0f, vector.dot(new Vector4f(0, 0, 1, 0)));
        assertEquals((float) (Math.PI / 2), vector.angle(new Vector4f(0, 0, 1, 0)), 1e-6);
    }
}
