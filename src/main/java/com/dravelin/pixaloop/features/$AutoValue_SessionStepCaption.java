/*
 * Wraps a single non-null title string as an immutable value, with equality and hashing based on
 * that title alone.
 */
package com.dravelin.pixaloop.features;

/**
 * AutoValue implementation of a session step caption holding a title.
 */
abstract class $AutoValue_SessionStepCaption extends SessionStepCaption {
  public final String title;

  public $AutoValue_SessionStepCaption(
      String title) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
  }

  @Override
  public final String getTitle() {
    return title;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SessionStepCaption) {
      SessionStepCaption that = (SessionStepCaption) o;
      return (this.title.equals(that.getTitle()));
    }
    return false;
  }

  /**
   * For the title "a", whose hash is 97, the result is 1000003 ^ 97 = 999970.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "SessionStepCaption{"
         + "title=" + title
         + "}";
  }

}
