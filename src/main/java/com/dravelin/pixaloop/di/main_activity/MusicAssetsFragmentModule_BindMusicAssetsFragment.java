/*
 * Contributes MusicAssetsFragment to dagger-android's injector map: its subcomponent factory is
 * keyed by MusicAssetsFragment.class. When the fragment is injected, the dispatcher creates a
 * subcomponent from that factory to fill its fields.
 */
package com.dravelin.pixaloop.di.main_activity;

import com.dravelin.pixaloop.imports.music.MusicAssetsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link MusicAssetsFragment}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = MusicAssetsFragmentModule_BindMusicAssetsFragment.MusicAssetsFragmentSubcomponent.class)
public abstract class MusicAssetsFragmentModule_BindMusicAssetsFragment {
  private MusicAssetsFragmentModule_BindMusicAssetsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MusicAssetsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MusicAssetsFragmentSubcomponent.Factory builder);

  /**
   * With no modules declared, this subcomponent relies entirely on bindings from its parent graph.
   */
  @Subcomponent
  public interface MusicAssetsFragmentSubcomponent extends AndroidInjector<MusicAssetsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MusicAssetsFragment> {}
  }
}
