// Plain stand-in for the Branch SDK (Branch error, shrunk name u.v_2).
package u;

/**
 * An error reported by Branch: a message and a code.
 */
public class v_2 {
    private final String message;
    private final int code;

    public v_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public String toString() {
        return message + " (" + code + ")";
    }
}
