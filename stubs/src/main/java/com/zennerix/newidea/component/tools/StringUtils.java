package com.zennerix.newidea.component.tools;

/**
 * Stand-in for the component library's string helpers; hands on to commons-lang3 where it can.
 */
public class StringUtils {

    public static boolean isBlank(CharSequence text) {
        return org.apache.commons.lang3.StringUtils.isBlank(text);
    }

    public static boolean equals(CharSequence first, CharSequence second) {
        return org.apache.commons.lang3.StringUtils.equals(first, second);
    }

    /**
     * Compares dot-separated versions part by part as numbers, so "1.10.0" is above "1.9.0"; a
     * missing part counts as 0. Negative, zero or positive as first is below, equal to or above
     * second.
     */
    public static int compareVersion(String first, String second) {
        String[] firstParts = first.split("\\.");
        String[] secondParts = second.split("\\.");
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            int result = Long.compare(part(firstParts, i), part(secondParts, i));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int index) {
        return index < parts.length ? Long.parseLong(parts[index].trim()) : 0;
    }
}
