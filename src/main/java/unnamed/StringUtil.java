/*
 * Static helpers for building strings and mapping floats linearly.
 */
package unnamed;

import java.util.Locale;

public final class StringUtil {

    public static String appendAll(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }


    public static String appendFormatted(Locale l, String pattern, Object[] args, StringBuilder sb, String c) {
        sb.append(String.format(l, pattern, args));
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String a) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        return sb;
    }


    /**
     * Maps x from a span starting at x1 of width w onto a span of height h starting at y1. For
     * example, remap(5, 0, 10, 20, 1) gives 11.
     */
    public static float remap(float x, float x1, float w, float h, float y1) {
        return ((x - x1) / w) * h + y1;
    }


    /**
     * Uses the same ratio but subtracts it: remapInverse(5, 0, 10, 20, 1) gives 1 - 10 = -9.
     */
    public static float remapInverse(float x, float x1, float w, float h1, float y1) {
        return y1 - ((x - x1) / w) * h1;
    }

    public static int ordinal(int i) {
        // throw null raises NullPointerException for 0; any other value maps to i - 1.
        if (i == 0) throw null;
        return i - 1;
    }

}
