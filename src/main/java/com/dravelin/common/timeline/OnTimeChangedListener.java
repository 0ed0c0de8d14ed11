package com.dravelin.common.timeline;

/** Told of each change of the timeline's model, with the model before it. */
public interface OnTimeChangedListener {
    void onTimeChanged(TimeChangedEvent event);
}
