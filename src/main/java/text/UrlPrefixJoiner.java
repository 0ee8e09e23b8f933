package text;

/**
 * Puts a scheme and host prefix before a domain.
 */
public class UrlPrefixJoiner {
    public static String join(String prefix, String domain) {
        return prefix + domain;
    }
}
