/*
 * Multicasts each item to whichever observers are subscribed when it arrives. Subscribers are kept
 * in an array inside an AtomicReference, and every add or remove replaces the whole array instead
 * of changing it in place. subscribeActual wraps each observer in a PublishDisposable, which
 * removes itself from the array when disposed. onError and onComplete swap in the TERMINATED
 * array, so later subscribers receive the stored error or completion at once instead of being
 * added. The two zero-length sentinel arrays are told apart by identity, so an empty live subject
 * is never mistaken for a terminated one.
 */
package rx.subject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subject that relays items to the observers subscribed at that time;
 * observers subscribing after termination only receive the terminal event.
 */
public final class PublishSubjectImpl<T> extends SubjectBase<T> {

    /**
     * Shared array for a live subject with no subscribers. remove returns to it when the last
     * subscriber leaves.
     */
    public static final PublishDisposable[] EMPTY = new PublishDisposable[0];

    /**
     * Separate zero-length instance marking termination. Only its identity is checked, never its
     * length.
     */
    public static final PublishDisposable[] TERMINATED = new PublishDisposable[0];

    public final AtomicReference<PublishDisposable<T>[]> subscribers;

    public PublishSubjectImpl() {

        subscribers = new AtomicReference<PublishDisposable<T>[]>(EMPTY);
    }

    /**
     * An upstream disposable is disposed only once the subject has terminated. Otherwise it is
     * neither stored nor disposed.
     */
    @Override
    public void onSubscribe(Disposable d) {
        if (subscribers.get() == TERMINATED) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        Objects.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");

        // Iterates a snapshot array. An observer added during delivery misses this item, and a
        // disposed one is skipped by its flag even before its removal has run.
        for (PublishDisposable<T> pd : subscribers.get()) {
            if (!pd.get()) {
                pd.downstream.onNext(t);
            }
        }
    }

    /**
     * Written before the array is swapped to TERMINATED, so a subscriber rejected by add reads it.
     * Null there means the subject completed.
     */
    public Throwable error;

    @Override
    public void onError(Throwable t) {
        Objects.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");

        // A second terminal error goes to RxJavaPlugins instead of being dropped.
        if (subscribers.get() == TERMINATED) {
            RxJavaPlugins.onError(t);
            return;
        }

        error = t;

        // getAndSet both terminates the subject and returns the last live subscribers. A disposed
        // subscriber still routes the error to RxJavaPlugins.
        for (PublishDisposable<T> pd : subscribers.getAndSet(TERMINATED)) {
            if (pd.get()) {
                RxJavaPlugins.onError(t);
            } else {
                pd.downstream.onError(t);
            }
        }
    }

    @Override
    public void onComplete() {
        // Completion after termination is ignored without any report, unlike a second error.
        if (subscribers.get() == TERMINATED) {
            return;
        }
        for (PublishDisposable<T> pd : subscribers.getAndSet(TERMINATED)) {
            if (!pd.get()) {
                pd.downstream.onComplete();
            }
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        PublishDisposable<T> pd = new PublishDisposable<T>(t, this);
        // onSubscribe runs first, so the observer may dispose before it is added. If it did, the
        // check below removes the entry just added.
        t.onSubscribe(pd);
        if (add(pd)) {
            if (pd.get()) {
                remove(pd);
            }
        } else {
            //如果当前对象已经结束状态error
            Throwable ex = error;
            if (ex != null) {
                t.onError(ex);
            } else {
                t.onComplete();
            }
        }
    }

    /**
     * Tries to add the given subscriber to the subscribers array atomically
     * or returns false if the subject has terminated.
     *
     * @param pd the subscriber to add
     * @return true if successful, false if the subject has terminated
     */
    boolean add(PublishDisposable<T> pd) {
        // Copy-on-write loop that builds a copy one slot longer and retries if another thread
        // changed the array between get and compareAndSet. For example, [A, B] becomes [A, B, pd].
        for (; ; ) {
            PublishDisposable<T>[] a = subscribers.get();
            //析构操作标记
            if (a == TERMINATED) {
                return false;
            }

            int len = a.length;

            @SuppressWarnings("unchecked")
            PublishDisposable<T>[] b = new PublishDisposable[len + 1];

            System.arraycopy(a, 0, b, 0, len);

            b[len] = pd;

            if (subscribers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    /**
     * Atomically removes the given subscriber if it is subscribed to the subject.
     *
     * @param pd the subscriber to remove
     */
    public void remove(PublishDisposable<T> pd) {
        for (; ; ) {
            PublishDisposable<T>[] a = subscribers.get();
            // There is nothing to remove from a terminated or empty subject.
            if (a == TERMINATED || a == EMPTY) {
                return;
            }

            int len = a.length;
            int j = -1;

            for (int i = 0; i < len; i++) {
                if (a[i] == pd) {
                    j = i;
                    break;
                }
            }

            // pd is not present, for example because it was already removed, so the array stays as
            // it is.
            if (j < 0) {
                return;
            }

            PublishDisposable<T>[] b;

            // Removing the last subscriber reuses EMPTY. For example, with len 3 and j 1, a[0] and
            // then a[2] are copied into a two-slot array.
            if (len == 1) {
                b = EMPTY;
            } else {
                b = new PublishDisposable[len - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, len - j - 1);
            }

            // Retries from the fresh array if a concurrent add or remove changed it first.
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    /**
     * Wraps the actual observer and removes itself from the current
     * subscribers array when disposed.
     *
     * @param <T> the value type
     */
    public static final class PublishDisposable<T> extends AtomicBoolean implements Disposable {
        private static final long serialVersionUID = 3562861878281475070L;
        public final Observer<? super T> downstream;
        public final PublishSubjectImpl<T> parent;

        public PublishDisposable(Observer<? super T> downstream, PublishSubjectImpl<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            // The flag turns true only once, so only the first dispose call removes the entry.
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            // True after dispose. onNext and onComplete skip such entries even before remove has
            // taken them out of the array.
            return get();
        }
    }
}
