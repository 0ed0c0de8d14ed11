package com.dravelin.photoleap

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import com.google.common.collect.ImmutableSet
import com.dravelin.export.ExportFragment
import com.dravelin.featureAvatar.ui.bundle.AvatarBundleFragment
import com.dravelin.featureAvatar.ui.export.AvatarVideoExportFragment
import com.dravelin.featureAvatar.ui.root.AvatarRootFragment
import com.dravelin.featureAvatar.ui.showAvatar.AvatarImageFragment
import com.dravelin.featureEditor.EditorFragment
import com.dravelin.featureHome.HomeFragment
import com.dravelin.libBraze.BrazeModule
import com.dravelin.photoleap.analytics.di.AnalyticsModule
import com.dravelin.photoleap.analytics.di.BillingForAnalyticsModule
import com.dravelin.photoleap.onclick.DefaultOnClickWrapper
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import java.util.Objects

@DaggerGenerated
class DaggerPhotoleapApp_HiltComponents_SingletonC {

  /**
   * Module slots stay null until set.
   */
  class Builder {
    var applicationContextModule: ApplicationContextModule? = null

    var analyticsModule: AnalyticsModule? = null

    var brazeModule: BrazeModule? = null

    var billingForAnalyticsModule: BillingForAnalyticsModule? = null
  }

  class ServiceCBuilder(
    val singletonC: SingletonCImpl
  ) : PhotoleapApp_HiltComponents.ServiceC.Builder {
    var service: Service? = null

    /**
     * A null service fails here, at the setter, not later at build().
     */
    override fun service(service: Service?): ServiceComponentBuilder {
      this.service = Objects.requireNonNull(service)
      return this
    }

    override fun build(): ServiceComponent {
      // The service is required before build() will succeed, but it is not passed into
      // ServiceCImpl.
      Preconditions.checkBuilderRequirement(service, Service::class.java)
      return ServiceCImpl(singletonC)
    }
  }

  class ActivityRetainedCBuilder(
    val singletonC: SingletonCImpl
  ) : PhotoleapApp_HiltComponents.ActivityRetainedC.Builder {
    /**
     * This builder needs no inputs, so build() always succeeds.
     */
    override fun build(): ActivityRetainedComponent {
      return ActivityRetainedCImpl(singletonC)
    }
  }

  class ViewModelCBuilder(
    val singletonC: SingletonCImpl,
    val activityRetainedC: ActivityRetainedCImpl
  ) : PhotoleapApp_HiltComponents.ViewModelC.Builder {
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * A null handle throws here, at the setter.
     */
    override fun savedStateHandle(handle: SavedStateHandle?): ViewModelComponentBuilder {
      this.savedStateHandle = Objects.requireNonNull(handle)
      return this
    }

    /**
     * Unlike savedStateHandle, this setter accepts null. A null lifecycle is only rejected later,
     * when build() runs its precondition check.
     */
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle?):
        ViewModelComponentBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    override fun build(): ViewModelComponent {
      // Both checks throw if their value is unset, so the later !! on savedStateHandle cannot fail
      // here. Only savedStateHandle is passed on to ViewModelCImpl.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
      return ViewModelCImpl(singletonC, activityRetainedC, savedStateHandle!!)
    }
  }

  /**
   * Every fragment component built from here gets this activity component as its parent, so
   * fragment view models use the same key set and retained component.
   */
  class ActivityCImpl(
    val singletonC: SingletonCImpl,
    val activityRetainedC: ActivityRetainedCImpl
  ) : PhotoleapApp_HiltComponents.ActivityC() {
    val activityCImpl: ActivityCImpl = this

    /**
     * Each call makes a new ViewModelCBuilder, so no view model component state is shared between
     * factories.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      val set: Set<String> = getViewModelKeys()
      val builder = ViewModelCBuilder(singletonC, activityRetainedC)
      return DefaultViewModelFactories.InternalFactoryFactory(set, builder)
    }

    override fun getViewModelKeys(): Set<String> {
      // Each key is the fully qualified name of a view model class, and it must match exactly. A
      // class that is renamed or moved but not updated here falls outside this list. The first six
      // go in as fixed arguments and the rest as varargs: 6 + 28 = 34 keys. Guava's
      // ImmutableSet.of drops duplicates rather than throwing.
      return ImmutableSet.of("com.dravelin.featureAvatar.ui.bundle.AvatarBundleViewModel",
          "com.dravelin.featureAvatar.ui.packIntro.AvatarChoosePhotosIntroViewModel",
          "com.dravelin.featureAvatar.ui.createJob.AvatarCreateViewModel",
          "com.dravelin.featureAvatar.ui.gender.AvatarGenderViewModel",
          "com.dravelin.featureAvatar.ui.showAvatar.AvatarImageViewModel",
          "com.dravelin.featureAvatar.AvatarIndividualCollectorPhotosViewModel",
          *arrayOf("com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroViewModel",
          "com.dravelin.featureAvatar.ui.avatarPicker.AvatarPickerViewModel",
          "com.dravelin.featureAvatar.ui.root.AvatarRootViewModel",
          "com.dravelin.featureAvatar.ui.export.AvatarVideoExportViewModel",
          "com.dravelin.featureColorize.ColorizeViewModel",
          "com.dravelin.featureConsent.ConsentViewModel",
          "com.dravelin.featureEditor.EditorViewModel",
          "com.dravelin.export.ExportViewModel",
          "com.dravelin.featureFaceSwitch.intro.FaceSwitchIntroViewModel",
          "com.dravelin.featureSubscription.subscription.FreeTrialViewModel",
          "com.dravelin.featureHome.HomeViewModel",
          "com.dravelin.featureImagePicker.ui.ImagePickerViewModel",
          "com.dravelin.photoleap.IntroViewModel",
          "com.dravelin.featureLogin.LoginViewModel",
          "com.dravelin.featureManageAccount.ui.ManageAccountViewModel",
          "com.dravelin.featureSubscription.packs.PacksViewModel",
          "com.dravelin.featurePresetsAiCommon.intro.PresetsIntroViewModel",
          "com.dravelin.featureHome.privacySettings.PrivacySettingsViewModel",
          "com.dravelin.featureRemote.intro.RemoteFeatureIntroViewModel",
          "com.dravelin.featureRemote.main.RemoteFeatureViewModel",
          "com.dravelin.featureRemote.info.SelfieInfoViewModel",
          "com.dravelin.featureSubscription.subscription.SubscriptionViewModel",
          "com.dravelin.featureSuperRes.SuperResViewModel",
          "com.dravelin.libUiComponents.textPrompt.TextPromptViewModel",
          "com.dravelin.text2image.ui.input.TextToImageInputViewModel",
          "com.dravelin.text2image.ui.results.TextToImageResultsViewModel",
          "com.dravelin.text2image.TextToImageViewModel",
          "com.dravelin.featureHome.whatsNew.WhatsNewViewModel"))
    }

    // Injectors of activities that have no members to inject.
    override fun injectNoOpActivityOne() {}

    /**
     * A new wrapper is made on every call, so each MainActivity instance gets its own rather than
     * a shared one.
     */
    override fun injectMainActivity(mainActivity: MainActivity) {
      mainActivity.onClickWrapper = DefaultOnClickWrapper()
    }

    override fun injectNoOpActivityTwo() {}

    override fun injectNoOpActivityThree() {}

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
      return ViewModelCBuilder(singletonC, activityRetainedC)
    }

    override fun fragmentComponentBuilder(): FragmentComponentBuilder {
      // Passes activityCImpl so fragment components keep a link to the activity component that
      // made them.
      return FragmentCBuilder(singletonC, activityRetainedC, activityCImpl)
    }

    override fun injectNoOpActivityFour() {}
  }

  class ActivityCBuilder(
    val singletonC: SingletonCImpl,
    val activityRetainedC: ActivityRetainedCImpl
  ) : PhotoleapApp_HiltComponents.ActivityC.Builder {
    var activity: Activity? = null

    /**
     * A null activity throws here. A builder that was never given an activity fails in build()
     * instead.
     */
    override fun activity(activity: Activity?): ActivityComponentBuilder {
      this.activity = Objects.requireNonNull(activity)
      return this
    }

    override fun build(): ActivityComponent {
      // The activity is required, but ActivityCImpl receives only the parent components, not the
      // activity itself.
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      return ActivityCImpl(singletonC, activityRetainedC)
    }
  }

  class FragmentCImpl(
    val singletonC: SingletonCImpl,
    val activityRetainedC: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : PhotoleapApp_HiltComponents.FragmentC() {
    val fragmentCImpl: FragmentCImpl = this

    /**
     * Fragment fields are filled from the singleton component's providers on each injection.
     * Whether repeated calls return the same object depends on how those providers are scoped.
     */
    override fun injectAvatarBundleFragment(avatarBundleFragment: AvatarBundleFragment) {
      avatarBundleFragment.rateUs = singletonC.rateUs.get()
    }

    override fun injectAvatarRootFragment(avatarRootFragment: AvatarRootFragment) {
      avatarRootFragment.rateUs = singletonC.rateUs.get()
    }

    override fun injectAvatarVideoExportFragment(avatarVideoExportFragment: AvatarVideoExportFragment) {
      avatarVideoExportFragment.rateUs = singletonC.rateUs.get()
    }

    override fun injectAvatarImageFragment(avatarImageFragment: AvatarImageFragment) {
      avatarImageFragment.rateUs = singletonC.rateUs.get()
      avatarImageFragment.motionleapWrapper = singletonC.motionleapWrapper.get()
    }

    override fun injectEditorFragment(editorFragment: EditorFragment) {
      editorFragment.toolbarLaunchBus = singletonC.toolbarLaunchBus.get()
    }

    override fun injectExportFragment(exportFragment: ExportFragment) {
      exportFragment.rateUs = singletonC.rateUs.get()
      exportFragment.motionleapWrapper = singletonC.motionleapWrapper.get()
    }

    override fun injectHomeFragment(homeFragment: HomeFragment) {
      homeFragment.featureFlags = singletonC.featureFlags.get()
      homeFragment.motionleapWrapper = singletonC.motionleapWrapper.get()
    }

    /**
     * This reuses the parent activity's key list and components instead of having its own, so
     * fragments see exactly the same set of view models as their activity.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      val activityComponent = this.activityCImpl
      val set: Set<String> = activityComponent.getViewModelKeys()
      val builder = ViewModelCBuilder(activityComponent.singletonC, activityComponent.activityRetainedC)
      return DefaultViewModelFactories.InternalFactoryFactory(set, builder)
    }

    // Injectors of fragments that have no members to inject.
    override fun injectNoOpFragmentOne() {}

    override fun injectNoOpFragmentTwo() {}

    override fun injectNoOpFragmentThree() {}

    override fun injectNoOpFragmentFour() {}

    override fun injectNoOpFragmentFive() {}

    override fun injectNoOpFragmentSix() {}

    override fun injectNoOpFragmentSeven() {}

    override fun injectNoOpFragmentEight() {}

    override fun injectNoOpFragmentNine() {}

    override fun injectNoOpFragmentTen() {}

    override fun injectNoOpFragmentEleven() {}

    override fun injectNoOpFragmentTwelve() {}

    override fun injectNoOpFragmentThirteen() {}

    override fun injectNoOpFragmentFourteen() {}

    override fun injectNoOpFragmentFifteen() {}

    override fun injectNoOpFragmentSixteen() {}

    override fun injectNoOpFragmentSeventeen() {}

    override fun injectNoOpFragmentEighteen() {}

    override fun injectNoOpFragmentNineteen() {}

    override fun injectNoOpFragmentTwenty() {}

    override fun injectNoOpFragmentTwentyOne() {}

    override fun injectNoOpFragmentTwentyTwo() {}

    override fun injectNoOpFragmentTwentyThree() {}

    override fun injectNoOpFragmentTwentyFour() {}
  }

  /**
   * The view and view-with-fragment components declare no members here, so nothing is injected
   * into views.
   */
  class ViewCBuilder : PhotoleapApp_HiltComponents.ViewC.Builder

  class ViewCImpl : PhotoleapApp_HiltComponents.ViewC()

  class FragmentCBuilder(
    val singletonC: SingletonCImpl,
    val activityRetainedC: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : PhotoleapApp_HiltComponents.FragmentC.Builder {
    var fragment: Fragment? = null

    /**
     * A null fragment throws here. If this setter is never called, build() throws instead.
     */
    override fun fragment(fragment: Fragment?): FragmentComponentBuilder {
      this.fragment = Objects.requireNonNull(fragment)
      return this
    }

    override fun build(): FragmentComponent {
      // The fragment is checked but not stored in FragmentCImpl. The new component gets the same
      // three parent components this builder holds.
      Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
      return FragmentCImpl(singletonC, activityRetainedC, activityCImpl)
    }
  }

  class ViewWithFragmentCBuilder : PhotoleapApp_HiltComponents.ViewWithFragmentC.Builder

  class ViewWithFragmentCImpl : PhotoleapApp_HiltComponents.ViewWithFragmentC()
}
