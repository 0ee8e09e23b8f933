package transcode;

import app.transform.e_2;

import e3.j_2;

/**
 * A ResourceTranscoder to covert between the same type returning the input resource without
 * modification.
 *
 * @param <Z> The type of resource that will be transcoded from and to.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One shared instance can serve every Z, because transcode returns its input unchanged.
     */
    public static final UnitTranscoder<?> instance = new UnitTranscoder<>();

    @Override
    public j_2<Z> transcode(j_2<Z> toTranscode, e_2 options) {
        return toTranscode;
    }
}
