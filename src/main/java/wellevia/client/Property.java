package wellevia.client;

import java.util.Properties;

/**
 * A shaders setting with a fixed list of values: each has a name in the options file and one
 * shown to the user.
 */
public class Property {
    private final String propertyName;
    private final String[] propertyValues;
    private final String[] userValues;
    private final int defaultValue;
    private int value;

    /** page is the options page the setting is shown on; the stand-in has one page. */
    public Property(String propertyName, String[] propertyValues, String defaultValue, String[] userValues, int page) {
        this.propertyName = propertyName;
        this.propertyValues = propertyValues;
        this.userValues = userValues;
        int index = java.util.Arrays.asList(propertyValues).indexOf(defaultValue);
        this.defaultValue = Math.max(index, 0);
        value = this.defaultValue;
    }

    public int getValue() {
        return value;
    }

    /** Steps to the next value, after the last back to the first. */
    public void nextValue() {
        value = (value + 1) % propertyValues.length;
    }

    /** Takes the value with this name in the options file; an unknown name changes nothing. */
    public boolean setPropertyValue(String propertyValue) {
        for (int i = 0; i < propertyValues.length; i++) {
            if (propertyValues[i] != null && propertyValues[i].equals(propertyValue)) {
                value = i;
                return true;
            }
        }
        return false;
    }

    public String getPropertyValue() {
        return propertyValues[value];
    }

    public String getUserValue() {
        return userValues[value];
    }

    public void loadFrom(Properties props) {
        value = defaultValue;
        String text = props.getProperty(propertyName);
        if (text != null) {
            setPropertyValue(text);
        }
    }

    public void saveTo(Properties props) {
        if (propertyName != null && getPropertyValue() != null) {
            props.setProperty(propertyName, getPropertyValue());
        }
    }
}
