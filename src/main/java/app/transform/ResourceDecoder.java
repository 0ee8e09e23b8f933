package app.transform;

import resource.Resource;

import java.io.IOException;

/**
 * An interface for decoders that decode data of one type into resources of another type.
 *
 * @param <T> The type of the input data.
 * @param <Z> The type of the decoded object that will be provided as the result.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns whether this decoder is able to decode the given source.
     *
     * @param source  The source of the data.
     * @param options Optional arguments to apply to the decode.
     */
    boolean handles(T source, Options options) throws IOException;

    /**
     * Returns a resource wrapping the data decoded from the given source.
     *
     * @param source  The input data.
     * @param width   The requested width of the resource.
     * @param height  The requested height of the resource.
     * @param options Optional arguments to apply to the decode.
     */
    Resource<Z> decode(T source, int width, int height, Options options)
            throws IOException;
}
