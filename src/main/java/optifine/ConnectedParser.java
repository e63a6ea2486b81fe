package optifine;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.biome.BiomeGenBase;

/**
 * Parses the values of resource-pack properties files; context names the file kind in warnings.
 */
public class ConnectedParser {
    private final String context;

    public ConnectedParser(String context) {
        this.context = context;
    }

    /** The file name without folder and extension. */
    public String parseName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** The folder of the path, "" for none. */
    public String parseBasePath(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    /** Numbers and ranges such as "1 3-5", as a list of every number they cover; null for none. */
    public int[] parseIntList(String text) {
        RangeListInt ranges = parseRangeListInt(text);
        if (ranges == null) {
            return null;
        }
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < ranges.getCountRanges(); i++) {
            for (int value = ranges.getRange(i).getMin(); value <= ranges.getRange(i).getMax(); value++) {
                values.add(value);
            }
        }
        return values.stream().mapToInt(Integer::intValue).toArray();
    }

    /** Numbers and ranges such as "1 3-5"; a bad entry is warned about and skipped. */
    public RangeListInt parseRangeListInt(String text) {
        if (text == null) {
            return null;
        }
        RangeListInt ranges = new RangeListInt();
        for (String token : Config.tokenize(text, " ,")) {
            int dash = token.indexOf('-', 1);
            int min = Config.parseInt(dash < 0 ? token : token.substring(0, dash), -1);
            int max = dash < 0 ? min : Config.parseInt(token.substring(dash + 1), -1);
            if (min < 0 || max < min) {
                Config.warn(context + ": invalid range: " + token);
            } else {
                ranges.addRange(new RangeInt(min, max));
            }
        }
        return ranges;
    }

    /** Biomes by name; unknown names are warned about and skipped. */
    public BiomeGenBase[] parseBiomes(String text) {
        if (text == null) {
            return null;
        }
        List<BiomeGenBase> biomes = new ArrayList<>();
        for (String name : Config.tokenize(text, " ")) {
            BiomeGenBase biome = BiomeGenBase.getBiomeByName(name);
            if (biome == null) {
                Config.warn(context + ": biome not found: " + name);
            } else {
                biomes.add(biome);
            }
        }
        return biomes.toArray(new BiomeGenBase[0]);
    }

    /** Block ids with optional metadata, such as "1 35:2,3"; bad entries are warned about and skipped. */
    public MatchBlock[] parseMatchBlocks(String text) {
        if (text == null) {
            return null;
        }
        List<MatchBlock> blocks = new ArrayList<>();
        for (String token : Config.tokenize(text, " ")) {
            String[] parts = token.split(":", 2);
            int id = Config.parseInt(parts[0], -1);
            int[] metadatas = parts.length < 2 ? new int[0] : parseIntList(parts[1]);
            if (id < 0) {
                Config.warn(context + ": invalid block: " + token);
            } else {
                blocks.add(new MatchBlock(id, metadatas));
            }
        }
        return blocks.toArray(new MatchBlock[0]);
    }
}
