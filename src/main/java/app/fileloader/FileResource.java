/*
 * Resource that holds a non-null File and returns it unchanged; its data class is the runtime
 * class of that file object.
 */
package app.fileloader;

import resource.Resource;

import java.io.File;
import java.util.Objects;

/**
 * A resource that wraps a {@link File}.
 */
public class FileResource implements Resource {
    public final Object file;

    public FileResource(File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class getDataClass() {
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        // Size is fixed at one whatever the file holds, and recycle releases nothing.
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
