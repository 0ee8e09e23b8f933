// Stand-in for RxHttp (not served here): a response that parsed but carries an error code.
package rxhttp.wrapper.exception;

import java.io.IOException;

public class ParseException extends IOException {
    public final int code;

    public ParseException(int code, String message) {
        super(message);
        this.code = code;
    }
}
