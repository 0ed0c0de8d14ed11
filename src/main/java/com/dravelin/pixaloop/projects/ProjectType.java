/*
 * Lists the project kinds, each with a fixed integer code; fromValue returns the first constant
 * accepted by a ProjectTypeFilter built from a code, or empty when none is.
 */
package com.dravelin.pixaloop.projects;

import java.util.Arrays;
import java.util.Optional;

import unnamed.ProjectTypeFilter;

public enum ProjectType {
  LOCAL_PROJECT(0),
  ROD_PROJECT(1),
  AUTOMATE_PROJECT(2),
  TEXT_TO_IMAGE_PROJECT(3);

  public final int value;

  ProjectType(int value) {
    this.value = value;
  }

  public static Optional<ProjectType> fromValue(int value) {
    return Arrays.stream(ProjectType.values())
        .filter(new ProjectTypeFilter(value))
        .findFirst();
  }
}
