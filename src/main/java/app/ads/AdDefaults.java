/*
 * Holds one shared integer constant, DEFAULT_NETWORK, set to zero.
 */
package app.ads;

public class AdDefaults {

    public static final int DEFAULT_NETWORK = 0;
}
