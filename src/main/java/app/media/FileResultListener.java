/*
 * Callback that gets only the final result of file work: a success flag and the file.
 */
package app.media;

import java.io.File;

public interface FileResultListener {
    void result(boolean succeed, File file);
}
