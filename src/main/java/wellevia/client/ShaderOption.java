package wellevia.client;

/**
 * A setting that a shader pack declares in its source: its name, description, current value and
 * the values it can take, and the file it came from.
 */
public abstract class ShaderOption {
    private final String name;
    private final String description;
    private String value;
    private final String[] values;
    private boolean visible = true;

    public ShaderOption(String name, String description, String value, String[] values, String valueDefault, String path) {
        this.name = name;
        this.description = description;
        this.value = value;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Steps to the next of its values, after the last back to the first. */
    public void nextValue() {
        int index = java.util.Arrays.asList(values).indexOf(value);
        value = values[(index + 1) % values.length];
    }

    public String getNameText() {
        return Shaders.translate("option." + name, name);
    }

    public String getDescriptionText() {
        return description;
    }

    /** The source line that sets the current value. */
    public String getSourceLine() {
        return null;
    }

    /** Whether the pack's source uses the option. */
    public boolean checkUsed() {
        return true;
    }

    /** Whether the source line declares this option. */
    public boolean matchesLine(String line) {
        return false;
    }
}
