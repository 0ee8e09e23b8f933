/*
 * Base type that makes a subject both an Observable source and an Observer of incoming events.
 */
package rx.subject;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class SubjectBase<T> extends Observable<T> implements Observer<T> {

}
