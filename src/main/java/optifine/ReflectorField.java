/*
 * Wraps one reflected field found through an IFieldLocator and caches it after the first lookup.
 * The convenience constructors choose a locator by fixed Field, by name, or by type and index.
 * Each of them ends in the IFieldLocator constructor, which resolves the field at once. Reads and
 * writes go through Reflector with this object, and the shorter forms pass null as the owning
 * object.
 */
package optifine;

import java.lang.reflect.Field;

public class ReflectorField {
	private IFieldLocator fieldLocator = null;
	private boolean checked;
	private Field targetField;
	private static int[] constants;

	private static void initConstants() {
		constants = new int[2];
		// Both XORs give 0x40, and a value ANDed with its own complement is zero.
		constants[0] = (0x35 ^ 0x75) & ~(0x3d ^ 0x7d);
		constants[1] = " ".length();
	}

	private static boolean isNotNull(Object p_isNotNull_0_) {
		return p_isNotNull_0_ != null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	static {
		initConstants();
	}

	public ReflectorField(Field p_i60_1_) {
		this(new FieldLocatorFixed(p_i60_1_));
	}

	public ReflectorField(ReflectorClass p_i61_1_, String p_i61_2_) {
		this(new FieldLocatorName(p_i61_1_, p_i61_2_));
	}

	public ReflectorField(ReflectorClass p_i62_1_, Class p_i62_2_) {
		// Passes index zero to the type-based locator.
		this(p_i62_1_, p_i62_2_, constants[0]);
	}

	public ReflectorField(ReflectorClass p_i63_1_, Class p_i63_2_, int p_i63_3_) {
		this(new FieldLocatorType(p_i63_1_, p_i63_2_, p_i63_3_));
	}

	public ReflectorField(IFieldLocator p_i64_1_) {
		checked = constants[0] != 0;
		targetField = null;
		fieldLocator = p_i64_1_;
		getTargetField();
	}

	public Field getTargetField() {
		if (isNonZero(checked ? 1 : 0)) {
			return targetField;
		} else {
			// Set before the locator runs, so a null result is cached too and the locator is asked
			// only once.
			checked = constants[1] != 0;
			targetField = fieldLocator.getField();
			if (isNotNull(targetField)) {
				// Accessibility is enabled only when a field was found.
				targetField.setAccessible(constants[1] != 0);
			}

			return targetField;
		}
	}

	public boolean exists() {
		// Starts the lookup if it has not run yet. The result is true only when the locator
		// returned a field.
		return isNotNull(getTargetField()) ? constants[1] != 0 : constants[0] != 0;
	}

	public Object getValue() {
		return Reflector.getFieldValue(null, this);
	}

	public void setValue(Object p_setValue_1_) {
		Reflector.setFieldValue(null, this, p_setValue_1_);
	}

	public void setValue(Object p_setValue_1_, Object p_setValue_2_) {
		Reflector.setFieldValue(p_setValue_1_, this, p_setValue_2_);
	}
}
