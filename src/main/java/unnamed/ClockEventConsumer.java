package unnamed;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/** Traces the progress each of the animator's two clocks publishes, by clock. */
public enum ClockEventConsumer implements Consumer<Float> {
    MAIN_CLOCK,
    OVERLAY_CLOCK;

    @Override
    public void accept(Float progress) {
        Timber.tag("PixaloopAnimator").v("%s progress %.1f%%", name(), progress);
    }
}
