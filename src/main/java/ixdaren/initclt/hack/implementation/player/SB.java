/*
 * Rewrites display text by applying every Rule in the shared static rules group as a literal
 * find-and-replace, but only while the module looked up under names[1] is enabled. The static
 * block fills names through decode when the class initialises, before any instance exists, so the
 * SBbackground setting can read names[0] whenever an SB is constructed.
 */
package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.Client;
import ixdaren.initclt.Rule;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;

import me.coconut.open.jlb.chain.Group;

@HI(name = "Scoreboard Spoofer", description = "Modify your scoreboard", category = Category.PLAYER)
public class SB extends Hack {

    private static String[] names;

    public BooleanSetting SBbackground = new BooleanSetting(names[0], this, true);
    public static Group<Rule> rules;

    static {
        names = new String[2];
        names[0] = decode("", "");
        names[1] = decode("", "");
        rules = new Group<>();
    }

    public static String spoof(String text) {
        String result = text;
        // Rules run in iteration order, each on the previous output, so a rule "a"→"b" followed by
        // "b"→"c" turns "a" into "c"; with the module disabled the text comes back unchanged.
        if (Client.INSTANCE.moduleManager.getModule(names[1]).isEnabled()) {
            Iterator iterator = rules.iterator();
            while (iterator.hasNext()) {
                Rule rule = (Rule) iterator.next();
                result = result.replace(rule.original, rule.replace);
            }
            return result;
        }
        return result;
    }

    // Base64-decodes the input, then XORs it with the repeating key.
    private static String decode(String encoded, String key) {
        String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = decoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The key index wraps with modulo, so a three-character key repeats every three
            // characters of the decoded text.
            builder.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }
}
