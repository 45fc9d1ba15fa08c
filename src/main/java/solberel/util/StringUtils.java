/*
 * Replaces every occurrence literally, with no regular expressions, by delegating to
 * String.replace.
 */
package solberel.util;

public class StringUtils {
    /**
     * Returns text with every occurrence of from replaced by to.
     */
    public static String substitute(String text, String from, String to) {
        return text.replace(from, to);
    }
}
