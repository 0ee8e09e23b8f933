/*
 * Callback for file work: progress as current out of total, then the final success flag and file.
 */
package app.media;

import java.io.File;

public interface FileProgressListener {
    void onProgress(int current, int total);

    void result(boolean succeed, File file);
}
