/*
 * Callback that reports a shown-or-hidden change as one boolean.
 */
package immersion;

public interface StateListener {
    
    void onStateChanged(boolean isShow);
}
