package app.rx2;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

/**
 * Interface to communicate with the InnerQueuedSubscriber.
 *
 * @param <T> the value type received
 */
public interface InnerSubscriberSupport<T> {
    /**
     * Signals that the inner subscriber has completed.
     * @param inner the inner subscriber that completed
     */
    void onInnerComplete(InnerQueuedSubscriber<T> inner);

    /**
     * Signals the next value of the inner subscriber.
     * @param inner the inner subscriber that received the value
     * @param value the new item
     */
    void onInnerNext(InnerQueuedSubscriber<T> inner, T value);

    /**
     * Signals an error of the inner subscriber.
     * @param inner the inner subscriber with the error
     * @param e the error
     */
    void onInnerError(InnerQueuedSubscriber<T> inner, Throwable e);

    /**
     * Requests a drain of the pending items.
     */
    void drainPending();
}
