/*
 * Sets the duration of an animation clock's progress calculator from a time given in seconds. The
 * seconds become whole milliseconds, which must be positive before they are stored on the
 * calculator.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.dravelin.common.render.AnimationClock;
import com.dravelin.common.render.clock.AnimationProgressCalculator;

import java.util.Objects;

public final class AnimationProgressUpdater implements Runnable {
    public final AnimationClock animationClock;
    public final double durationSeconds;

    public AnimationProgressUpdater(AnimationClock animationClock, double durationSeconds) {
        this.animationClock = animationClock;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public final void run() {
        AnimationClock animationClock = this.animationClock;
        double seconds = this.durationSeconds;
        AnimationProgressCalculator animationProgressCalculator = animationClock.progressCalculator;
        // The long cast truncates before the value widens to float: 1.2345 s gives 1234.5, then
        // 1234 ms. Anything under 0.001 s gives 0, and the check below then throws
        // IllegalArgumentException.
        float millis = (long) (seconds * 1000.0);
        Objects.requireNonNull(animationProgressCalculator);
        Preconditions.checkArgument(millis > 0.0f);
        animationProgressCalculator.duration = millis;
    }
}
