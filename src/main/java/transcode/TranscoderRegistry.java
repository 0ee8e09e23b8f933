/*
 * Answers which target classes can be produced from a data class: a direct assignment wins at
 * once, otherwise the registered entries are checked. The entries list is public and is filled
 * from outside this class.
 */
package transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    public final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            Class<Z> dataClass, Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        // If the data class already is the target type, for example Bitmap requested as Object,
        // the result is [Object.class] and no entry is consulted.
        if (transcodeClass.isAssignableFrom(dataClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }

        // Adds transcodeClass once per matching entry, so two matching entries yield two equal
        // elements; with no match the list is empty.
        for (TranscoderEntry<?, ?> entry : entries) {
            if (entry.matches(dataClass, transcodeClass)) {
                transcodeClasses.add(transcodeClass);
            }
        }

        return transcodeClasses;
    }

    public static final class TranscoderEntry<Z, R> {

        public final Class<Z> dataClass;

        public final ResourceTranscoder<Z, R> transcoder;

        public final Class<R> resourceClass;

        public TranscoderEntry(
                Class<Z> dataClass,
                Class<R> resourceClass,
                ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }
        /**
         * Matches when the given data class is this entry's data class or a subclass, and the
         * requested class is this entry's output class or a supertype; an entry from Bitmap to
         * byte[] matches (Bitmap, byte[]) but not (Object, byte[]).
         */
        public boolean matches(Class<?> dataClass, Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
