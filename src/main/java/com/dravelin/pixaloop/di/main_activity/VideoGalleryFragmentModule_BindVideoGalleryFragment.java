/*
 * Wires VideoGalleryFragment into dagger-android injection by declaring a subcomponent for it and
 * putting that subcomponent's factory into the class-keyed factory map of the including component.
 */
package com.dravelin.pixaloop.di.main_activity;

import com.dravelin.pixaloop.imports.music.VideoGalleryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link VideoGalleryFragment}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = VideoGalleryFragmentModule_BindVideoGalleryFragment.VideoGalleryFragmentSubcomponent.class)
public abstract class VideoGalleryFragmentModule_BindVideoGalleryFragment {
  private VideoGalleryFragmentModule_BindVideoGalleryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VideoGalleryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoGalleryFragmentSubcomponent.Factory builder);

  /**
   * Each injection creates a fresh subcomponent through the Factory below, whose create call takes
   * the fragment instance and binds it so the subcomponent's bindings can use it.
   */
  @Subcomponent
  public interface VideoGalleryFragmentSubcomponent extends AndroidInjector<VideoGalleryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoGalleryFragment> {}
  }
}
