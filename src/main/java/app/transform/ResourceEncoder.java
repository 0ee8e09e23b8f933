package app.transform;

import com.bumptech.glide.load.EncodeStrategy;

import resource.Resource;

/**
 * An {@link Encoder} for resources that also tells which {@link EncodeStrategy} to use.
 *
 * @param <T> The type of the data contained by the resources this encoder encodes.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {

    /**
     * Receives the options, so the strategy can differ from one request to the next.
     */
    EncodeStrategy getEncodeStrategy(Options options);
}
