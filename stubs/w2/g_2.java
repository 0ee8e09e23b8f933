// Plain stand-in for Google Play Billing internals (consume parameters, shrunk name w2.g_2).
package w2;

/**
 * The purchase to consume.
 */
public class g_2 {
    /** Purchase token. */
    public String a;
}
