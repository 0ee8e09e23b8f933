/*
 * Logging target with four severity levels, each taking a message plus variable format arguments.
 */
package app.media;

public interface LogSink {

    void info(String message, Object... args);

    void debug(String message, Object... args);

    void error(String message, Object... args);

    void warn(String message, Object... args);
}
