/*
 * Implements Dagger's MembersInjector contract for AutomateDialog; its injectMembers method has an
 * empty body.
 */
package com.dravelin.pixaloop.projects.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AutomateDialog_MembersInjector implements MembersInjector<AutomateDialog> {
  @Override
  public void injectMembers(AutomateDialog instance) {
  }
}
