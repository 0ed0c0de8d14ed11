/*
 * Wires AudioGalleryFragment into dagger-android: the subcomponent factory is bound into the
 * injector map under AudioGalleryFragment.class. When such a fragment is injected, the dispatcher
 * looks up that key and uses the factory to build a subcomponent.
 */
package com.dravelin.pixaloop.di.main_activity;

import com.dravelin.pixaloop.imports.music.AudioGalleryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link AudioGalleryFragment}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = AudioGalleryFragmentModule_BindAudioGalleryFragment.AudioGalleryFragmentSubcomponent.class)
public abstract class AudioGalleryFragmentModule_BindAudioGalleryFragment {
  private AudioGalleryFragmentModule_BindAudioGalleryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AudioGalleryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AudioGalleryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AudioGalleryFragmentSubcomponent extends AndroidInjector<AudioGalleryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AudioGalleryFragment> {}
  }
}
