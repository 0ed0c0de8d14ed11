/*
 * Enables dagger-android injection for AudioTrimFragment: its subcomponent factory is added to the
 * class-keyed injector map under AudioTrimFragment.class. The dispatcher retrieves that factory
 * and creates a subcomponent to populate the fragment's fields.
 */
package com.dravelin.pixaloop.di.main_activity;

import com.dravelin.pixaloop.audio.trim.AudioTrimFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link AudioTrimFragment}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = AudioTrimFragmentModule_BindAudioTrimFragment.AudioTrimFragmentSubcomponent.class)
public abstract class AudioTrimFragmentModule_BindAudioTrimFragment {
  private AudioTrimFragmentModule_BindAudioTrimFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AudioTrimFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AudioTrimFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AudioTrimFragmentSubcomponent extends AndroidInjector<AudioTrimFragment> {
    /**
     * The inherited create method takes the AudioTrimFragment instance and returns a subcomponent
     * bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AudioTrimFragment> {}
  }
}
