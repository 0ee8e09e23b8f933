/*
 * Value object holding an image's tag bundle, timestamp and rotation, with equality, hashing and
 * text all built from those three fields. equals accepts any ImageInfo, not only this class, and
 * compares through its getters.
 */
package app.camera;

import app.util3.TagBundle;

public final class ImmutableImageInfo extends ImageInfo {

    public final TagBundle tagBundle;
    public final long timestamp;
    public final int rotationDegrees;

    public ImmutableImageInfo(TagBundle tagBundle, long timestamp, int rotationDegrees) {
        // A null tag bundle is rejected at construction because equals and hashCode call methods
        // on it.
        if (tagBundle == null) {
            throw new NullPointerException("Null tagBundle");
        }
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public TagBundle getTagBundle() {
        return tagBundle;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    public String toString() {
        return ToStringHelper.build(android.support.v4.media.b_2.a("ImmutableImageInfo{tagBundle=").append(tagBundle)
                .append(", timestamp=").append(timestamp)
                .append(", rotationDegrees="), rotationDegrees, "");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ImageInfo with matching field values counts as equal, so other implementations
        // compare through their getters.
        if (o instanceof ImageInfo) {
            ImageInfo that = (ImageInfo) o;
            return (this.tagBundle.equals(that.getTagBundle()))
                    && (this.timestamp == that.getTimestamp())
                    && (this.rotationDegrees == that.getRotationDegrees());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing. The long timestamp is
        // first folded by XOR-ing its high 32 bits with the whole value, and the compound
        // assignment narrows the result to int.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.tagBundle.hashCode();
        h$ *= 1000003;
        h$ ^= (this.timestamp >>> 32) ^ this.timestamp;
        h$ *= 1000003;
        h$ ^= this.rotationDegrees;
        return h$;
    }

}
