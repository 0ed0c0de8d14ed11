/*
 * Runs one deferred action on an AnimationClock, chosen by kind: it either finishes the clock's
 * progress stream or pushes a zero progress value to subscribers, in one case after first
 * rewinding the progress calculator.
 */
package unnamed;

import com.dravelin.common.render.AnimationClock;
import com.dravelin.common.render.clock.AnimationProgressCalculator;

public final class AnimationClockRunnable implements Runnable {
    public final AnimationClock clock;
    public final int kind;

    public AnimationClockRunnable(AnimationClock animationClock, int kind) {
        this.kind = kind;
        this.clock = animationClock;
    }

    // kind 0 completes the clock, kind 1 resets the progress and emits zero, others only emit zero
    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Float zero = Float.valueOf(0.0f);
        switch (kind) {
            case 0:
                AnimationClock animationClock = this.clock;
                animationClock.progressSubject.onComplete();
                // Detaches the clock from its frame scheduler once the stream has completed,
                // because a completed subject accepts no further values.
                animationClock.frameScheduler.setCallback(null);
                return;
            case 1:
                AnimationClock animationClock2 = this.clock;
                AnimationProgressCalculator animationProgressCalculator = animationClock2.progressCalculator;
                animationProgressCalculator.progress = 0.0f;
                // Progress and lastFrameTime are reset before zero is published, so subscribers
                // see 0 only after the calculator itself is back at 0.
                animationProgressCalculator.lastFrameTime = -1L;
                animationClock2.progressSubject.onNext(zero);
                return;
            default:
                this.clock.progressSubject.onNext(zero);
                return;
        }
    }
}
