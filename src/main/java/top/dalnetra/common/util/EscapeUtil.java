/*
 * Decodes JavaScript-style percent escapes in one regex pass.
 */
package top.dalnetra.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EscapeUtil {

    private static final Pattern ESCAPE = Pattern.compile("%u([0-9a-fA-F]{4})|%([0-9a-fA-F]{2})");

    /**
     * Like JavaScript's unescape: %uXXXX and %XX become their characters, anything else stays.
     */
    public static String unescape(String src) {
        Matcher m = ESCAPE.matcher(src);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // Group 1 is the %u form and group 2 the two-digit form, e.g. %u4E2D becomes 中 and %41
            // becomes A.
            String hex = m.group(1) != null ? m.group(1) : m.group(2);
            // quoteReplacement stops a decoded $ or \ from being read as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(hex, 16))));
        }
        return m.appendTail(sb).toString();
    }
}
