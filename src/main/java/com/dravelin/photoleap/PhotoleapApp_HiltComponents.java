/*
 * Defines the app's tree of Hilt components: a singleton root plus subcomponents for services,
 * activity-retained state, activities, view models, fragments and views. Each parent implements an
 * entry-point interface that hands out its children's builders, so Hilt's component managers walk
 * from SingletonC to ActivityRetainedC, then ActivityC, FragmentC and ViewWithFragmentC, with
 * ServiceC, ViewC and ViewModelC branching off. Each *_GeneratedInjector interface a component
 * implements adds an inject method, which is how the matching Android class gets its fields
 * filled. The scope annotation on each component makes scoped bindings live exactly as long as one
 * instance of that component.
 */
package com.dravelin.photoleap;

import com.dravelin.export.ExportFragment_GeneratedInjector;
import com.dravelin.featureAvatar.ui.avatarPicker.AvatarPickerFragment_GeneratedInjector;
import com.dravelin.featureAvatar.ui.bundle.AvatarBundleFragment_GeneratedInjector;
import com.dravelin.featureAvatar.ui.createJob.AvatarCreateFragment_GeneratedInjector;
import com.dravelin.featureAvatar.ui.export.AvatarVideoExportFragment_GeneratedInjector;
import com.dravelin.featureAvatar.ui.gender.AvatarGenderFragment_GeneratedInjector;
import com.dravelin.featureAvatar.ui.packIntro.AvatarChoosePhotosIntroFragment_GeneratedInjector;
import com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroFragment_GeneratedInjector;
import com.dravelin.featureAvatar.ui.root.AvatarRootFragment_GeneratedInjector;
import com.dravelin.featureAvatar.ui.showAvatar.AvatarImageFragment_GeneratedInjector;
import com.dravelin.featureColorize.ColorizeFragment_GeneratedInjector;
import com.dravelin.featureConsent.BipaConsentFragment_GeneratedInjector;
import com.dravelin.featureEditor.EditorFragment_GeneratedInjector;
import com.dravelin.featureFaceSwitch.intro.FaceSwitchIntroFragment_GeneratedInjector;
import com.dravelin.featureForceUpdate.ForceUpdateActivity_GeneratedInjector;
import com.dravelin.featureHome.HomeFragment_GeneratedInjector;
import com.dravelin.featureHome.privacySettings.PrivacySettingsFragment_GeneratedInjector;
import com.dravelin.featureHome.whatsNew.WhatsNewFragment_GeneratedInjector;
import com.dravelin.featureImagePicker.ui.ImagePickerFragment_GeneratedInjector;
import com.dravelin.featureLogin.LoginFragment_GeneratedInjector;
import com.dravelin.featureManageAccount.ui.ManageAccountFragment_GeneratedInjector;
import com.dravelin.featurePresetsAiCommon.intro.PresetsIntroFragment_GeneratedInjector;
import com.dravelin.featureRemote.info.SelfieInfoFragment_GeneratedInjector;
import com.dravelin.featureRemote.intro.RemoteFeatureIntroFragment_GeneratedInjector;
import com.dravelin.featureRemote.main.RemoteFeatureFragment_GeneratedInjector;
import com.dravelin.featureSubscription.packs.PacksFragment_GeneratedInjector;
import com.dravelin.featureSubscription.subscription.FreeTrialFragment_GeneratedInjector;
import com.dravelin.featureSubscription.subscription.SubscriptionActivity_GeneratedInjector;
import com.dravelin.featureSubscription.subscription.SubscriptionFragment_GeneratedInjector;
import com.dravelin.featureSuperRes.SuperResFragment_GeneratedInjector;
import com.dravelin.libUiComponents.textPrompt.TextPromptActivity_GeneratedInjector;
import com.dravelin.photoleap.analytics.firebase.PhotoleapFirebaseMessagingService_GeneratedInjector;
import com.dravelin.text2image.TextToImageFragment_GeneratedInjector;
import com.dravelin.text2image.ui.input.TextToImageInputFragment_GeneratedInjector;
import com.dravelin.text2image.ui.results.TextToImageResultsFragment_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Has no state or methods of its own; it only groups the nested modules and components that Dagger
 * reads when it builds the graph.
 */
public final class PhotoleapApp_HiltComponents {
  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements
      PhotoleapFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Hilt's service component manager binds the service instance through this builder before
     * build, so the service itself is injectable inside ServiceC.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity instance; the five injector interfaces let those activities be
   * member-injected, and the entry points supply the activity's default view-model factory, the
   * ViewModelC builder used by Hilt's view-model factory, and the FragmentC and ViewC builders.
   */
  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements
      ForceUpdateActivity_GeneratedInjector,
      SubscriptionActivity_GeneratedInjector,
      TextPromptActivity_GeneratedInjector,
      IntroActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * The activity is bound through this builder before build, which makes the Activity itself
     * injectable in ActivityC.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Receives the view model's SavedStateHandle before build, so each view model needs its own
     * ViewModelC.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * For views hosted directly in an activity; it implements no injector interface, so no view
   * class is member-injected through it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements
      ExportFragment_GeneratedInjector,
      AvatarPickerFragment_GeneratedInjector,
      AvatarBundleFragment_GeneratedInjector,
      AvatarCreateFragment_GeneratedInjector,
      AvatarVideoExportFragment_GeneratedInjector,
      AvatarGenderFragment_GeneratedInjector,
      AvatarChoosePhotosIntroFragment_GeneratedInjector,
      AvatarPackIntroFragment_GeneratedInjector,
      AvatarRootFragment_GeneratedInjector,
      AvatarImageFragment_GeneratedInjector,
      ColorizeFragment_GeneratedInjector,
      BipaConsentFragment_GeneratedInjector,
      EditorFragment_GeneratedInjector,
      FaceSwitchIntroFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      PrivacySettingsFragment_GeneratedInjector,
      WhatsNewFragment_GeneratedInjector,
      ImagePickerFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      ManageAccountFragment_GeneratedInjector,
      PresetsIntroFragment_GeneratedInjector,
      SelfieInfoFragment_GeneratedInjector,
      RemoteFeatureIntroFragment_GeneratedInjector,
      RemoteFeatureFragment_GeneratedInjector,
      PacksFragment_GeneratedInjector,
      FreeTrialFragment_GeneratedInjector,
      SubscriptionFragment_GeneratedInjector,
      SuperResFragment_GeneratedInjector,
      TextToImageFragment_GeneratedInjector,
      TextToImageInputFragment_GeneratedInjector,
      TextToImageResultsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // The fragment is bound through this builder before build, so FragmentC can resolve the
    // Fragment and, via its parent, the activity.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component
  @Singleton
  public abstract static class SingletonC implements PhotoleapApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
