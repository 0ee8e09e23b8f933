package text;

import java.util.regex.Pattern;

/**
 * Finds HTML links (&lt;a href="..."&gt;text&lt;/a&gt;) in message text.
 */
public final class LinkParser {
    public static final Pattern LINK_PATTERN = Pattern.compile("<a[^>]*>[^<]*</a>", Pattern.CASE_INSENSITIVE);

    private LinkParser() {
    }

    /** One link: the text shown in its place, its URL, and where the text sits once replaced. */
    public static final class LinkNode {
        public final String text;
        public final String url;
        public int start;
        public int end;

        /** The shown text is the link's text, else its URL, else empty. */
        public LinkNode(String showName, String url) {
            this.text = showName != null ? showName : url != null ? url : "";
            this.url = url;
        }
    }
}
