/*
 * Holds one global, mutable on/off switch that starts as true.
 */
package app.core;

public class FeatureFlags {
    public static boolean enabled = true;
}
