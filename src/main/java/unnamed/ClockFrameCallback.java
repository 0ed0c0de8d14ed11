package unnamed;

import com.dravelin.common.render.AnimationClock;
import com.dravelin.common.render.clock.AnimationProgressCalculator;
import com.dravelin.common.render.clock.VSyncPublisher;

/**
 * Advances an animation clock by the time between display frames and publishes its looping
 * progress, in percent, on the clock's progress subject.
 */
public final class ClockFrameCallback implements VSyncPublisher.VSyncCallback {
    public final AnimationClock clock;
    public final int kind;

    public ClockFrameCallback(AnimationClock clock, int kind) {
        this.clock = clock;
        this.kind = kind;
    }

    @Override
    public void onVSync(long timestamp) {
        AnimationProgressCalculator calculator = clock.progressCalculator;
        // The first frame after a reset only records its time, so the progress moves by zero.
        if (calculator.lastFrameTime == -1L) {
            calculator.lastFrameTime = timestamp;
        }
        // Frame times are in nanoseconds and the duration in milliseconds. The progress wraps
        // around 1, so 0.99 advanced by 0.02 gives about 0.01.
        float delta = (timestamp - calculator.lastFrameTime) / (calculator.duration * 1.0E6f);
        calculator.progress = (calculator.progress + delta) % 1.0f;
        calculator.lastFrameTime = timestamp;
        clock.progressSubject.onNext(calculator.progress * 100.0f);
    }
}
