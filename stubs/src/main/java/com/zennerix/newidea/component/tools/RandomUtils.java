package com.zennerix.newidea.component.tools;

/**
 * Stand-in for the component library's random helper; hands on to commons-lang3.
 */
public class RandomUtils {

    /**
     * A number from start up to, not including, endExclusive.
     */
    public static int nextInt(int start, int endExclusive) {
        return org.apache.commons.lang3.RandomUtils.nextInt(start, endExclusive);
    }
}
