/*
 * Resolves a class name at most once and keeps the result, so a missing class is logged once and
 * later calls return null without a new lookup.
 */
package optifine;

/**
 * A class looked up by name when first needed; it may not exist.
 */
public class ReflectorClass {
    private final String targetClassName;
    private boolean checked;
    private Class<?> targetClass;

    public ReflectorClass(String targetClassName) {
        this.targetClassName = targetClassName;
    }

    public ReflectorClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        targetClassName = targetClass.getName();
        // The class is already known, so getTargetClass never looks it up.
        checked = true;
    }

    public Class<?> getTargetClass() {
        if (!checked) {
            // Set before the lookup so that a failed lookup is not retried.
            checked = true;
            try {
                targetClass = Class.forName(targetClassName);
            } catch (ClassNotFoundException e) {
                Config.log("(Reflector) Class not present: " + targetClassName);
            }
        }
        return targetClass;
    }

    public boolean exists() {
        return getTargetClass() != null;
    }
}
