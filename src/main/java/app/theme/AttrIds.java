/*
 * Holds a public static array of eight fixed int values; the array's elements can still be
 * changed.
 */
package app.theme;

public final class AttrIds {
    public static final int[] attrIds = {
            2130969228,
            2130969378,
            2130969379,
            2130969380,
            2130969470,
            2130969547,
            2130969553,
            2130969555
    };
}
