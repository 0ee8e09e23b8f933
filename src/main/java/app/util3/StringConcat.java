/*
 * Returns a new StringBuilder holding start followed by end; a null argument appends as "null".
 */
package app.util3;

public final class StringConcat {
    public static StringBuilder concat(String start, String end) {
        return new StringBuilder().append(start).append(end);
    }
}
