/*
 * Member injector for MusicAssetsFragment whose injectMembers has an empty body, so calling it
 * sets no field, viewModelFactory included.
 */
package com.dravelin.pixaloop.imports.music;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} implementation for {@link com.dravelin.pixaloop.imports.music.MusicAssetsFragment}.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MusicAssetsFragment_MembersInjector implements MembersInjector<MusicAssetsFragment> {

  @Override
  public void injectMembers(MusicAssetsFragment instance) {

  }
}
