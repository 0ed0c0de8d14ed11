/*
 * Lets ProjectsFragment be member-injected: a subcomponent for that one fragment type is declared
 * here, and its factory joins the injector-factory map of whichever component includes this
 * module.
 */
package com.dravelin.pixaloop.di.main_activity;

import com.dravelin.pixaloop.projects.view.ProjectsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector binding for {@link ProjectsFragment}, as dagger-android generates it for a contributed injector.
 */
@Module(subcomponents = ProjectsFragmentModule_BindProjectsFragment.ProjectsFragmentSubcomponent.class)
public abstract class ProjectsFragmentModule_BindProjectsFragment {
  private ProjectsFragmentModule_BindProjectsFragment() {}

  /**
   * The map key is ProjectsFragment.class, and two bindings with the same key in one component
   * would fail Dagger's build-time check for duplicate map keys.
   */
  @Binds
  @IntoMap
  @ClassKey(ProjectsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProjectsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProjectsFragmentSubcomponent extends AndroidInjector<ProjectsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProjectsFragment> {}
  }
}
