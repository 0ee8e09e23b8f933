package app.call.callback;

/**
 * Marks that someone follows the helper's calls. SwCallHelper always holds one; the invite timeout
 * and the rejection records are written only while it is set.
 */
public interface CallListener {
}
