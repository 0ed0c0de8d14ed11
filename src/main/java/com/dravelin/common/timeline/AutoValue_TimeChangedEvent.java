/*
 * Concrete value class for TimeChangedEvent that holds the new model and the previous one, and
 * bases toString, equals and hashCode on both. TimelineView.notifyTimeChanged fills the nested
 * Builder's public fields and then passes them straight to this constructor.
 */
package com.dravelin.common.timeline;

final class AutoValue_TimeChangedEvent extends TimeChangedEvent {

  public final TimelineModel timelineModel;

  public final TimelineModel previousTimelineModel;

  public AutoValue_TimeChangedEvent(
      TimelineModel timelineModel,
      TimelineModel previousTimelineModel) {
    this.timelineModel = timelineModel;
    this.previousTimelineModel = previousTimelineModel;
  }

  @Override
  public final TimelineModel getTimelineModel() {
    return timelineModel;
  }

  @Override
  public final TimelineModel getPreviousTimelineModel() {
    return previousTimelineModel;
  }

  @Override
  public final String toString() {
    return "TimeChangedEvent{"
        + "timelineModel=" + timelineModel + ", "
        + "previousTimelineModel=" + previousTimelineModel
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TimeChangedEvent) {
      TimeChangedEvent that = (TimeChangedEvent) o;
      // Both fields are dereferenced here, so this relies on them being non-null, which
      // notifyTimeChanged enforces with requireNonNull; any TimeChangedEvent with equal models
      // compares equal.
      return this.timelineModel.equals(that.getTimelineModel())
          && this.previousTimelineModel.equals(that.getPreviousTimelineModel());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= timelineModel.hashCode();
    h$ *= 1000003;
    h$ ^= previousTimelineModel.hashCode();
    return h$;
  }

  /**
   * Has no setters or build method; callers assign its public fields and call the outer
   * constructor themselves.
   */
  public static final class Builder extends TimeChangedEvent.Builder {

    public TimelineModel timelineModel;

    public TimelineModel previousTimelineModel;

  }

}
