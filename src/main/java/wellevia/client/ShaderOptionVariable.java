package wellevia.client;

import java.util.ArrayList;
import java.util.List;

import optifine.Config;

/**
 * An option with a value out of a list.
 */
public abstract class ShaderOptionVariable extends ShaderOption {

    public ShaderOptionVariable(String name, String description, String value, String[] values, String path) {
        super(name, description, value, values, value, path);
    }

    /**
     * The values a segment such as "[0.5 1.0 2.0]" lists, with the current value first when it
     * is not among them.
     */
    public static String[] parseValues(String value, String valuesSegment) {
        List<String> values = new ArrayList<>();
        values.add(value);
        if (valuesSegment != null) {
            for (String token : Config.tokenize(valuesSegment.trim(), " []")) {
                if (!values.contains(token)) {
                    values.add(token);
                }
            }
        }
        return values.toArray(new String[0]);
    }
}
