package url;

/**
 * Builds an address from a prefix, a domain and a path.
 */
public class UrlPathJoiner {
    public static String join(String prefix, String domain, String path) {
        return prefix + domain + path;
    }
}
