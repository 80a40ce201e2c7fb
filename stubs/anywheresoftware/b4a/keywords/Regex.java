// Stand-in for the B4A core's Regex keyword (not served by any registry): written from its callers.
package anywheresoftware.b4a.keywords;

public class Regex {
    /** Splits text around the matches of pattern (trailing empty strings dropped, as in Java). */
    public static String[] Split(String pattern, String text) {
        return java.util.regex.Pattern.compile(pattern).split(text);
    }
}
