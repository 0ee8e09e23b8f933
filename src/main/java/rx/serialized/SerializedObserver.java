/*
 * Wraps an Observer so that its onNext, onError and onComplete calls never overlap, even when
 * callers are on several threads. A caller that finds another thread emitting stores its signal as
 * a NotificationLite value in a chunked queue. The emitting thread replays that queue after its
 * own onNext before it clears the emitting flag. done blocks new signals once a terminal one is
 * accepted. dispose and isDisposed forward to the upstream Disposable, which onSubscribe must set
 * first.
 */
package rx.serialized;

import collection.AppendOnlyLinkedList;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;

import io.reactivex.Observer;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;

    /**
     * emitting and queue are read and written only while holding this object's monitor.
     */
    public boolean emitting;
    public AppendOnlyLinkedList queue;

    /**
     * Volatile, so the unsynchronized early checks see a terminal state set under the lock by
     * another thread.
     */
    public volatile boolean done;

    public SerializedObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    public Disposable upstream;

    @Override
    public void onSubscribe(Disposable d) {
        // Accepts d only while no upstream is set yet.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            // The downstream receives this wrapper, so its disposal goes through dispose() to the
            // upstream.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T value) {
        if (done) {
            return;
        }

        // A null item is treated as a protocol error: upstream is disposed and an NPE goes through
        // onError.
        if (value == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is delivering, so the value is queued for it. The queue is created on
            // first need with chunks of capacity 4.
            if (emitting) {
                AppendOnlyLinkedList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedList(4);
                    queue = q;
                }
                q.add(NotificationLite.next(value));
                return;
            }
            emitting = true;
        }
        // Delivered outside the lock, so the downstream never runs while the monitor is held.
        downstream.onNext(value);
        // Each pass takes the whole queue and clears it under the lock. Signals arriving during
        // replay form a fresh queue for the next pass, and an empty queue ends emission.
        for (; ; ) {
            AppendOnlyLinkedList q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // replay queued notifications chunk by chunk; the slot after the last item links to the next chunk
            int capacity = q.capacity;
            Object[] chunk = (Object[]) q.head;
            while (chunk != null) {
                for (int k = 0; k < capacity; k++) {
                    Object item = chunk[k];
                    if (item == null) {
                        break;
                    }
                    // acceptFull returns true for a terminal notification. Returning there leaves
                    // emitting true, so later signals are only queued and never delivered.
                    if (NotificationLite.acceptFull(item, downstream)) {
                        return;
                    }
                }
                chunk = (Object[]) chunk[capacity];
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors after termination cannot reach the downstream and go to the global ErrorReporter
        // instead.
        if (done) {
            reporting.ErrorReporter.report(e);
            return;
        }
        boolean reportError;
        synchronized (this) {
            // If the downstream is being terminated by another error or complete events, let's report the new error
            if (done) {
                reportError = true;
            } else {
                reportError = false;
            }
            if (!reportError) {
                // done is set before the error is delivered or stored, so every later signal is
                // dropped or reported.
                done = true;
                if (emitting) {
                    AppendOnlyLinkedList q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedList(4);
                        queue = q;
                    }
                    // While another thread emits, the error is placed in the first slot of the
                    // queue's head chunk for that thread to deliver.
                    Object err = NotificationLite.error(e);
                    ((Object[]) q.head)[0] = err;
                    return;
                }
                emitting = true;
            }
        }
        if (reportError) {
            reporting.ErrorReporter.report(e);
            return;
        }

        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // A completion arriving while another thread emits is queued for that thread rather
            // than delivered here.
            if (emitting) {
                AppendOnlyLinkedList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedList(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }

            // done and emitting are both set before the call, so nothing else reaches the
            // downstream after completion.
            done = true;
            emitting = true;
        }
        downstream.onComplete();
    }
}
