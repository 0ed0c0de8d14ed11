/*
 * Member injector for MusicImportRootFragment; injectMembers has an empty body, so calling it
 * changes nothing on the instance.
 */
package com.dravelin.pixaloop.imports.music;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} implementation for {@link com.dravelin.pixaloop.imports.music.MusicImportRootFragment}.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MusicImportRootFragment_MembersInjector implements MembersInjector<MusicImportRootFragment> {

  @Override
  public void injectMembers(MusicImportRootFragment instance) {

  }
}
