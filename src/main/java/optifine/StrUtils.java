package optifine;

public class StrUtils {

    public static String removePrefix(String text, String prefix) {
        return text != null && prefix != null && text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** The text from the first start mark to the next end mark, both included, or null. */
    public static String getSegment(String text, String start, String end) {
        int from = text.indexOf(start);
        int to = from < 0 ? -1 : text.indexOf(end, from + start.length());
        return to < 0 ? null : text.substring(from, to + end.length());
    }
}
