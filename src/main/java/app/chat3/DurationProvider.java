package app.chat3;

/**
 * Something playable whose length is known, such as an audio message.
 */
public interface DurationProvider {
    /** The length in milliseconds. */
    long getLong();
}
