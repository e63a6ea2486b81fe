package optifine;

/**
 * A custom item texture rule read from a resource pack: its name, folder and weight.
 */
public class CustomItemProperties {
    public String name;
    public String basePath;
    public int weight;
}
