/*
 * Builds a fixed number of ReflectorField objects that look up fields of one type in one class,
 * each with its own position. They are created, and so resolved, in the constructor, and only when
 * the class exists and the type is non-null. Otherwise the array stays null. getReflectorField
 * gives null for an index outside the array.
 */
package optifine;

public class ReflectorFields {
	private ReflectorClass reflectorClass;
	private Class fieldType;
	private ReflectorField[] reflectorFields;
	private int fieldCount;
	private static int[] constants;

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isNotNull(Object p_isNotNull_0_) {
		return p_isNotNull_0_ != null;
	}

	private static boolean isGreaterOrEqual(int i, int p_isGreaterOrEqual_1_) {
		return i >= p_isGreaterOrEqual_1_;
	}

	private static boolean isNonNegative(int i) {
		return i >= 0;
	}

	private static boolean isLess(int i, int p_isLess_1_) {
		return i < p_isLess_1_;
	}

	static {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = (0x3a ^ 0x32 ^ (0xf4 ^ 0xa8)) & (0x88 ^ 0x8d ^ (0xf8 ^ 0xa9) ^ -" ".length());
	}

	public ReflectorFields(ReflectorClass p_i115_1_, Class p_i115_2_, int p_i115_3_) {
		reflectorClass = p_i115_1_;
		fieldType = p_i115_2_;
		// Both conditions must hold before any ReflectorField is built.
		if (isNonZero(p_i115_1_.exists() ? 1 : 0) && isNotNull(p_i115_2_)) {
			reflectorFields = new ReflectorField[p_i115_3_];
			int i = constants[0];
			ReflectorField[] reflectorFieldsList = reflectorFields;

			for (int length = reflectorFields.length; !isGreaterOrEqual(i, length); ++i) {
				// Element i passes i as the locator index, so positions 0 to count - 1 each map to
				// their own field lookup.
				reflectorFieldsList[i] = new ReflectorField(p_i115_1_, p_i115_2_, i);
			}
		}

	}

	public ReflectorField getReflectorField(int p_getReflectorField_1_) {
		// An out-of-range index gives null rather than throwing. With a count of 3, index 3 or -1
		// returns null.
		return isNonNegative(p_getReflectorField_1_) && isLess(p_getReflectorField_1_, reflectorFields.length)
				? reflectorFields[p_getReflectorField_1_]
				: null;
	}

	public int getFieldCount() {
		return fieldCount;
	}

	public ReflectorClass getReflectorClass() {
		return reflectorClass;
	}

	public Class getFieldType() {
		return fieldType;
	}
}
