/*
 * Implements Dagger's MembersInjector for ProjectsFragment with an empty injectMembers, so calling
 * it leaves the fragment's fields unchanged.
 */
package com.dravelin.pixaloop.projects.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProjectsFragment_MembersInjector implements MembersInjector<ProjectsFragment> {
  @Override
  public void injectMembers(ProjectsFragment instance) {
  }
}
