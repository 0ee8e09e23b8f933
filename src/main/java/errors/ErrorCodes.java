package errors;

import rxhttp.wrapper.exception.ParseException;

/**
 * The code a failed request reports: the server's code when it answered with one, else -1.
 */
public class ErrorCodes {
    public static int getCode(Throwable error) {
        return error instanceof ParseException ? ((ParseException) error).code : -1;
    }
}
