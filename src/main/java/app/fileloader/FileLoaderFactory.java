/*
 * Decoder that accepts every model and wraps it, cast to File, in a FileResource; width, height
 * and options are ignored.
 */
package app.fileloader;

import app.transform.ResourceDecoder;
import app.transform.Options;

import resource.Resource;

import java.io.File;

public class FileLoaderFactory implements ResourceDecoder {
    @Override
    public Resource buildLoadData(Object model, int width, int height, Options options) {
        return new FileResource((File) model);
    }

    @Override
    public boolean handles(Object model, Options options) {
        return true;
    }
}
