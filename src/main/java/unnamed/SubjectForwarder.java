/*
 * Feeds a BehaviorSubject from an RxJava stream. Mode 0 pushes each ImmutableList as the next
 * value, and any other mode ends the subject with the received Throwable.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public final class SubjectForwarder implements Consumer {
    public final int mode;
    public final BehaviorSubject subject;

    public SubjectForwarder(BehaviorSubject behaviorSubject, int mode) {
        this.mode = mode;
        this.subject = behaviorSubject;
    }

    @Override
    public final void accept(final Object obj) {
        switch (this.mode) {
            case 0:
                this.subject.onNext((ImmutableList) obj);
                return;
            default:
                // Once onError runs, the subject is terminated and later onNext calls are ignored.
                this.subject.onError((Throwable) obj);
        }
    }
}
