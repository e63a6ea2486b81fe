/*
 * Pairs an original string with its replacement in two public fields.
 */
package ixdaren.initclt;

public class Rule
{
    public String original;
    public String replace;
    public Rule(String original, String replace) {
       this.original = original;
       this.replace = replace;
    }
}
