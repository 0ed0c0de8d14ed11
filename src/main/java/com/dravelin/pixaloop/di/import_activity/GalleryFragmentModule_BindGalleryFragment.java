/*
 * Adds GalleryFragment to dagger-android's map of injector factories: the abstract @Binds method
 * keys the GalleryFragmentSubcomponent.Factory by GalleryFragment.class. When a GalleryFragment
 * asks for injection, the dispatcher finds that factory and builds a subcomponent for it.
 */
package com.dravelin.pixaloop.di.import_activity;

import com.dravelin.pixaloop.imports.view.GalleryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link GalleryFragment}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = GalleryFragmentModule_BindGalleryFragment.GalleryFragmentSubcomponent.class)
public abstract class GalleryFragmentModule_BindGalleryFragment {
  private GalleryFragmentModule_BindGalleryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GalleryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GalleryFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so every dependency it injects must come from
   * its parent graph.
   */
  @Subcomponent
  public interface GalleryFragmentSubcomponent extends AndroidInjector<GalleryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GalleryFragment> {}
  }
}
