/*
 * MembersInjector for EditorFragment whose injectMembers has an empty body, so it leaves the
 * instance's fields untouched.
 */
package com.dravelin.featureEditor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EditorFragment_MembersInjector implements MembersInjector<EditorFragment> {
  @Override
  public void injectMembers(EditorFragment instance) {
  }
}
