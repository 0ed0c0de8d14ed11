/*
 * Pushes each received value into a BehaviorSubject as an EditModel. Current subscribers see the
 * newest value, and later subscribers get it at once.
 */
package unnamed;

import com.dravelin.pixaloop.features.EditModel;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public final class EditModelSubjectForwarder implements Consumer {
    public final int mode;
    public final BehaviorSubject subject;

    public EditModelSubjectForwarder(BehaviorSubject behaviorSubject, int mode) {
        this.mode = mode;
        this.subject = behaviorSubject;
    }

    @Override
    public final void accept(final Object obj) {
        switch (mode) {
            default:
                // The mode is ignored. A value that is not an EditModel throws ClassCastException.
                this.subject.onNext((EditModel) obj);
                break;
        }
    }
}
