/*
 * Immutable event pairing the timeline model after a change with the model before it.
 */
package com.dravelin.common.timeline;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimeChangedEvent {
  @AutoValue.Builder
  public abstract static class Builder {
    
  }

  public abstract TimelineModel getTimelineModel();
  public abstract TimelineModel getPreviousTimelineModel();
}
