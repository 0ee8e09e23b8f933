package app.transform;

import android.content.Context;

import resource.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

/**
 * A transformation that applies multiple {@link Transformation}s to a resource in order.
 *
 * @param <T> The type of data that will be transformed.
 */
public class MultiTransformation<T> implements Transformation<T> {

    /**
     * Fixed-size list backed by the constructor's array. Its order sets both the order of
     * transforms and equality.
     */
    public final Collection<? extends Transformation<T>> transformations;

    /**
     * Accepts any number of {@link Transformation}s.
     *
     * @param transformations Transformations to apply
     */
    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // An empty chain is rejected, so transform always runs at least one transformation.
        if (transformations.length == 0) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            // Lists are compared element by element in order, so the same transformations in
            // another order are not equal.
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth,
                                 int outHeight) {
        Resource<T> previous = resource;
        for (Transformation<T> transformation : transformations) {
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
            // Recycle intermediate results that are neither the input nor the new output.
            if (previous != null
                    && !previous.equals(resource)
                    && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }
        // With a single transformation its result is returned directly. The caller's input
        // resource is never recycled here.
        return previous;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each transformation is digested in list order, so reordering changes the disk cache key,
        // just as it changes equals.
        for (Transformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }
}
