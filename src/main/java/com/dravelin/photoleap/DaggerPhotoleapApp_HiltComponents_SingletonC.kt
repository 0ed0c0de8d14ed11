package com.dravelin.photoleap

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.SharedPreferences
import android.util.Size
import android.view.View
import androidx.fragment.app.Fragment
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.ListenableWorker
import com.appsflyer.AppsFlyerLib
import com.dravelin.adjust.toolbar.AdjustToolbarActiveToolFactory
import com.dravelin.adjust.toolbar.AdjustToolbarFactory
import com.dravelin.analytics.delta_manager.StoreCountryCodeProvider
import com.dravelin.analytics.delta_manager.SubscriptionInformationProvider
import com.dravelin.auth.UserAccessTokenManager
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.auth.UserCredentialsObjects
import com.dravelin.braze.BrazeManager
import com.dravelin.common.billing.BillingManager
import com.dravelin.common.billing.GmsParameters
import com.dravelin.common.billing.GriffinParameters
import com.dravelin.common.billing.analytics.DefaultSubscriptionInformationProvider
import com.dravelin.common.billing.verification.ValidatricksConfiguration
import com.dravelin.crashlytics.logs.CrashlyticsTree
import com.dravelin.export.ExportFragment
import com.dravelin.export.ExportViewModel
import com.dravelin.export.store.ExportMediaStore
import com.dravelin.export.store.PrepareForBeforeAfterExportUseCase
import com.dravelin.export.store.ShareableMediaFactory
import com.dravelin.export.store.ShareableMediaUseCase
import com.dravelin.export.store.WaterMarkOnBitmapGenerator
import com.dravelin.export.usecase.ExportCompressionUseCase
import com.dravelin.export.usecase.ExportDeeplinkUseCase
import com.dravelin.export.usecase.ExportEnhanceUseCase
import com.dravelin.export.usecase.ExportPrintUseCase
import com.dravelin.export.usecase.ExportSettingsUseCase
import com.dravelin.export.usecase.ExportUseCase
import com.dravelin.featureAiTransform.AiTransformUtility
import com.dravelin.featureAiTransform.analytics.AiTransformAnalytics
import com.dravelin.featureAiTransform.hints.HintsBus
import com.dravelin.featureAiTransform.props.AiTransformPropsUseCase
import com.dravelin.featureAiTransform.props.AiTransformUseCaseState
import com.dravelin.featureAiTransform.props.PropMaskProcessor
import com.dravelin.featureAiTransform.props.PropsFactory
import com.dravelin.featureAiTransform.results.AiTransformCropResultUseCase
import com.dravelin.featureAiTransform.results.AiTransformResultsFeatureViewModel
import com.dravelin.featureAiTransform.toolbar.AiTransformFeatureViewModel
import com.dravelin.featureAiTransform.toolbar.AiTransformToolbarActiveToolFactory
import com.dravelin.featureAiTransform.usecases.AiTransformHintsUseCase
import com.dravelin.featureAiTransform.usecases.AiTransformNetworkUseCase
import com.dravelin.featureAiTransform.usecases.AiTransformRateLimitUseCase
import com.dravelin.featureAiTransform.usecases.AiTransformReplaceLayerUseCase
import com.dravelin.featureAiTransform.usecases.AiTransformSaveMaskUseCase
import com.dravelin.featureAiVanish.AiVanishState
import com.dravelin.featureAiVanish.AiVanishUtility
import com.dravelin.featureAiVanish.analytics.AiVanishAnalytics
import com.dravelin.featureAiVanish.toolbar.AiVanishToolbarActiveToolFactory
import com.dravelin.featureAiVanish.usecase.AiVanishApplyMaskUseCase
import com.dravelin.featureAiVanish.usecase.AiVanishErrorUseCase
import com.dravelin.featureAiVanish.usecase.AiVanishFeatureViewModel
import com.dravelin.featureAutoAdjust.AutoAdjustFeatureViewModel
import com.dravelin.featureAutoAdjust.AutoAdjustToolbarActiveToolFactory
import com.dravelin.featureAvatar.AvatarIndividualCollectorPhotosViewModel
import com.dravelin.featureAvatar.packsSelection.RemotePacksFactory
import com.dravelin.featureAvatar.polling.AvatarWorker_AssistedFactory
import com.dravelin.featureAvatar.ui.avatarPicker.AvatarPickerViewModel
import com.dravelin.featureAvatar.ui.bundle.AvatarBundleFragment
import com.dravelin.featureAvatar.ui.bundle.AvatarBundleViewModel
import com.dravelin.featureAvatar.ui.bundle.AvatarCarouselUseCase
import com.dravelin.featureAvatar.ui.bundle.AvatarCarouselVideoUseCase
import com.dravelin.featureAvatar.ui.bundle.data.CategoryItemMapper
import com.dravelin.featureAvatar.ui.bundle.data.YouniverseExportAnalyticsMapper
import com.dravelin.featureAvatar.ui.createJob.AvatarCreateViewModel
import com.dravelin.featureAvatar.ui.createJob.analytics.AvatarUploadAnalytics
import com.dravelin.featureAvatar.ui.export.AvatarVideoCacheUseCase
import com.dravelin.featureAvatar.ui.export.AvatarVideoExportFragment
import com.dravelin.featureAvatar.ui.export.AvatarVideoExportViewModel
import com.dravelin.featureAvatar.ui.export.video.AvatarVideoExporterUseCase
import com.dravelin.featureAvatar.ui.export.video.AvatarVideoParamsMapper
import com.dravelin.featureAvatar.ui.gender.AvatarGenderViewModel
import com.dravelin.featureAvatar.ui.packIntro.AvatarChoosePhotosIntroViewModel
import com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroConceptUseCase
import com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroUseCase
import com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroViewModel
import com.dravelin.featureAvatar.ui.packPreview.analytics.AvatarIntroAnalytics
import com.dravelin.featureAvatar.ui.root.AvatarRootFragment
import com.dravelin.featureAvatar.ui.root.AvatarRootViewModel
import com.dravelin.featureAvatar.ui.root.AvatarSelectedCategoryUseCase
import com.dravelin.featureAvatar.ui.root.data.AvatarBundlesAnalyticsMapper
import com.dravelin.featureAvatar.ui.showAvatar.AvatarImageFragment
import com.dravelin.featureAvatar.ui.showAvatar.AvatarImageViewModel
import com.dravelin.featureAvatar.usecase.AvatarCreateUseCase
import com.dravelin.featureAvatar.usecase.AvatarFeatureUseCase
import com.dravelin.featureAvatar.usecase.AvatarResultSaveUseCase
import com.dravelin.featureAvatar.usecase.AvatarResultUseCase
import com.dravelin.featureAvatar.usecase.AvatarShareUseCase
import com.dravelin.featureAvatar.usecase.RunningWorkUseCase
import com.dravelin.featureBanners.BannerFactory
import com.dravelin.featureBanners.deeplinks.SupportedDeeplinkProvider
import com.dravelin.featureBanners.remote.RemoteConfigProvider
import com.dravelin.featureBrushes.BrushFeatureViewModel
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureBrushes.BrushUseCase
import com.dravelin.featureBrushes.LayerBrushUseCase
import com.dravelin.featureBrushes.SynchronizedPathHandler
import com.dravelin.featureBrushes.toolbar.BrushesToolbarActiveToolFactory
import com.dravelin.featureColorize.ColorizeViewModel
import com.dravelin.featureColorize.analytics.ColorizeAnalytics
import com.dravelin.featureColorize.usecase.ColorizeFetchUseCase
import com.dravelin.featureConsent.ConsentAnalytics
import com.dravelin.featureConsent.ConsentPrefs
import com.dravelin.featureConsent.ConsentViewModel
import com.dravelin.featureCrop.CropAnimateUseCase
import com.dravelin.featureCrop.CropApplyCanvasSingleLayerUseCase
import com.dravelin.featureCrop.CropApplyCanvasUseCase
import com.dravelin.featureCrop.CropApplyLayerUseCase
import com.dravelin.featureCrop.CropApplyUseCase
import com.dravelin.featureCrop.CropAspectRatioUseCase
import com.dravelin.featureCrop.CropFeatureViewModel
import com.dravelin.featureCrop.CropHelper
import com.dravelin.featureCrop.CropPinchScaleUseCase
import com.dravelin.featureCrop.CropProcessor
import com.dravelin.featureCrop.CropResizeUseCase
import com.dravelin.featureCrop.CropState
import com.dravelin.featureCrop.CropTranslateUseCase
import com.dravelin.featureCrop.intercept.CropGestureInterceptor
import com.dravelin.featureCrop.intercept.CropInterceptor
import com.dravelin.featureCrop.intercept.CropMarginInterceptor
import com.dravelin.featureCutout.ai.AiBackgroundFetchUseCase
import com.dravelin.featureCutout.ai.AiBackgroundGridGeneratorUseCase
import com.dravelin.featureCutout.ai.AiBackgroundMaskValidationUseCase
import com.dravelin.featureCutout.ai.AiBackgroundReplacementFeatureViewModel
import com.dravelin.featureCutout.ai.AiExpandFetchUseCase
import com.dravelin.featureCutout.ai.CommonFetchUseCase
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementFeatureViewModel
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementItemFactory
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarActiveToolFactory
import com.dravelin.featureCutout.backgroundRemoval.GradientBackgroundUseCase
import com.dravelin.featureCutout.backgroundRemoval.PatternBackgroundUseCase
import com.dravelin.featureCutout.backgroundRemoval.SolidColorBackgroundUseCase
import com.dravelin.featureCutout.cutout.CutoutState
import com.dravelin.featureCutout.cutout.CutoutToolbarItemFactory
import com.dravelin.featureCutout.cutout.usecase.CutoutFeatureViewModel
import com.dravelin.featureCutout.cutout.usecase.CutoutUseCaseFactory
import com.dravelin.featureDoubleExposure.DoubleExposureState
import com.dravelin.featureDoubleExposure.toolbar.DoubleExposureToolbarFactory
import com.dravelin.featureDoubleExposure.usecase.DoubleExposureUseCase
import com.dravelin.featureDoubleExposure.usecase.DoubleExposureUseCaseFactory
import com.dravelin.featureEditor.RestartWithImageUseCase
import com.dravelin.featureEditor.di.EditorModule
import com.dravelin.featureEditor.intercept.CanvasPanZoomInterceptor
import com.dravelin.featureEditor.intercept.InterceptModule_ProvidesInterceptorChainFactory
import com.dravelin.featureEditor.intercept.InterceptModule_ProvidesTouchInterceptorChainFactory
import com.dravelin.featureEditor.intercept.InterceptedProjectState
import com.dravelin.featureEditor.intercept.SelectedLayerOverlayInterceptor
import com.dravelin.featureEditor.snaplines.SnapLines
import com.dravelin.featureEditor.toolbar.DeeplinkTools
import com.dravelin.featureEditor.toolbar.TopLevelUndoRedoTrait
import com.dravelin.featureEditor.touch.ActiveProjectTouchInterceptor
import com.dravelin.featureEditor.touch.TouchEventsMapper
import com.dravelin.featureEditor.touch.TouchUseCase
import com.dravelin.featureEditor.usecase.CanvasBounceBackAnimationUseCase
import com.dravelin.featureEditor.usecase.FlipUseCase
import com.dravelin.featureEditor.usecase.LayerOptionUseCase
import com.dravelin.featureEditor.usecase.LayerTempFileSaver
import com.dravelin.featureEditor.usecase.MoveLayerUseCase
import com.dravelin.featureEditor.usecase.NewLayerUseCase
import com.dravelin.featureEditor.usecase.OverlayUseCase
import com.dravelin.featureEditor.usecase.PinchBoundingBoxUseCase
import com.dravelin.featureEditor.usecase.RenderUseCase
import com.dravelin.featureEditor.usecase.ReplaceLayerUseCase
import com.dravelin.featureEditor.usecase.ResizeLayerUseCase
import com.dravelin.featureEditor.usecase.RotateLayerUseCase
import com.dravelin.featureEditor.usecase.SelectedLayerUseCase
import com.dravelin.featureEditor.usecase.TransformCanvasUseCase
import com.dravelin.featureFaceSwitch.analytics.FaceSwitchAnalytics
import com.dravelin.featureFaceSwitch.intro.FaceSwitchIntroViewModel
import com.dravelin.featureFaceSwitch.intro.usecases.OverlayFacesUseCase
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchFeatureViewModel
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchToolbarActiveToolFactory
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchToolbarItemFactory
import com.dravelin.featureFaceSwitch.usecases.FaceSwapUseCase
import com.dravelin.featureFaceSwitch.usecases.FaceSwitchUseCase
import com.dravelin.featureFaceSwitch.usecases.UpdateProjectUseCase
import com.dravelin.featureForceUpdate.ForceUpdateUseCase
import com.dravelin.featureHome.DefaultHomeItemFactory
import com.dravelin.featureHome.HomeFeatureNavigationUseCase
import com.dravelin.featureHome.HomeFragment
import com.dravelin.featureHome.HomeViewModel
import com.dravelin.featureHome.WhatsNewUseCase
import com.dravelin.featureHome.avatarRail.AvatarItemModelMapper
import com.dravelin.featureHome.avatarRail.AvatarRailFactory
import com.dravelin.featureHome.privacySettings.PrivacySettingsViewModel
import com.dravelin.featureHome.trendingRail.RandomiseTrendingRailUseCase
import com.dravelin.featureHome.trendingRail.TrendingRailFactory
import com.dravelin.featureHome.whatsNew.WhatsNewHandler
import com.dravelin.featureHome.whatsNew.WhatsNewViewModel
import com.dravelin.featureImagePicker.repo.ImageCaptureUseCase
import com.dravelin.featureImagePicker.repo.ImageSource
import com.dravelin.featureImagePicker.repo.LocalImageRepository
import com.dravelin.featureImagePicker.repo.LocalImageSource
import com.dravelin.featureImagePicker.ui.ImagePickerViewModel
import com.dravelin.featureImagePicker.usecase.ValidateAssetUseCase
import com.dravelin.featureImagePicker.usecase.ValidateSelectionUseCase
import com.dravelin.featureLogin.LoginUseCase
import com.dravelin.featureLogin.LoginViewModel
import com.dravelin.featureLogin.analytics.LoginAnalytics
import com.dravelin.featureLogin.analytics.LoginFlowIdState
import com.dravelin.featureManageAccount.ui.ManageAccountViewModel
import com.dravelin.featureManageAccount.usecase.DeleteUseCase
import com.dravelin.featureManageAccount.usecase.LogoutUseCase
import com.dravelin.featureMotionleap.MotionleapClientNavigator
import com.dravelin.featureMotionleap.MotionleapEventAnalytics
import com.dravelin.featureMotionleap.MotionleapPremiumStatusProvider
import com.dravelin.featureMotionleap.MotionleapSecureSharingFileProvider
import com.dravelin.featureMotionleap.MotionleapWrapper
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.factory.FromRemotePresetSceneItemFactory
import com.dravelin.featurePresetsAiCommon.factory.TrendPromptFactory
import com.dravelin.featurePresetsAiCommon.intro.PresetsIntroViewModel
import com.dravelin.featurePresetsAiCommon.usecase.CustomPromptUseCase
import com.dravelin.featurePresetsAiCommon.usecase.UnseenPresetItemsUseCase
import com.dravelin.featurePrint.zazzle.di.ZazzleNetworkModule_ProvideZazzleApiFactory
import com.dravelin.featurePrint.zazzle.network.DefaultZazzleBaseUrlProvider
import com.dravelin.featurePrint.zazzle.network.ZazzleApi
import com.dravelin.featurePrint.zazzle.network.ZazzleBaseUrlProvider
import com.dravelin.featurePrint.zazzle.network.ZazzleUrlBuilder
import com.dravelin.featurePrint.zazzle.repositories.ZazzleRepository
import com.dravelin.featurePrint.zazzle.repositories.ZazzleRepositoryImpl
import com.dravelin.featurePrint.zazzle.usecases.ZazzleUseCase
import com.dravelin.featureRemote.RemoteFeatureState
import com.dravelin.featureRemote.analytics.RemoteFeatureAnalytics
import com.dravelin.featureRemote.info.RemoteFeaturePrerequisitePrefs
import com.dravelin.featureRemote.info.SelfieInfoViewModel
import com.dravelin.featureRemote.intro.RemoteFeatureIntroViewModel
import com.dravelin.featureRemote.main.BitmapToUriUseCase
import com.dravelin.featureRemote.main.RemoteFeaturePrerequisitesUseCase
import com.dravelin.featureRemote.main.RemoteFeatureViewModel
import com.dravelin.featureRemote.network.FetchRemoteFeatureUseCase
import com.dravelin.featureRemote.network.RemoteFeatureNetworkUseCase
import com.dravelin.featureRemote.strategy.DefaultImagePickerStrategyFactory
import com.dravelin.featureRemote.strategy.DefaultPresetStrategyFactory
import com.dravelin.featureRemote.strategy.FaceOnlyPickerStrategy
import com.dravelin.featureRemote.strategy.ImagePresetStrategy
import com.dravelin.featureRemote.strategy.TextualPresetStrategy
import com.dravelin.featureRemote.template.DefaultTemplateProvider
import com.dravelin.featureRemote.usecase.AddToolbarItemUseCase
import com.dravelin.featureRemote.usecase.DefaultToolbarItemUseCase
import com.dravelin.featureRemote.usecase.RemoteFeatureManager
import com.dravelin.featureRemote.usecase.SelectedToolbarItemUseCase
import com.dravelin.featureRemote.usecase.UpdateOriginalImageUseCase
import com.dravelin.featureRemote.usecase.UpdateToolbarItemThumbnailUseCase
import com.dravelin.featureRenderer.CanvasExporter
import com.dravelin.featureRenderer.ProcessorRenderer
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureRenderer.RendererState
import com.dravelin.featureRenderer.preprocess.MaskProvider
import com.dravelin.featureRenderer.preprocess.PreProcessorPipe
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureReportContent.analytics.ReportContentAnalytics
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.featureReteUs.RateUs
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightInterceptor
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightState
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightUseCase
import com.dravelin.featureSegmentation.toolbar.SegmentationBarFactory
import com.dravelin.featureSkyReplacement.SkyReplacementState
import com.dravelin.featureSkyReplacement.SkyReplacementUseCase
import com.dravelin.featureSkyReplacement.toolbar.SkyToolbarItemFactory
import com.dravelin.featureSkyReplacement.toolbar.SkyUseCaseFactory
import com.dravelin.featureSubscription.OfferUIModelProvider
import com.dravelin.featureSubscription.data.OfferToPackYouniverseItemMapper
import com.dravelin.featureSubscription.data.PriceInfoMapper
import com.dravelin.featureSubscription.packs.LoadedPacksUseCase
import com.dravelin.featureSubscription.packs.PacksUseCase
import com.dravelin.featureSubscription.packs.PacksViewModel
import com.dravelin.featureSubscription.subscription.FreeTrialNotificationUseCase
import com.dravelin.featureSubscription.subscription.FreeTrialViewModel
import com.dravelin.featureSubscription.subscription.SubscriptionFlagsUseCase
import com.dravelin.featureSubscription.subscription.SubscriptionUseCase
import com.dravelin.featureSubscription.subscription.SubscriptionViewModel
import com.dravelin.featureSubscription.subscription.TrendsModeState
import com.dravelin.featureSuperRes.SuperResViewModel
import com.dravelin.featureSuperRes.analytics.SuperResAnalytics
import com.dravelin.featureSuperRes.usecase.SuperResFetchUseCase
import com.dravelin.featureUncrop.UncropAspectRatioUseCase
import com.dravelin.featureUncrop.UncropFeatureViewModel
import com.dravelin.featureUncrop.UncropGetInputUseCase
import com.dravelin.featureUncrop.UncropLayerInteractionUseCase
import com.dravelin.featureUncrop.UncropLayerProvider
import com.dravelin.featureUncrop.UncropParametersUseCase
import com.dravelin.featureUncrop.UncropState
import com.dravelin.featureUncrop.analytics.UncropAnalytics
import com.dravelin.featureUncrop.intercept.UncropInterceptor
import com.dravelin.featureUncrop.results.UncropAcceptUseCase
import com.dravelin.featureUncrop.results.UncropFetchUseCase
import com.dravelin.featureUncrop.results.UncropRateLimitUseCase
import com.dravelin.featureUncrop.results.UncropResultsFeatureViewModel
import com.dravelin.featureUncrop.results.UncropResultsState
import com.dravelin.featureUncrop.toolbar.UncropToolbarFactory
import com.dravelin.filter.FilterToolbarFactory
import com.dravelin.filter.FilterUseCaseFactory
import com.dravelin.libAdjust.AdjustPreprocessor
import com.dravelin.libAdjust.AdjustProcessor
import com.dravelin.libAdjust.InputDerivedTextureGenerator
import com.dravelin.libAdjust.TonalCurvesProvider
import com.dravelin.libAiNetwork.avatar.AvatarApi
import com.dravelin.libAiNetwork.avatar.BundlesAvatarApi
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictAsyncApiFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictSyncApiFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideAvatarApiFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideCacheFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideOkhttpClientFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideTextToImageApiFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideYouniverseApiFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_RemoteImageApiFactory
import com.dravelin.libAiNetwork.image.ImageRepository
import com.dravelin.libAiNetwork.network.HeaderParams
import com.dravelin.libAiNetwork.network.HeadersInterceptor
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictAsyncApi
import com.dravelin.libAiNetwork.predict.PredictAsyncRepository
import com.dravelin.libAiNetwork.predict.PredictHybridRepository
import com.dravelin.libAiNetwork.predict.PredictSyncApi
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libAutoAdjust.AutoAdjustPreProcessor
import com.dravelin.libAutoAdjust.AutoAdjustProcessor
import com.dravelin.libBilling.DefaultOfferConfigurationProvider
import com.dravelin.libBilling.GmsOfferRepository
import com.dravelin.libBilling.OfferConfigurationProvider
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.di.BillingModule_ProvideExternalPurchaseVerifierConfigFactory
import com.dravelin.libBilling.di.BillingModule_ProvideGmsParametersFactory
import com.dravelin.libBilling.di.BillingModule_ProvideGriffinParametersFactory
import com.dravelin.libBilling.di.BillingModule_ProvideMultiSourceBillingManagerFactory
import com.dravelin.libBilling.di.BillingModule_ProvideSingleSourceBillingManagerFactory
import com.dravelin.libBraze.BrazeModule
import com.dravelin.libBraze.BrazeModule_ProvideBrazeManagerFactory
import com.dravelin.libBrushes.BrushPainter
import com.dravelin.libBrushes.BrushProcessor
import com.dravelin.libBrushes.di.BrushModule_ProvidesBrushPainterFactory
import com.dravelin.libCutout.AddBackgroundProcessor
import com.dravelin.libCutout.CutoutProcessor
import com.dravelin.libCutout.PatternProcessor
import com.dravelin.libDoubleExposure.DoubleExposureProcessor
import com.dravelin.libFaceDetection.data.MLKitFaceDetectionRepository
import com.dravelin.libFaceDetection.repository.FaceDetectionRepository
import com.dravelin.libFaceDetection.usecase.FaceCropUseCase
import com.dravelin.libFaceDetection.usecase.FaceDetectionUseCase
import com.dravelin.libFeatureFlag.DefaultFeatureFlags
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libFilter.DefaultFilterItemsFactory
import com.dravelin.libFilter.FilterPreProcessor
import com.dravelin.libFilter.FilterProcessor
import com.dravelin.libFirebaseNotifications.FirebaseNotificationsManagerImpl
import com.dravelin.libFirebaseNotifications.handlers.FirebaseNotificationsMessageHandler
import com.dravelin.libFirebaseNotifications.handlers.FirebaseNotificationsTokenHandler
import com.dravelin.libFirebaseNotifications.validators.FirebaseNotificationsDataValidator
import com.dravelin.libFocus.LayerFocusInterceptor
import com.dravelin.libFocus.LayerFocusState
import com.dravelin.libFocus.LayerFocusUseCase
import com.dravelin.libFocus.margins.MarginsGestureInterceptor
import com.dravelin.libFocus.margins.MarginsHelper
import com.dravelin.libFocus.margins.MarginsInterceptor
import com.dravelin.libFocus.margins.MarginsState
import com.dravelin.libFocus.margins.MarginsUseCase
import com.dravelin.libGradient.GradientProcessor
import com.dravelin.libGraphic.colorConversion.ColorConversionProcessor
import com.dravelin.libGraphic.lut.DefaultTextureFromAssetProvider
import com.dravelin.libImageVerification.face.FaceVerifier
import com.dravelin.libImageVerification.nsfw.NsfwVerifier
import com.dravelin.libInAppUpdates.AppVersionUpdateManager
import com.dravelin.libIntercept.InterceptChain
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libOpenCv.DefaultImgcodecs
import com.dravelin.libOpenCv.DefaultImgproc
import com.dravelin.libOpenCv.DefaultMatFactory
import com.dravelin.libOpenCv.DefaultOpenCvCore
import com.dravelin.libOpenCv.DefaultOpenCvUtils
import com.dravelin.libOpenCv.Imgproc
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libOpenCv.OpenCvCore
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libPushNotifications.PushNotificationsManagerImpl
import com.dravelin.libRateLimit.GlobalRateLimitModule_ProvideAvatarConceptRateLimitFactory
import com.dravelin.libRateLimit.GlobalRateLimitModule_ProvideFaceSwitchRateLimitFactory
import com.dravelin.libRateLimit.GlobalRateLimitModule_ProvideGlobalRateLimitFactory
import com.dravelin.libRateLimit.GlobalRateLimitModule_ProvideT2IRateLimitFactory
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libRemoteConfig.AtlasStringProvider
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.DefaultConfigFetcher
import com.dravelin.libRemoteConfig.FetchConfigWorker_AssistedFactory
import com.dravelin.libRender.Blender
import com.dravelin.libRender.Blender2
import com.dravelin.libRender.Blitter
import com.dravelin.libRender.CanvasBackground
import com.dravelin.libRender.DefaultTextureManager
import com.dravelin.libRender.OverlayProcessor
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.TextureMemoryPagingUseCase
import com.dravelin.libRender.di.TextureModule_ProvidesTextureFactoryFactory
import com.dravelin.libRender.drawer.BufferProvider
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.DefaultShaderFactory
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.engine.DefaultRenderEngine
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.gpu.DefaultGpuCommand
import com.dravelin.libRender.gpu.GpuCommand
import com.dravelin.libRender.interceptor.BeforeAfterInterceptor
import com.dravelin.libRender.mask.MaskProcessor
import com.dravelin.libRender.pixelgrid.DefaultPixelGridFactory
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureCache
import com.dravelin.libSegmentation.di.SegmentationModule_ProvidesHeaderParamsFactory
import com.dravelin.libSegmentation.di.SegmentationModule_ProvidesMaskDefinitionFactory
import com.dravelin.libSegmentation.highlight.HighlightProcessor
import com.dravelin.libSegmentation.model.MaskDefinition
import com.dravelin.libSegmentation.process.SegmentationPreProcessor
import com.dravelin.libSegmentation.usecase.SegmentationProvider
import com.dravelin.libSkyReplacement.SkyReplacementPreProcessor
import com.dravelin.libSkyReplacement.SkyReplacementProcessor
import com.dravelin.libSkyReplacement.nn.DefaultNeuralNetFactory
import com.dravelin.libSkyReplacement.sky.SkyGenerationProcessor
import com.dravelin.libSkyReplacement.sky.SkyNetworkModelBuilder
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.ExportState
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ProjectStateFacade
import com.dravelin.libState.RenderModel
import com.dravelin.libUiComponents.analytics.TextPromptAnalytics
import com.dravelin.libUiComponents.textPrompt.TextPromptViewModel
import com.dravelin.libUtil.assets.AssetHandler
import com.dravelin.libUtil.assets.DefaultAssetHandler
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.bitmap.BitmapUseCase
import com.dravelin.libUtil.bitmap.DefaultBitmapInterchange
import com.dravelin.libUtil.bitmap.DefaultBitmapRetriever
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.country.CountryCodeProvider
import com.dravelin.libUtil.country.DefaultCountryCodeProvider
import com.dravelin.libUtil.di.BuildParamsModule_ProvidesUserBuildParamsFactory
import com.dravelin.libUtil.di.CoroutinesModule_ProvidesCoroutineScopeFactory
import com.dravelin.libUtil.di.PrefsModule_ProvidePrefsFactory
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.mat.Resizer
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.network.NetworkManager
import com.dravelin.libUtil.prefs.AiTAndCPrefs
import com.dravelin.libUtil.prefs.AppUsagePrefs
import com.dravelin.libUtil.prefs.FaceSwitchPrefs
import com.dravelin.libUtil.prefs.TAndCPrefs
import com.dravelin.libUtil.prefs.WhatsNewPrefs
import com.dravelin.libUtil.support.ZendeskWrapper
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.libUtil.vibrator.VibratorManager
import com.dravelin.libVideo.BeforeAfterExporterUseCase
import com.dravelin.libVideo.CachedMediaMetadataProvider
import com.dravelin.libVideo.DefaultPhotoleapExporter
import com.dravelin.libVideo.PhotoleapExporter
import com.dravelin.libVideo.VideoExporterUseCase
import com.dravelin.libZendesk.DefaultZendeskWrapper
import com.dravelin.libZoom.ZoomState
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.CountryCodeProviderCache
import com.dravelin.photoleap.analytics.DefaultAnalytics
import com.dravelin.photoleap.analytics.DefaultPlayStoreCountryCodeProvider
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.FlowIdState
import com.dravelin.photoleap.analytics.SubscriptionInfoProvider
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.di.AnalyticsModule
import com.dravelin.photoleap.analytics.di.AnalyticsModule_ProvideFirebaseAnalyticsFactory
import com.dravelin.photoleap.analytics.di.BillingForAnalyticsModule
import com.dravelin.photoleap.analytics.di.BillingForAnalyticsModule_ProvideDefaultSubscriptionInformationProviderFactory
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.analytics.editor.ExportAnalytics
import com.dravelin.photoleap.analytics.editor.ExportAnalyticsV2
import com.dravelin.photoleap.analytics.editor.InstantEditAnalyticState
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalytics
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalyticsV2
import com.dravelin.photoleap.analytics.firebase.PhotoleapFirebaseMessagingService
import com.dravelin.photoleap.analytics.home.DeeplinkAnalytics
import com.dravelin.photoleap.analytics.home.HomeAnalytics
import com.dravelin.photoleap.analytics.home.SettingsAnalytics
import com.dravelin.photoleap.analytics.home.WhatsNewAnalytics
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.photoleap.analytics.imagepicker.ImportAnalytics
import com.dravelin.photoleap.analytics.imagepicker.ImportAnalyticsMapper
import com.dravelin.photoleap.analytics.imagepicker.ImportAnalyticsV2
import com.dravelin.photoleap.analytics.intro.IntroAnalytics
import com.dravelin.photoleap.analytics.intro.IntroAnalyticsV2
import com.dravelin.photoleap.analytics.login.LoginAnalyticsV2
import com.dravelin.photoleap.analytics.motionleap.MotionleapAnalytics
import com.dravelin.photoleap.analytics.permission.PermissionAnalytics
import com.dravelin.photoleap.analytics.region.RegionHandler
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.subscription.StoreAnalytics
import com.dravelin.photoleap.analytics.subscription.SubscriptionAnalytics
import com.dravelin.photoleap.analytics.textToImage.TextToImageAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarBundleAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarChoosePhotosIntroAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarExportAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarGenderAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarPacksAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarResultsAnalytics
import com.dravelin.photoleap.analytics.youniverse.VideoTemplateAnalytics
import com.dravelin.photoleap.auth.AuthInfo
import com.dravelin.photoleap.auth.AuthenticationInterceptor
import com.dravelin.photoleap.auth.LoginModule_ProvideUserCredentialObjectsFactory
import com.dravelin.photoleap.auth.LoginModule_ProvidesFortressConfigFactory
import com.dravelin.photoleap.featureToolbar.ToolbarBottomSheetMarginsUseCase
import com.dravelin.photoleap.featureToolbar.ToolbarFlagsUseCase
import com.dravelin.photoleap.featureToolbar.ToolbarItemUseCaseManager
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.ToolbarUseCase
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.onclick.DefaultOnClickWrapper
import com.dravelin.photoleap.usecase.AppsFlyerUseCase
import com.dravelin.photoleap.usecase.DeeplinkUseCase
import com.dravelin.photoleap.usecase.ScreenRecordingUseCase
import com.dravelin.text2image.HandleBackUseCase
import com.dravelin.text2image.SelectedTabUseCase
import com.dravelin.text2image.StyleUseCase
import com.dravelin.text2image.TextToImageState
import com.dravelin.text2image.TextToImageViewModel
import com.dravelin.text2image.actionbar.EditResultUseCase
import com.dravelin.text2image.actionbar.SaveResultUseCase
import com.dravelin.text2image.aspects.SelectedAspectRatioUseCase
import com.dravelin.text2image.face.ExtractFacesUseCase
import com.dravelin.text2image.face.SelectedFaceUseCase
import com.dravelin.text2image.network.ImageToImageNetworkUseCase
import com.dravelin.text2image.network.ImageToImageRequestMapper
import com.dravelin.text2image.network.TextToImageErrorMapper
import com.dravelin.text2image.network.TextToImageNetworkUseCase
import com.dravelin.text2image.network.TextToImageRequestMapper
import com.dravelin.text2image.network.TextToImageResponseMapper
import com.dravelin.text2image.network.enhance.TextToImageEnhanceNetworkUseCase
import com.dravelin.text2image.ratelimit.TextToImageRateLimitUseCase
import com.dravelin.text2image.results.SelectedResultUseCase
import com.dravelin.text2image.state.ActionBarUiModelMapper
import com.dravelin.text2image.state.PromptUiModelMapper
import com.dravelin.text2image.state.ResultsUiModelMapper
import com.dravelin.text2image.style.SelectedStyleUseCase
import com.dravelin.text2image.style.StylesFactory
import com.dravelin.text2image.ui.results.TextToImageEditorUseCase
import com.dravelin.text2image.ui.results.UpscaleUseCase
import com.dravelin.videoleap.utils.MediaMetadataProvider
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import java.util.Objects
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import network.RemoteFeatureRequestMapper
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Application-wide dependency container. Every binding is held as a Provider and built only when
 * its get() is first called, so creating this object instantiates none of the services.
 */
@DaggerGenerated
internal class DaggerPhotoleapApp_HiltComponents_SingletonC private constructor() {
  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()
  }

  /**
   * Module slots stay null until set.
   */
  class Builder {
    var applicationContextModule: ApplicationContextModule? = null

    var analyticsModule: AnalyticsModule? = null

    var brazeModule: BrazeModule? = null

    var billingForAnalyticsModule: BillingForAnalyticsModule? = null

    fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
      return this
    }

    /**
     * Only the context module is required; the other modules have no state and are made here
     * when none was set.
     */
    fun build(): PhotoleapApp_HiltComponents.SingletonC {
      checkNotNull(applicationContextModule) { "${ApplicationContextModule::class.java.canonicalName} must be set" }
      return SingletonCImpl(applicationContextModule!!, billingForAnalyticsModule ?: BillingForAnalyticsModule(),
          analyticsModule ?: AnalyticsModule(), brazeModule ?: BrazeModule())
    }
  }

  class ServiceCBuilder(
    val singletonC: SingletonCImpl
  ) : PhotoleapApp_HiltComponents.ServiceC.Builder {
    var service: Service? = null

    /**
     * A null service fails here, at the setter, not later at build().
     */
    override fun service(service: Service): ServiceComponentBuilder {
      this.service = Objects.requireNonNull(service)
      return this
    }

    override fun build(): ServiceComponent {
      // The service is required before build() will succeed, but it is not passed into
      // ServiceCImpl.
      checkNotNull(service) { "${Service::class.java.canonicalName} must be set" }
      return ServiceCImpl(singletonC)
    }
  }

  class ActivityRetainedCBuilder(
    val singletonC: SingletonCImpl
  ) : PhotoleapApp_HiltComponents.ActivityRetainedC.Builder {
    /**
     * This builder needs no inputs, so build() always succeeds.
     */
    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
      Preconditions.checkNotNull(savedStateHandleHolder)
      return this
    }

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
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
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
      checkNotNull(savedStateHandle) { "${SavedStateHandle::class.java.canonicalName} must be set" }
      checkNotNull(viewModelLifecycle) { "${ViewModelLifecycle::class.java.canonicalName} must be set" }
      return ViewModelCImpl(singletonC, savedStateHandle!!)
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
      val set: Map<Class<*>, Boolean> = getViewModelKeys()
      val builder = ViewModelCBuilder(singletonC, activityRetainedC)
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, builder)
    }

    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
      // Each key is the fully qualified name of a view model class, and it must match exactly. A
      // class that is renamed or moved but not updated here falls outside this list. The first six
      // go in as fixed arguments and the rest as varargs: 6 + 28 = 34 keys. Guava's
      // ImmutableSet.of drops duplicates rather than throwing.
      // Hilt looks view models up by class; LazyClassKeyMap matches a class against these names.
      return LazyClassKeyMap.of(ImmutableSet.of("com.dravelin.featureAvatar.ui.bundle.AvatarBundleViewModel",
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
          "com.dravelin.featureHome.whatsNew.WhatsNewViewModel")).associateWith { true })
    }

    // Injectors of activities that have no members to inject.
    override fun injectForceUpdateActivity() {}

    /**
     * A new wrapper is made on every call, so each MainActivity instance gets its own rather than
     * a shared one.
     */
    override fun injectMainActivity(mainActivity: MainActivity) {
      mainActivity.onClickWrapper = DefaultOnClickWrapper()
    }

    override fun inject() {}

    override fun injectTextPromptActivity() {}

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
      return ViewModelCBuilder(singletonC, activityRetainedC)
    }

    override fun viewComponentBuilder(): ViewComponentBuilder = ViewCBuilder()

    override fun fragmentComponentBuilder(): FragmentComponentBuilder {
      // Passes activityCImpl so fragment components keep a link to the activity component that
      // made them.
      return FragmentCBuilder(singletonC, activityRetainedC, activityCImpl)
    }

    override fun injectIntroActivity(introActivity: IntroActivity) {}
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
    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = Objects.requireNonNull(activity)
      return this
    }

    override fun build(): ActivityComponent {
      // The activity is required, but ActivityCImpl receives only the parent components, not the
      // activity itself.
      checkNotNull(activity) { "${Activity::class.java.canonicalName} must be set" }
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
    override fun inject(avatarBundleFragment: AvatarBundleFragment) {
      avatarBundleFragment.rateUs = singletonC.rateUs.get()
    }

    override fun inject(avatarVideoExportFragment: AvatarVideoExportFragment) {
      avatarVideoExportFragment.rateUs = singletonC.rateUs.get()
    }

    override fun inject(avatarRootFragment: AvatarRootFragment) {
      avatarRootFragment.rateUs = singletonC.rateUs.get()
    }

    override fun injectExportFragment(exportFragment: ExportFragment) {
      exportFragment.rateUs = singletonC.rateUs.get()
    }

    override fun inject(avatarImageFragment: AvatarImageFragment) {
      avatarImageFragment.rateUs = singletonC.rateUs.get()
    }



    override fun injectHomeFragment(homeFragment: HomeFragment) {
      homeFragment.featureFlags = singletonC.featureFlags.get()
    }

    /**
     * This reuses the parent activity's key list and components instead of having its own, so
     * fragments see exactly the same set of view models as their activity.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      val activityComponent = this.activityCImpl
      val set: Map<Class<*>, Boolean> = activityComponent.getViewModelKeys()
      val builder = ViewModelCBuilder(activityComponent.singletonC, activityComponent.activityRetainedC)
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, builder)
    }

    override fun injectSelfieInfoFragment() {}
    override fun injectRemoteFeatureIntroFragment() {}
    override fun injectRemoteFeatureFragment() {}
    override fun injectSuperResFragment() {}
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder = ViewWithFragmentCBuilder()

    // Injectors of fragments that have no members to inject.
    override fun inject() {}

    override fun injectFragment() {}


    override fun injectPrivacySettingsFragment() {}

    override fun injectWhatsNewFragment() {}

    override fun injectPresetsIntroFragment() {}




    override fun injectSubscriptionFragment() {}

  }

  /**
   * The view and view-with-fragment components declare no members here, so nothing is injected
   * into views.
   */
  class ViewCBuilder : PhotoleapApp_HiltComponents.ViewC.Builder {
    override fun view(view: View): ViewComponentBuilder = this

    override fun build(): ViewComponent = ViewCImpl()
  }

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
    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      this.fragment = Objects.requireNonNull(fragment)
      return this
    }

    override fun build(): FragmentComponent {
      // The fragment is checked but not stored in FragmentCImpl. The new component gets the same
      // three parent components this builder holds.
      checkNotNull(fragment) { "${Fragment::class.java.canonicalName} must be set" }
      return FragmentCImpl(singletonC, activityRetainedC, activityCImpl)
    }
  }

  class ViewWithFragmentCBuilder : PhotoleapApp_HiltComponents.ViewWithFragmentC.Builder {
    override fun view(view: View): ViewWithFragmentComponentBuilder = this

    override fun build(): ViewWithFragmentComponent = ViewWithFragmentCImpl()
  }

  class ViewWithFragmentCImpl : PhotoleapApp_HiltComponents.ViewWithFragmentC()

  /**
   * Lives as long as the activity's retained state; activity components are built from it.
   */
  class ActivityRetainedCImpl(
    val singletonC: SingletonCImpl
  ) : PhotoleapApp_HiltComponents.ActivityRetainedC() {
    val activityRetainedLifecycle: Provider<ActivityRetainedLifecycle> = DoubleCheck.provider(
        Provider { ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() })

    override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityCBuilder(singletonC, this)

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = activityRetainedLifecycle.get()
  }

  class ServiceCImpl(
    val singletonC: SingletonCImpl
  ) : PhotoleapApp_HiltComponents.ServiceC() {
    override fun injectPhotoleapFirebaseMessagingService(
        photoleapFirebaseMessagingService: PhotoleapFirebaseMessagingService) {
      photoleapFirebaseMessagingService.pushNotificationsManager = singletonC.createPushNotificationsManager()
    }
  }

  /**
   * Application-scoped component: holds its modules and the providers for the app's shared services.
   */
  class SingletonCImpl : PhotoleapApp_HiltComponents.SingletonC {
    /**
     * Always points at this same instance. Its initializer runs before the constructor body, so it
     * is already set while the module fields are being assigned.
     */
    val singletonCImpl: SingletonCImpl = this

    /**
     * The four module fields are the only state fixed at construction. They are vals without
     * initializers, so each must be assigned exactly once in the constructor and cannot be
     * replaced afterwards.
     */
    val analyticsModule: AnalyticsModule

    val applicationContextModule: ApplicationContextModule

    val billingForAnalyticsModule: BillingForAnalyticsModule

    val brazeModule: BrazeModule

    /**
     * Every Provider field from here on is lateinit. Reading one before it has been assigned
     * throws UninitializedPropertyAccessException, so anything that calls get() on these must run
     * only after they are set. Holding a Provider rather than the object itself means nothing is
     * built until get() is called.
     */
    lateinit var firebaseAnalytics: Provider<FirebaseAnalytics>

    lateinit var userCredentialsObjects: Provider<UserCredentialsObjects>

    lateinit var openProjectIdProvider: Provider<OpenProjectIdProvider>

    lateinit var gmsOfferRepository: Provider<GmsOfferRepository>

    lateinit var installationIdProvider: Provider<DefaultInstallationIdProvider>

    lateinit var validatricksConfiguration: Provider<ValidatricksConfiguration>

    lateinit var gmsParameters: Provider<GmsParameters>

    lateinit var defaultPlayStoreCountryCodeProvider: Provider<DefaultPlayStoreCountryCodeProvider>

    lateinit var storeCountryCodeProvider: Provider<StoreCountryCodeProvider>

    lateinit var defaultSubscriptionInformationProvider:
        Provider<DefaultSubscriptionInformationProvider>

    lateinit var subscriptionInformationProvider: Provider<SubscriptionInformationProvider>

    /**
     * DefaultAnalytics and Analytics are different types with separate provider fields. The same
     * split recurs for uuidProviderImpl/uuidProvider, defaultNetworkManager/networkManager,
     * defaultCountryCodeProvider/countryCodeProvider and the other Default-prefixed pairs.
     * Swapping one field for the other in a pair changes the type handed out, not just the name.
     */
    lateinit var defaultAnalytics: Provider<DefaultAnalytics>

    lateinit var analytics: Provider<Analytics>

    lateinit var injectedDispatchers: Provider<InjectedDispatchers>

    lateinit var coroutineScope: Provider<CoroutineScope>

    lateinit var motionleapAnalytics: Provider<MotionleapAnalytics>

    lateinit var uuidProviderImpl: Provider<UUIDProviderImpl>

    lateinit var uuidProvider: Provider<UUIDProvider>

    lateinit var motionleapEventAnalytics: Provider<MotionleapEventAnalytics>

    lateinit var griffinParameters: Provider<GriffinParameters>

    lateinit var defaultNetworkManager: Provider<DefaultNetworkManager>

    lateinit var networkManager: Provider<NetworkManager>

    lateinit var featureFlags: Provider<FeatureFlags>

    lateinit var offerConfigurationProvider: Provider<OfferConfigurationProvider>

    lateinit var sharedPreferences: Provider<SharedPreferences>

    lateinit var photoleapBilling: Provider<PhotoleapBilling>


    lateinit var firebaseCrashlytics: Provider<FirebaseCrashlytics>

    lateinit var crashlyticsTree: Provider<CrashlyticsTree>

    lateinit var headersInterceptor: Provider<HeadersInterceptor>

    lateinit var authenticationInterceptor: Provider<AuthenticationInterceptor>

    lateinit var okHttpClient: Provider<OkHttpClient>

    lateinit var cache: Provider<Cache>

    lateinit var runningWorkUseCase: Provider<RunningWorkUseCase>

    lateinit var serverAnalytics: Provider<ServerAnalytics>

    lateinit var avatarAnalytics: Provider<AvatarAnalytics>

    lateinit var avatarWorkerAssistedFactory: Provider<AvatarWorker_AssistedFactory>

    lateinit var gson: Provider<Gson>

    lateinit var fetchConfigWorkerAssistedFactory: Provider<FetchConfigWorker_AssistedFactory>

    lateinit var brazeManager: Provider<BrazeManager>

    lateinit var configFetcher: Provider<ConfigFetcher>

    lateinit var deeplinkUseCase: Provider<DeeplinkUseCase>

    lateinit var defaultCountryCodeProvider: Provider<DefaultCountryCodeProvider>

    lateinit var countryCodeProvider: Provider<CountryCodeProvider>

    lateinit var appVersionUpdateManager: Provider<AppVersionUpdateManager>

    lateinit var rateUs: Provider<RateUs>

    lateinit var toolbarLaunchBus: Provider<ToolbarLaunchBus>

    lateinit var defaultBitmapRetriever: Provider<DefaultBitmapRetriever>

    lateinit var cachedMediaMetadataProvider: Provider<CachedMediaMetadataProvider>
    lateinit var bitmapRetriever: Provider<BitmapRetriever>

    lateinit var defaultFileHandler: Provider<DefaultFileHandler>

    lateinit var fileHandler: Provider<FileHandler>

    lateinit var avatarBundleAnalytics: Provider<AvatarBundleAnalytics>

    lateinit var videoExporterUseCase: Provider<VideoExporterUseCase>
    lateinit var avatarExportAnalytics: Provider<AvatarExportAnalytics>


    lateinit var defaultAssetHandler: Provider<DefaultAssetHandler>

    lateinit var assetHandler: Provider<AssetHandler>

    lateinit var defaultPhotoleapExporter: Provider<DefaultPhotoleapExporter>

    lateinit var photoleapExporter: Provider<PhotoleapExporter>


    lateinit var videoTemplateAnalytics: Provider<VideoTemplateAnalytics>

    lateinit var reportContentUseCase: Provider<ReportContentUseCase>

    lateinit var flowIdState: Provider<FlowIdState>

    lateinit var permissionAnalytics: Provider<PermissionAnalytics>

    /**
     * Four fields share the type Provider<RateLimit>: rateLimit2, rateLimit, rateLimitAlt and
     * rateLimitQuaternary. The type checker cannot tell them apart, so reading the wrong one still
     * compiles but hands out a different binding. Match them by field name whenever one is wired
     * or read.
     */
    lateinit var rateLimit2: Provider<RateLimit>

    lateinit var avatarUploadAnalytics: Provider<AvatarUploadAnalytics>

    lateinit var avatarGenderAnalytics: Provider<AvatarGenderAnalytics>

    lateinit var projectState: Provider<ProjectState>

    lateinit var defaultBitmapInterchange: Provider<DefaultBitmapInterchange>

    lateinit var bitmapInterchange: Provider<BitmapInterchange>

    lateinit var atlasStringProvider: Provider<AtlasStringProvider>

    lateinit var avatarIntroAnalytics: Provider<AvatarIntroAnalytics>

    lateinit var exportMediaStore: Provider<ExportMediaStore>
    lateinit var avatarResultsAnalytics: Provider<AvatarResultsAnalytics>

    lateinit var featureIdState: Provider<FeatureIdState>

    lateinit var predictAsyncRepository: Provider<PredictAsyncRepository>

    lateinit var defaultResizer: Provider<DefaultResizer>

    lateinit var resizer: Provider<Resizer>


    lateinit var colorizeAnalytics: Provider<ColorizeAnalytics>

    /**
     * Same type as rateLimit2, rateLimitAlt and rateLimitQuaternary. Only the field name keeps
     * these four bindings apart.
     */
    lateinit var rateLimit: Provider<RateLimit>

    lateinit var textureMemoryPagingUseCase: Provider<TextureMemoryPagingUseCase>

    lateinit var defaultTextureManager: Provider<DefaultTextureManager>

    lateinit var textureManager: Provider<TextureManager>

    lateinit var editorAnalytics: Provider<EditorAnalytics>

    lateinit var preProcessorResultStore: Provider<PreProcessorResultStore>

    lateinit var maskProvider: Provider<MaskProvider>

    lateinit var segmentationUseCase: Provider<SegmentationUseCase>

    lateinit var rendererState: Provider<RendererState>

    lateinit var bufferProvider: Provider<BufferProvider>

    lateinit var tonalCurvesProvider: Provider<TonalCurvesProvider>

    lateinit var textureCache: Provider<TextureCache>

    lateinit var uncropState: Provider<UncropState>

    lateinit var uncropResultsState: Provider<UncropResultsState>

    lateinit var cropState: Provider<CropState>

    lateinit var cropInterceptor: Provider<CropInterceptor>

    lateinit var activeFeature: Provider<ActiveFeature>

    lateinit var cropMarginInterceptor: Provider<CropMarginInterceptor>

    lateinit var segmentationHighlightState: Provider<SegmentationHighlightState>

    lateinit var beforeAfterInterceptor: Provider<BeforeAfterInterceptor>

    lateinit var zoomState: Provider<ZoomState>

    lateinit var layerFocusState: Provider<LayerFocusState>

    lateinit var marginsState: Provider<MarginsState>

    lateinit var interceptedProjectState: Provider<InterceptedProjectState>

    lateinit var filterProcessor: Provider<FilterProcessor>

    lateinit var predictSyncRepository: Provider<PredictSyncRepository>

    lateinit var preProcessorPipe: Provider<PreProcessorPipe>

    lateinit var preProcessorUseCase: Provider<PreProcessorUseCase>

    lateinit var projectStateFacade: Provider<ProjectStateFacade>

    lateinit var touchEventsMapper: Provider<TouchEventsMapper>

    lateinit var overlayFacesUseCase: Provider<OverlayFacesUseCase>

    lateinit var loadingUseCase: Provider<LoadingUseCase>

    lateinit var snapLines: Provider<SnapLines>

    lateinit var vibratorManager: Provider<VibratorManager>

    lateinit var brushState: Provider<BrushState>

    lateinit var hintsBus: Provider<HintsBus>

    lateinit var aiTransformHintsUseCase: Provider<AiTransformHintsUseCase>

    lateinit var skyReplacementState: Provider<SkyReplacementState>

    lateinit var commonFetchUseCase: Provider<CommonFetchUseCase>
    lateinit var doubleExposureState: Provider<DoubleExposureState>

    lateinit var cutoutState: Provider<CutoutState>

    lateinit var featureNavigationState: Provider<FeatureNavigationState>

    lateinit var instantEditAnalyticState: Provider<InstantEditAnalyticState>

    lateinit var backgroundReplacementItemFactory: Provider<BackgroundReplacementItemFactory>


    lateinit var faceSwitchAnalytics: Provider<FaceSwitchAnalytics>
    lateinit var presetsAiAnalytics: Provider<PresetsAiAnalytics>

    lateinit var aiTransformAnalytics: Provider<AiTransformAnalytics>

    lateinit var aiTransformUseCaseState: Provider<AiTransformUseCaseState>

    lateinit var predictHybridRepository: Provider<PredictHybridRepository>

    lateinit var aiVanishAnalytics: Provider<AiVanishAnalytics>

    lateinit var aiVanishErrorUseCase: Provider<AiVanishErrorUseCase>

    lateinit var aiVanishState: Provider<AiVanishState>

    lateinit var uncropAnalytics: Provider<UncropAnalytics>

    lateinit var faceDetectionRepository: Provider<FaceDetectionRepository>


    /**
     * Another Provider<RateLimit>. See rateLimit2 for why the field name is the only thing that
     * separates these.
     */
    lateinit var rateLimitAlt: Provider<RateLimit>

    lateinit var exportState: Provider<ExportState>

    /**
     * ExportAnalyticsV2 and ExportAnalytics are distinct types with their own providers, so one
     * cannot be read where the other is expected. The same holds for
     * importAnalyticsV2/importAnalytics and loginAnalyticsV2/loginAnalytics.
     */
    lateinit var exportAnalyticsV2: Provider<ExportAnalyticsV2>

    lateinit var exportAnalytics: Provider<ExportAnalytics>

    lateinit var zazzleBaseUrlProvider: Provider<ZazzleBaseUrlProvider>

    lateinit var zazzleApi: Provider<ZazzleApi>

    lateinit var zazzleRepository: Provider<ZazzleRepository>

    lateinit var subscriptionAnalytics: Provider<SubscriptionAnalytics>

    lateinit var storeAnalytics: Provider<StoreAnalytics>

    lateinit var homeAnalytics: Provider<HomeAnalytics>

    lateinit var deeplinkAnalytics: Provider<DeeplinkAnalytics>

    lateinit var randomiseTrendingRailUseCase: Provider<RandomiseTrendingRailUseCase>

    lateinit var localImageSource: Provider<LocalImageSource>

    lateinit var imageSource: Provider<ImageSource>

    lateinit var remoteFeatureManager: Provider<RemoteFeatureManager>
    lateinit var remoteFeatureState: Provider<RemoteFeatureState>
    lateinit var trendsModeState: Provider<TrendsModeState>

    lateinit var importAnalyticsV2: Provider<ImportAnalyticsV2>

    lateinit var selectedToolbarItemUseCase: Provider<SelectedToolbarItemUseCase>
    lateinit var importAnalytics: Provider<ImportAnalytics>

    lateinit var introAnalytics: Provider<IntroAnalytics>

    lateinit var loginFlowIdState: Provider<LoginFlowIdState>

    lateinit var loginAnalytics: Provider<LoginAnalytics>

    lateinit var superResAnalytics: Provider<SuperResAnalytics>
    /**
     * LoginAnalyticsV2 comes from the photoleap analytics package, while LoginAnalytics comes from
     * featureLogin. Both are held side by side here.
     */
    lateinit var loginAnalyticsV2: Provider<LoginAnalyticsV2>



    lateinit var remoteFeatureAnalytics: Provider<RemoteFeatureAnalytics>



    lateinit var textToImageAnalytics: Provider<TextToImageAnalytics>

    lateinit var textToImageState: Provider<TextToImageState>

    /**
     * This type is written fully qualified because the simple name TextToImageAnalytics is already
     * taken by the import used for textToImageAnalytics. The two fields hold different types from
     * different packages and are not interchangeable.
     */
    lateinit var text2ImageAnalytics: Provider<com.dravelin.text2image.analytics.TextToImageAnalytics>

    /**
     * The fourth Provider<RateLimit>. See rateLimit2.
     */
    lateinit var rateLimitQuaternary: Provider<RateLimit>

    /**
     * The parameter order is context, billing-for-analytics, analytics, braze, which differs from
     * the field declaration order (analytics, context, billing-for-analytics, braze). Arguments
     * are passed positionally, so a caller has to follow this list, not the field list. All four
     * parameters are non-null Kotlin types, so none of the modules can be absent.
     */
    constructor(
      applicationContextModuleParam: ApplicationContextModule,
      billingForAnalyticsModuleParam: BillingForAnalyticsModule,
      analyticsModuleParam: AnalyticsModule,
      brazeModuleParam: BrazeModule) : super() {
      // The order of these four assignments does not matter. Each one only stores a parameter, and
      // nothing is read between them.
      applicationContextModule = applicationContextModuleParam
      billingForAnalyticsModule = billingForAnalyticsModuleParam
      analyticsModule = analyticsModuleParam
      brazeModule = brazeModuleParam
    }


        /**
         * Each SwitchingProvider gets this container and an integer id. The id picks which binding
         * it builds, and when get() runs it reads its dependencies from these fields. The id is
         * not a position in the sequence. For example, analytics uses id 0 but is assigned after
         * the providers with ids 1 to 12, so reordering the lines by id does not keep assignment
         * order.
         */
        init {
            // DoubleCheck.provider caches the first value returned by get() and hands the same
            // instance to every later caller, locking so that concurrent first calls still create
            // only one. This is how a binding behaves as a singleton for the lifetime of this
            // container. Passing a provider that is already a DoubleCheck returns it unchanged
            // rather than wrapping it twice.
            this.firebaseAnalytics = DoubleCheck.provider(SwitchingProvider(this, 2))
            this.userCredentialsObjects = DoubleCheck.provider(SwitchingProvider(this, 3))
            this.openProjectIdProvider = DoubleCheck.provider(SwitchingProvider(this, 4))
            this.gmsOfferRepository = DoubleCheck.provider(SwitchingProvider(this, 8))
            this.installationIdProvider = DoubleCheck.provider(SwitchingProvider(this, 10))
            this.validatricksConfiguration = DoubleCheck.provider(SwitchingProvider(this, 9))
            this.gmsParameters = DoubleCheck.provider(SwitchingProvider(this, 7))
            this.defaultPlayStoreCountryCodeProvider = DoubleCheck.provider(SwitchingProvider(this, 6))
            this.storeCountryCodeProvider = DoubleCheck.provider(SwitchingProvider(this, 5))
            this.defaultSubscriptionInformationProvider = DoubleCheck.provider(SwitchingProvider(this, 12))
            this.subscriptionInformationProvider = DoubleCheck.provider(SwitchingProvider(this, 11))
            this.defaultAnalytics = DoubleCheck.provider(SwitchingProvider(this, 1))
            // Assigned after defaultAnalytics and the providers it depends on, although its own id
            // is the lowest.
            this.analytics = DoubleCheck.provider(SwitchingProvider(this, 0))
            this.injectedDispatchers = DoubleCheck.provider(SwitchingProvider(this, 15))
            this.coroutineScope = DoubleCheck.provider(SwitchingProvider(this, 14))
            this.motionleapAnalytics = DoubleCheck.provider(SwitchingProvider(this, 17))
            // The concrete provider is stored without a cache so that it can be reused below as
            // the source for the interface binding. Callers that need the shared instance must go
            // through uuidProvider.
            this.uuidProviderImpl = SwitchingProvider(this, 18)
            // The cast is needed because Provider is invariant in its type parameter, so a
            // Provider<UUIDProviderImpl> is not a Provider<UUIDProvider>. Generic types are erased
            // at runtime, so the cast does not check anything then. Wrapping in DoubleCheck here
            // makes UUIDProvider the single cached instance. The same pairing is used for
            // networkManager, countryCodeProvider, bitmapRetriever, fileHandler, assetHandler,
            // photoleapExporter, bitmapInterchange and resizer.
            this.uuidProvider = DoubleCheck.provider(uuidProviderImpl as Provider<UUIDProvider>)
            this.motionleapEventAnalytics = DoubleCheck.provider(SwitchingProvider(this, 16))
            this.griffinParameters = DoubleCheck.provider(SwitchingProvider(this, 20))
            // Unscoped concrete provider. Caching comes only from networkManager on the next line.
            this.defaultNetworkManager = SwitchingProvider(this, 21)
            this.networkManager = DoubleCheck.provider(defaultNetworkManager as Provider<NetworkManager>)
            this.featureFlags = DoubleCheck.provider(SwitchingProvider(this, 23))
            this.offerConfigurationProvider = DoubleCheck.provider(SwitchingProvider(this, 22))
            this.sharedPreferences = DoubleCheck.provider(SwitchingProvider(this, 24))
            this.photoleapBilling = DoubleCheck.provider(SwitchingProvider(this, 19))
            this.firebaseCrashlytics = DoubleCheck.provider(SwitchingProvider(this, 25))
            this.crashlyticsTree = DoubleCheck.provider(SwitchingProvider(this, 26))
            this.headersInterceptor = DoubleCheck.provider(SwitchingProvider(this, 29))
            this.authenticationInterceptor = DoubleCheck.provider(SwitchingProvider(this, 30))
            this.okHttpClient = DoubleCheck.provider(SwitchingProvider(this, 28))
            this.cache = DoubleCheck.provider(SwitchingProvider(this, 31))
            this.runningWorkUseCase = DoubleCheck.provider(SwitchingProvider(this, 32))
            this.serverAnalytics = DoubleCheck.provider(SwitchingProvider(this, 33))
            this.avatarAnalytics = DoubleCheck.provider(SwitchingProvider(this, 34))
            // SingleCheck caches the first value but does not lock. Two threads calling get() for
            // the first time at once may each build an instance, and only one of them is kept.
            // That is acceptable only for bindings where an extra throwaway instance does no harm.
            // The type test below keeps a provider that already caches from being wrapped a second
            // time, which would add a redundant cache layer.
            val avatarWorkerAssistedFactoryProvider: Provider<AvatarWorker_AssistedFactory> =
                SwitchingProvider(this, 27)

            // Wrap in a SingleCheck unless the provider is already scoped
            this.avatarWorkerAssistedFactory = if (avatarWorkerAssistedFactoryProvider !is SingleCheck<*> && avatarWorkerAssistedFactoryProvider !is DoubleCheck<*>) SingleCheck.provider(
                avatarWorkerAssistedFactoryProvider
            ) else avatarWorkerAssistedFactoryProvider
            this.gson = DoubleCheck.provider(SwitchingProvider(this, 36))
            // Same SingleCheck treatment as the avatar worker factory above: cached without
            // locking and wrapped only if it is not already a SingleCheck or DoubleCheck.
            val fetchConfigWorkerAssistedFactoryProvider: Provider<FetchConfigWorker_AssistedFactory> =
                SwitchingProvider(this, 35)
            this.fetchConfigWorkerAssistedFactory =
                if (fetchConfigWorkerAssistedFactoryProvider !is SingleCheck<*> && fetchConfigWorkerAssistedFactoryProvider !is DoubleCheck<*>) SingleCheck.provider(
                    fetchConfigWorkerAssistedFactoryProvider
                ) else fetchConfigWorkerAssistedFactoryProvider
            this.brazeManager = DoubleCheck.provider(SwitchingProvider(this, 37))
            this.configFetcher = DoubleCheck.provider(SwitchingProvider(this, 38))
            this.deeplinkUseCase = DoubleCheck.provider(SwitchingProvider(this, 39))
            // Unscoped concrete provider. Callers share one instance only through
            // countryCodeProvider.
            this.defaultCountryCodeProvider = SwitchingProvider(this, 40)
            this.countryCodeProvider = DoubleCheck.provider(defaultCountryCodeProvider as Provider<CountryCodeProvider>)
            this.appVersionUpdateManager = DoubleCheck.provider(SwitchingProvider(this, 41))
            this.rateUs = DoubleCheck.provider(SwitchingProvider(this, 42))
            this.toolbarLaunchBus = DoubleCheck.provider(SwitchingProvider(this, 43))
            // Unscoped concrete provider. The cached instance is reached through bitmapRetriever.
            this.defaultBitmapRetriever = SwitchingProvider(this, 44)
            this.bitmapRetriever = DoubleCheck.provider(defaultBitmapRetriever as Provider<BitmapRetriever>)
            // Unscoped concrete provider. The cached instance is reached through fileHandler.
            this.defaultFileHandler = SwitchingProvider(this, 45)
            this.fileHandler = DoubleCheck.provider(defaultFileHandler as Provider<FileHandler>)
            this.avatarBundleAnalytics = DoubleCheck.provider(SwitchingProvider(this, 46))
            this.avatarExportAnalytics = DoubleCheck.provider(SwitchingProvider(this, 47))
            this.cachedMediaMetadataProvider = DoubleCheck.provider(SwitchingProvider(this, 49))
            // Unscoped concrete provider. The cached instance is reached through assetHandler.
            this.defaultAssetHandler = SwitchingProvider(this, 50)
            this.assetHandler = DoubleCheck.provider(defaultAssetHandler as Provider<AssetHandler>)
            // Unscoped concrete provider. The cached instance is reached through
            // photoleapExporter.
            this.defaultPhotoleapExporter = SwitchingProvider(this, 51)
            this.photoleapExporter = DoubleCheck.provider(defaultPhotoleapExporter as Provider<PhotoleapExporter>)
            this.videoExporterUseCase = DoubleCheck.provider(SwitchingProvider(this, 48))
            this.videoTemplateAnalytics = DoubleCheck.provider(SwitchingProvider(this, 52))
            this.reportContentUseCase = DoubleCheck.provider(SwitchingProvider(this, 53))
            this.flowIdState = DoubleCheck.provider(SwitchingProvider(this, 55))
            this.permissionAnalytics = DoubleCheck.provider(SwitchingProvider(this, 54))
            this.rateLimit2 = DoubleCheck.provider(SwitchingProvider(this, 56))
            this.avatarUploadAnalytics = DoubleCheck.provider(SwitchingProvider(this, 57))
            this.avatarGenderAnalytics = DoubleCheck.provider(SwitchingProvider(this, 58))
            this.projectState = DoubleCheck.provider(SwitchingProvider(this, 59))
            // Unscoped concrete provider. The cached instance is reached through
            // bitmapInterchange.
            this.defaultBitmapInterchange = SwitchingProvider(this, 60)
            this.bitmapInterchange = DoubleCheck.provider(defaultBitmapInterchange as Provider<BitmapInterchange>)
            this.atlasStringProvider = DoubleCheck.provider(SwitchingProvider(this, 61))
            this.avatarIntroAnalytics = DoubleCheck.provider(SwitchingProvider(this, 62))
            this.avatarResultsAnalytics = DoubleCheck.provider(SwitchingProvider(this, 63))
            this.featureIdState = DoubleCheck.provider(SwitchingProvider(this, 65))
            this.predictAsyncRepository = DoubleCheck.provider(SwitchingProvider(this, 64))
            // Unscoped concrete provider. The cached instance is reached through resizer.
            this.defaultResizer = SwitchingProvider(this, 66)
            this.resizer = DoubleCheck.provider(defaultResizer as Provider<Resizer>)
            this.exportMediaStore = DoubleCheck.provider(SwitchingProvider(this, 67))
            this.colorizeAnalytics = DoubleCheck.provider(SwitchingProvider(this, 68))
            this.rateLimitAlt = DoubleCheck.provider(SwitchingProvider(this, 123))
            this.textureMemoryPagingUseCase = DoubleCheck.provider(SwitchingProvider(this, 72))
            this.defaultTextureManager = DoubleCheck.provider(SwitchingProvider(this, 71))
            this.textureManager = SwitchingProvider(this, 70)
            this.editorAnalytics = DoubleCheck.provider(SwitchingProvider(this, 73))
            this.preProcessorResultStore = DoubleCheck.provider(SwitchingProvider(this, 75))
            this.maskProvider = DoubleCheck.provider(SwitchingProvider(this, 76))
            this.segmentationUseCase = DoubleCheck.provider(SwitchingProvider(this, 74))
            this.rendererState = DoubleCheck.provider(SwitchingProvider(this, 77))
            this.bufferProvider = DoubleCheck.provider(SwitchingProvider(this, 78))
            this.tonalCurvesProvider = DoubleCheck.provider(SwitchingProvider(this, 79))
            this.textureCache = DoubleCheck.provider(SwitchingProvider(this, 80))
            this.uncropState = DoubleCheck.provider(SwitchingProvider(this, 82))
            this.uncropResultsState = DoubleCheck.provider(SwitchingProvider(this, 83))
            this.cropState = DoubleCheck.provider(SwitchingProvider(this, 85))
            this.cropInterceptor = DoubleCheck.provider(SwitchingProvider(this, 84))
            this.activeFeature = DoubleCheck.provider(SwitchingProvider(this, 87))
            this.cropMarginInterceptor = DoubleCheck.provider(SwitchingProvider(this, 86))
            this.segmentationHighlightState = DoubleCheck.provider(SwitchingProvider(this, 88))
            this.beforeAfterInterceptor = DoubleCheck.provider(SwitchingProvider(this, 89))
            this.zoomState = DoubleCheck.provider(SwitchingProvider(this, 90))
            this.layerFocusState = DoubleCheck.provider(SwitchingProvider(this, 91))
            this.loginFlowIdState = DoubleCheck.provider(SwitchingProvider(this, 141))
            // Assigned after the providers for ids 82 to 92 even though its own id is 81, which
            // follows the same rule as analytics above.
            this.interceptedProjectState = DoubleCheck.provider(SwitchingProvider(this, 81))
            this.filterProcessor = SwitchingProvider(this, 95)
            this.preProcessorPipe = DoubleCheck.provider(SwitchingProvider(this, 94))
            this.remoteFeatureManager = SwitchingProvider(this, 143)
            this.predictSyncRepository = DoubleCheck.provider(SwitchingProvider(this, 96))
            this.remoteFeatureState = DoubleCheck.provider(SwitchingProvider(this, 144))
            this.remoteFeatureAnalytics = DoubleCheck.provider(SwitchingProvider(this, 145))
            this.loginAnalytics = DoubleCheck.provider(SwitchingProvider(this, 140))
            this.loginAnalyticsV2 = DoubleCheck.provider(SwitchingProvider(this, 142))
            this.marginsState = DoubleCheck.provider(SwitchingProvider(this, 92))
            this.selectedToolbarItemUseCase = DoubleCheck.provider(SwitchingProvider(this, 146))
            this.preProcessorUseCase = DoubleCheck.provider(SwitchingProvider(this, 93))
            this.superResAnalytics = DoubleCheck.provider(SwitchingProvider(this, 147))
            this.projectStateFacade = DoubleCheck.provider(SwitchingProvider(this, 98))
            this.textToImageAnalytics = DoubleCheck.provider(SwitchingProvider(this, 148))
            this.touchEventsMapper = DoubleCheck.provider(SwitchingProvider(this, 97))
            this.textToImageState = DoubleCheck.provider(SwitchingProvider(this, 149))
            this.text2ImageAnalytics = DoubleCheck.provider(SwitchingProvider(this, 150))
            this.overlayFacesUseCase = DoubleCheck.provider(SwitchingProvider(this, 99))
            this.loadingUseCase = DoubleCheck.provider(SwitchingProvider(this, 100))
            this.rateLimitQuaternary = DoubleCheck.provider(SwitchingProvider(this, 151))
            this.snapLines = DoubleCheck.provider(SwitchingProvider(this, 101))
            this.vibratorManager = DoubleCheck.provider(SwitchingProvider(this, 102))
            this.brushState = DoubleCheck.provider(SwitchingProvider(this, 103))
            this.predictHybridRepository = DoubleCheck.provider(SwitchingProvider(this, 116))
            this.aiVanishAnalytics = DoubleCheck.provider(SwitchingProvider(this, 118))
            this.aiVanishErrorUseCase = DoubleCheck.provider(SwitchingProvider(this, 117))
            this.hintsBus = DoubleCheck.provider(SwitchingProvider(this, 105))
            this.aiTransformHintsUseCase = DoubleCheck.provider(SwitchingProvider(this, 104))
            this.skyReplacementState = DoubleCheck.provider(SwitchingProvider(this, 106))
            this.doubleExposureState = DoubleCheck.provider(SwitchingProvider(this, 107))
            this.cutoutState = DoubleCheck.provider(SwitchingProvider(this, 108))
            this.featureNavigationState = DoubleCheck.provider(SwitchingProvider(this, 109))
            this.instantEditAnalyticState = DoubleCheck.provider(SwitchingProvider(this, 110))
            this.backgroundReplacementItemFactory = DoubleCheck.provider(SwitchingProvider(this, 111))
            this.commonFetchUseCase = DoubleCheck.provider(SwitchingProvider(this, 112))
            this.exportState = DoubleCheck.provider(SwitchingProvider(this, 124))
            this.localImageSource = DoubleCheck.provider(SwitchingProvider(this, 135))
            this.imageSource = DoubleCheck.provider(localImageSource as Provider<ImageSource>)
            this.trendsModeState = DoubleCheck.provider(SwitchingProvider(this, 136))
            this.randomiseTrendingRailUseCase = DoubleCheck.provider(SwitchingProvider(this, 134))
            this.importAnalyticsV2 = DoubleCheck.provider(SwitchingProvider(this, 137))
            this.importAnalytics = DoubleCheck.provider(SwitchingProvider(this, 138))
            this.storeAnalytics = DoubleCheck.provider(SwitchingProvider(this, 131))
            this.homeAnalytics = DoubleCheck.provider(SwitchingProvider(this, 132))
            this.deeplinkAnalytics = DoubleCheck.provider(SwitchingProvider(this, 133))
            this.introAnalytics = DoubleCheck.provider(SwitchingProvider(this, 139))
            this.faceSwitchAnalytics = DoubleCheck.provider(SwitchingProvider(this, 122))
            this.subscriptionAnalytics = DoubleCheck.provider(SwitchingProvider(this, 130))
            this.exportAnalyticsV2 = DoubleCheck.provider(SwitchingProvider(this, 125))
            this.exportAnalytics = DoubleCheck.provider(SwitchingProvider(this, 126))
            this.aiTransformAnalytics = DoubleCheck.provider(SwitchingProvider(this, 114))
            this.aiVanishState = DoubleCheck.provider(SwitchingProvider(this, 119))
            this.aiTransformUseCaseState = DoubleCheck.provider(SwitchingProvider(this, 115))
            this.presetsAiAnalytics = DoubleCheck.provider(SwitchingProvider(this, 113))

            this.rateLimit = DoubleCheck.provider(SwitchingProvider(this, 69))
            this.uncropAnalytics = DoubleCheck.provider(SwitchingProvider(this, 120))
            this.faceDetectionRepository = DoubleCheck.provider(SwitchingProvider(this, 121))
            this.zazzleRepository = DoubleCheck.provider(SwitchingProvider(this, 127))
            this.zazzleApi = DoubleCheck.provider(SwitchingProvider(this, 128))
            this.zazzleBaseUrlProvider = DoubleCheck.provider(SwitchingProvider(this, 129))
        }


    /**
     * The get accessors return the Provider without calling get(), so no object is built here. The
     * provide accessors build or fetch a value on each call and call get() on any Provider they
     * use right then, so those fields must already be assigned.
     */
    companion object {
      fun getInjectedDispatchers(impl: SingletonCImpl): Provider<InjectedDispatchers> =
          impl.injectedDispatchers

      fun getCommonFetchUseCase(impl: SingletonCImpl): Provider<CommonFetchUseCase> =
          impl.commonFetchUseCase
      fun getInstantEditAnalyticState(impl: SingletonCImpl): Provider<InstantEditAnalyticState> =
          impl.instantEditAnalyticState

      fun getTonalCurvesProvider(impl: SingletonCImpl): Provider<TonalCurvesProvider> =
          impl.tonalCurvesProvider

      fun getPredictSyncRepository(impl: SingletonCImpl): Provider<PredictSyncRepository> =
          impl.predictSyncRepository

      fun getBitmapRetriever(impl: SingletonCImpl): Provider<BitmapRetriever> = impl.bitmapRetriever


      fun getFaceSwitchAnalytics(impl: SingletonCImpl): Provider<FaceSwitchAnalytics> =
          impl.faceSwitchAnalytics
      // The application Context is fetched on every call and handed to the brush module factory;
      // nothing here keeps the painter between calls.
      fun provideBrushPainter(impl: SingletonCImpl): BrushPainter =
              BrushModule_ProvidesBrushPainterFactory.providesBrushPainter(ApplicationContextModule_ProvideContextFactory.provideContext(impl.applicationContextModule))

      fun getPresetsAiAnalytics(impl: SingletonCImpl): Provider<PresetsAiAnalytics> =
          impl.presetsAiAnalytics

      fun getCoroutineScope(impl: SingletonCImpl): Provider<CoroutineScope> = impl.coroutineScope

      fun getRateLimit(impl: SingletonCImpl): Provider<RateLimit> = impl.rateLimit

      fun getPhotoleapBilling(impl: SingletonCImpl): Provider<PhotoleapBilling> =
          impl.photoleapBilling

      fun getBitmapInterchange(impl: SingletonCImpl): Provider<BitmapInterchange> =
          impl.bitmapInterchange


      fun getAiTransformUseCaseState(impl: SingletonCImpl): Provider<AiTransformUseCaseState> =
          impl.aiTransformUseCaseState

      fun getRateLimitAlt(impl: SingletonCImpl): Provider<RateLimit> = impl.rateLimitAlt

      fun getAiTransformAnalytics(impl: SingletonCImpl): Provider<AiTransformAnalytics> =
          impl.aiTransformAnalytics

      fun getExportAnalyticsV2(impl: SingletonCImpl): Provider<ExportAnalyticsV2> =
          impl.exportAnalyticsV2

      fun getExportAnalytics(impl: SingletonCImpl): Provider<ExportAnalytics> = impl.exportAnalytics

      fun getSubscriptionAnalytics(impl: SingletonCImpl): Provider<SubscriptionAnalytics> =
          impl.subscriptionAnalytics

      fun getDeeplinkAnalytics(impl: SingletonCImpl): Provider<DeeplinkAnalytics> =
          impl.deeplinkAnalytics

      fun getApplicationContextModule(impl: SingletonCImpl): ApplicationContextModule =
          impl.applicationContextModule

      fun getAppVersionUpdateManager(impl: SingletonCImpl): Provider<AppVersionUpdateManager> =
          impl.appVersionUpdateManager

      fun getTrendsModeState(impl: SingletonCImpl): Provider<TrendsModeState> =
          impl.trendsModeState

      fun getImportAnalyticsV2(impl: SingletonCImpl): Provider<ImportAnalyticsV2> =
          impl.importAnalyticsV2

      fun getRemoteFeatureManager(impl: SingletonCImpl): Provider<RemoteFeatureManager> =
          impl.remoteFeatureManager
      fun getImportAnalytics(impl: SingletonCImpl): Provider<ImportAnalytics> =
          impl.importAnalytics

      fun getSelectedToolbarItemUseCase(impl: SingletonCImpl): Provider<SelectedToolbarItemUseCase>
          = impl.selectedToolbarItemUseCase
      // Each call constructs a new TAndCPrefs around the application Context, so callers that each
      // call this do not share one instance.
      fun provideTAndCPrefs(impl: SingletonCImpl): TAndCPrefs =
              TAndCPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(impl.applicationContextModule))

      fun getIntroAnalytics(impl: SingletonCImpl): Provider<IntroAnalytics> =
          impl.introAnalytics

      fun getDeeplinkUseCase(impl: SingletonCImpl): Provider<DeeplinkUseCase> =
          impl.deeplinkUseCase

      fun getSuperResAnalytics(impl: SingletonCImpl): Provider<SuperResAnalytics> =
          impl.superResAnalytics
      fun getTextureMemoryPagingUseCase(impl: SingletonCImpl):
          Provider<TextureMemoryPagingUseCase> = impl.textureMemoryPagingUseCase

      fun getLoginAnalytics(impl: SingletonCImpl): Provider<LoginAnalytics> = impl.loginAnalytics



      fun getUuidProvider(impl: SingletonCImpl): Provider<UUIDProvider> = impl.uuidProvider


      // okHttpClient and cache are read at call time. The base URL provider is a new one per call,
      // built by provideBaseUrlProvider.
      fun provideAvatarApi(impl: SingletonCImpl): AvatarApi =
              AiNetworkModule_ProvideAvatarApiFactory.provideAvatarApi(impl.okHttpClient.get(), impl.cache.get(), impl.provideBaseUrlProvider())

      // Each call wraps the NetworkManager that networkManager.get() returns at that moment in a
      // new NetworkResponseService.
      fun provideNetworkResponseService(impl: SingletonCImpl): NetworkResponseService =
              NetworkResponseService(impl.networkManager.get())

      // gmsParameters is read when this runs, not when the component is created, so the billing
      // manager gets the parameters as they are at this call.
      fun provideBillingManager(impl: SingletonCImpl): BillingManager =
              BillingModule_ProvideSingleSourceBillingManagerFactory.provideSingleSourceBillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(impl.applicationContextModule), impl.gmsParameters.get())

      fun getConfigFetcher(impl: SingletonCImpl): Provider<ConfigFetcher> = impl.configFetcher

      fun getAiVanishState(impl: SingletonCImpl): Provider<AiVanishState> = impl.aiVanishState

      // Same client, cache and base URL source as provideAvatarApi; only the factory method
      // differs, so a change to those inputs affects both APIs.
      fun provideBundlesAvatarApi(impl: SingletonCImpl): BundlesAvatarApi =
              AiNetworkModule_ProvideYouniverseApiFactory.provideYouniverseApi(impl.okHttpClient.get(), impl.cache.get(), impl.provideBaseUrlProvider())

      fun getAiVanishErrorUseCase(impl: SingletonCImpl): Provider<AiVanishErrorUseCase> =
          impl.aiVanishErrorUseCase

      fun getResizer(impl: SingletonCImpl): Provider<Resizer> = impl.resizer

      fun getAiVanishAnalytics(impl: SingletonCImpl): Provider<AiVanishAnalytics> =
          impl.aiVanishAnalytics

      // The resizer here comes from createResizerUseCase(), not from the resizer provider field.
      fun provideShareableMediaFactory(impl: SingletonCImpl): ShareableMediaFactory =
              ShareableMediaFactory(impl.createResizerUseCase())

      fun getUncropState(impl: SingletonCImpl): Provider<UncropState> = impl.uncropState

      fun getTextureManager(impl: SingletonCImpl): Provider<TextureManager> = impl.textureManager

      fun getUncropAnalytics(impl: SingletonCImpl): Provider<UncropAnalytics> =
          impl.uncropAnalytics

      fun getProjectState(impl: SingletonCImpl): Provider<ProjectState> = impl.projectState

      fun getUncropResultsState(impl: SingletonCImpl): Provider<UncropResultsState> =
          impl.uncropResultsState

      fun getEditorAnalytics(impl: SingletonCImpl): Provider<EditorAnalytics> =
          impl.editorAnalytics

      fun getHomeAnalytics(impl: SingletonCImpl): Provider<HomeAnalytics> = impl.homeAnalytics

      fun provideDrawer(impl: SingletonCImpl): Drawer = impl.createDrawer()

      // This and provideAuthInfo both go through createUserCredentialsManager(), so whether they
      // share one manager is decided by that method alone.
      fun provideUserCredentialsManagerCoroutines(impl: SingletonCImpl):
          UserCredentialsManagerCoroutines = impl.createUserCredentialsManager()

      fun provideFboFactory(impl: SingletonCImpl): FboFactory = impl.createFboFactory()

      fun getLoginAnalyticsV2(impl: SingletonCImpl): Provider<LoginAnalyticsV2> =
          impl.loginAnalyticsV2

      // A new DefaultTextureFactory is made on every call. The render engine comes from the same
      // createRenderEngine() that providePLRenderEngine uses, so a change there reaches both.
      fun provideDefaultTextureFromAssetProvider(impl: SingletonCImpl):
          DefaultTextureFromAssetProvider =
              DefaultTextureFromAssetProvider(ApplicationContextModule_ProvideContextFactory.provideContext(impl.applicationContextModule), DefaultTextureFactory(), impl.createRenderEngine(), impl.createOpenCv())

      fun getRemoteFeatureState(impl: SingletonCImpl) = impl.remoteFeatureState
      fun getStoreAnalytics(impl: SingletonCImpl): Provider<StoreAnalytics> = impl.storeAnalytics

      // Shares createRenderEngine() with provideDefaultTextureFromAssetProvider.
      fun providePLRenderEngine(impl: SingletonCImpl): PLRenderEngine = impl.createRenderEngine()

      fun getToolbarLaunchBus(impl: SingletonCImpl): Provider<ToolbarLaunchBus> =
          impl.toolbarLaunchBus

      // impl is not used. Each call returns a new DefaultGpuCommand, so no two calls hand back the
      // same object.
      fun provideGpuCommand(impl: SingletonCImpl): GpuCommand {
        val instance = DefaultGpuCommand()
        return instance
      }

      // Return types from here on are inferred from the fields they read, so changing a field's
      // type also changes the signature of its accessor.
      fun getRemoteFeatureAnalytics(impl: SingletonCImpl) = impl.remoteFeatureAnalytics

      fun getActiveFeature(impl: SingletonCImpl) = impl.activeFeature


      fun getOverlayFacesUseCase(impl: SingletonCImpl) = impl.overlayFacesUseCase

      fun getTextToImageAnalytics(impl: SingletonCImpl) = impl.textToImageAnalytics

      fun getZoomState(impl: SingletonCImpl) = impl.zoomState

      fun getTextToImageState(impl: SingletonCImpl) = impl.textToImageState

      // cropState and projectState are read at call time, and a new CropHelper is built per call,
      // so it holds whatever those providers return at that moment.
      fun provideCropHelper(impl: SingletonCImpl): CropHelper =
              CropHelper(impl.cropState.get(), impl.projectState.get())

      // Returns text2ImageAnalytics, a different field from the textToImageAnalytics read by
      // getTextToImageAnalytics. The return type is written with its full package name.
      fun getDravelinTextToImageAnalytics(impl: SingletonCImpl):
          Provider<com.dravelin.text2image.analytics.TextToImageAnalytics> =
              impl.text2ImageAnalytics

      fun getBrushState(impl: SingletonCImpl) = impl.brushState

      fun getFeatureFlags(impl: SingletonCImpl): Provider<FeatureFlags> = impl.featureFlags

      fun getLoadingUseCase(impl: SingletonCImpl) = impl.loadingUseCase

      // Unlike the two avatar APIs, this one is built without the cache.
      fun providePredictSyncApi(impl: SingletonCImpl): PredictSyncApi =
              AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(impl.okHttpClient.get(), impl.provideBaseUrlProvider())

      fun getNetworkManager(impl: SingletonCImpl): Provider<NetworkManager> = impl.networkManager

      fun getReportContentUseCase(impl: SingletonCImpl) = impl.reportContentUseCase

      fun getPreProcessorUseCase(impl: SingletonCImpl) = impl.preProcessorUseCase

      // Each call builds a new AuthInfo around the manager that createUserCredentialsManager()
      // returns.
      fun provideAuthInfo(impl: SingletonCImpl): AuthInfo =
              AuthInfo(impl.createUserCredentialsManager())

      fun getSegmentationUseCase(impl: SingletonCImpl) = impl.segmentationUseCase

      fun getPermissionAnalytics(impl: SingletonCImpl) = impl.permissionAnalytics

      fun getFeatureNavigationState(impl: SingletonCImpl) = impl.featureNavigationState

      fun provideZendeskWrapper(impl: SingletonCImpl): ZendeskWrapper = impl.createZendeskWrapper()

      fun getAiTransformHintsUseCase(impl: SingletonCImpl) = impl.aiTransformHintsUseCase
    }

    /**
     * Each call creates a new DefaultBaseUrlProvider from the application Context. The three API
     * builders in the companion each get their own, so no base URL provider is kept between them.
     */
    fun provideBaseUrlProvider(): BaseUrlProvider {
      val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return DefaultBaseUrlProvider(context)
    }

    /**
     * A new DefaultDrawer and shader factory are built on every call; only the BufferProvider
     * comes from the shared provider.
     */
    fun createDrawer(): Drawer {
      val context: Context =
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val shaderFactory = DefaultShaderFactory(context)
      val provider: BufferProvider = bufferProvider.get()
      return DefaultDrawer(shaderFactory, provider)
    }

    fun createFboFactory(): FboFactory {
      return DefaultFboFactory(DefaultTextureFactory())
    }

    /**
     * Built fresh on each call; it combines the injected Analytics with the UUIDProvider.
     */
    fun createFirebaseRemoteConfigAnalytics(): FirebaseRemoteConfigAnalyticsV2 {
      return FirebaseRemoteConfigAnalyticsV2(analytics.get(), uuidProvider.get())
    }

    fun createImgproc(): Imgproc {
      return DefaultImgproc()
    }

    fun createMarginsHelper(): MarginsHelper {
      return MarginsHelper(projectState.get(), marginsState.get())
    }

    /**
     * Each call builds a complete OpenCv graph, including a new OpenCvCore and Imgproc from the
     * factory methods below.
     */
    fun createOpenCv(): OpenCv {
      return OpenCv(createOpenCvCore(), createImgproc(), DefaultImgcodecs(), DefaultMatFactory(),
              DefaultOpenCvUtils())
    }

    fun createOpenCvCore(): OpenCvCore {
      return DefaultOpenCvCore()
    }

    fun createRenderEngine(): PLRenderEngine {
      return DefaultRenderEngine()
    }

    /**
     * Firebase message handling is nested inside the push manager here: validator, then message
     * handler, then notifications manager, alongside the token handler.
     */
    fun createPushNotificationsManager(): PushNotificationsManagerImpl {
      return PushNotificationsManagerImpl(brazeManager.get(),
              FirebaseNotificationsManagerImpl(FirebaseNotificationsMessageHandler(FirebaseNotificationsDataValidator()),
              FirebaseNotificationsTokenHandler()))
    }

    fun createResizerUseCase(): ResizerUseCase {
      return ResizerUseCase(resizer.get())
    }

    /**
     * The base URL comes from provideBaseUrlProvider(), not from a Provider field like the other
     * three arguments.
     */
    fun createStylesFactory(): StylesFactory {
      return StylesFactory(configFetcher.get(), provideBaseUrlProvider(),
              gson.get(), atlasStringProvider.get())
    }

    fun createUncropLayerProvider(): UncropLayerProvider {
      return UncropLayerProvider(uncropState.get(), uncropResultsState.get(), projectState.get())
    }

    /**
     * Unwraps a single member of UserCredentialsObjects. If that member is null, requireNonNull
     * throws NullPointerException with the given message rather than returning null into a
     * non-null binding.
     */
    fun createUserAccessTokenManager(): UserAccessTokenManager {
      val objects: UserCredentialsObjects = userCredentialsObjects.get()
      val manager: UserAccessTokenManager = objects.userAccessTokenManager
      Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method")
      return manager
    }

    /**
     * Same null rule as createUserAccessTokenManager; both managers are read from the one
     * UserCredentialsObjects binding.
     */
    fun createUserCredentialsManager(): UserCredentialsManagerCoroutines {
      val objects: UserCredentialsObjects = userCredentialsObjects.get()
      val manager: UserCredentialsManagerCoroutines = objects.userCredentialsManagerCoroutines
      Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method")
      return manager
    }

    /**
     * The Zendesk wrapper gets its credentials manager through createUserCredentialsManager, so a
     * null manager fails here with the same NullPointerException.
     */
    fun createZendeskWrapper(): ZendeskWrapper {
      val userCredentialsManager: UserCredentialsManagerCoroutines = createUserCredentialsManager()
      val provider: DefaultInstallationIdProvider = installationIdProvider.get()
      return DefaultZendeskWrapper(userCredentialsManager, provider)
    }

    /**
     * Assigns every injected field of the application. A field left out here stays unset on
     * PhotoleapApp. The create* calls build new objects on each injection.
     */
    override fun injectPhotoleapApp(photoleapApp: PhotoleapApp) {
      photoleapApp.analytics = analytics.get()
      photoleapApp.featureFlags = featureFlags.get()
      photoleapApp.crashlytics = firebaseCrashlytics.get()
      photoleapApp.crashlyticsTree = crashlyticsTree.get()
      photoleapApp.installationIdProvider = installationIdProvider.get()
      // Only these two assisted factories reach HiltWorkerFactory, so the worker factory covers
      // only the avatar and config-fetch workers.
      // Keyed by worker class name, as HiltWorkerFactory looks them up.
      val map = ImmutableMap.of(
              "com.dravelin.featureAvatar.polling.AvatarWorker", avatarWorkerAssistedFactory as Provider<WorkerAssistedFactory<out ListenableWorker>>,
              "com.dravelin.libRemoteConfig.FetchConfigWorker", fetchConfigWorkerAssistedFactory as Provider<WorkerAssistedFactory<out ListenableWorker>>)
      photoleapApp.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map)
      photoleapApp.brazeManager = brazeManager.get()
      photoleapApp.pushNotificationsManager = createPushNotificationsManager()
      photoleapApp.dispatchers = injectedDispatchers.get()
      // The application context is fetched separately for each consumer; all three reads go
      // through the same ApplicationContextModule.
      val context: Context =
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      photoleapApp.appUsagePrefs = AppUsagePrefs(context)
      photoleapApp.zendeskWrapper = createZendeskWrapper()
      photoleapApp.configFetcher = configFetcher.get()
      // The screen-recording use case takes its FeatureFlags and PhotoleapBilling from their
      // providers at injection time.
      val flags: FeatureFlags = featureFlags.get()
      val billing: PhotoleapBilling = photoleapBilling.get()
      photoleapApp.screenRecordingUseCase = ScreenRecordingUseCase(flags, billing)
      val appsFlyerContext: Context =
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      // The AppsFlyer singleton is checked for null before use. A null instance stops injection
      // with NullPointerException instead of failing later inside AppsFlyerUseCase.
      val appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance()
      Objects.requireNonNull(appsFlyerLib, "Cannot return null from a non-@Nullable @Provides method")
      // The deep-link conversion listener is created per injection and depends on feature flags
      // and shared preferences.
      val listener = DeeplinkConversionListener(deeplinkUseCase.get(), featureFlags.get(),
              sharedPreferences.get())
      val idProvider: DefaultInstallationIdProvider = installationIdProvider.get()
      val countryProvider: CountryCodeProvider = countryCodeProvider.get()
      val prefsContext: Context =
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      // TAndCPrefs wraps the application context and is given to AppsFlyerUseCase together with
      // the installation-id and country-code providers.
      val prefs = TAndCPrefs(prefsContext)
      photoleapApp.appsFlyerUseCase = AppsFlyerUseCase(appsFlyerContext, appsFlyerLib, listener,
              idProvider, countryProvider, prefs)
      // Assigned last; the assignment order above follows the construction order of the
      // dependencies and has no other effect on the result.
      photoleapApp.appUpdateManager = appVersionUpdateManager.get()
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder {
      return ServiceCBuilder(singletonCImpl)
    }

    /**
     * Returns an empty immutable set for a Boolean multibinding that has no contributions, so
     * callers get a set rather than null.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
      return ImmutableSet.of()
    }

    /**
     * Each call returns a new builder bound to this component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
      return ActivityRetainedCBuilder(singletonCImpl)
    }

    /**
     * One Provider type serves every binding and chooses what to build by id. An instance never
     * changes its id, so it always yields the same kind of object.
     */
    class SwitchingProvider<T>(
        singletonCImpl: SingletonCImpl,
        id: Int
    ) : Provider<T> {
      val singletonCImpl: SingletonCImpl = singletonCImpl

      val id: Int = id

      // Ids 0-99 are built here, ids 100-199 by create().
      override fun `get`(): T {
        // Integer division picks the range. Id 42 gives group 0 and is built in the when below, id
        // 137 gives group 1 and goes to create(), and id 250 gives group 2 and throws. Negative
        // ids also end in AssertionError: -150 gives group -1, and -50 gives group 0 but matches
        // no branch.
        val group = id / 100
        if (group != 0) {
          if (group != 1) {
            throw AssertionError(id)
          }
          return createInstance()
        }
        // This method keeps no cache. Every get() runs its branch again, so two calls with id 4
        // build two separate OpenProjectIdProvider objects. Whether a binding is shared depends
        // only on how the Provider stored in the SingletonCImpl field is held.
        val result: Any =
            when (id) {
          0 -> {
            val defaultAnalytics = singletonCImpl.defaultAnalytics.get()
            // requireNonNull returns its argument unchanged, so this id yields the
            // DefaultAnalytics instance itself. A null from defaultAnalytics.get() fails right
            // here with NullPointerException and this message, instead of travelling on to the
            // consumer.
            Objects.requireNonNull(defaultAnalytics, "Cannot return null from a non-@Nullable @Provides method")
          }
          1 -> {
            val firebaseAnalytics = singletonCImpl.firebaseAnalytics.get()
            val userCredentialsManager = singletonCImpl.createUserCredentialsManager()
            val openProjectIdProvider = singletonCImpl.openProjectIdProvider.get()
            val storeCountryCodeProvider = singletonCImpl.storeCountryCodeProvider.get()
            val installationIdProvider = singletonCImpl.installationIdProvider.get()
            // The Application comes from ApplicationContextModule. Branches that only need a
            // Context use provideContext on the same module instead.
            val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)
            val subscriptionInformationProvider = singletonCImpl.subscriptionInformationProvider.get()
            DefaultAnalytics(firebaseAnalytics, userCredentialsManager, openProjectIdProvider,
                storeCountryCodeProvider, installationIdProvider, application, subscriptionInformationProvider)
          }
          2 -> AnalyticsModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonCImpl.analyticsModule,
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule))
          // The user credential objects are built from the application Context and the config
          // returned by providesFortressConfig().
          3 -> LoginModule_ProvideUserCredentialObjectsFactory.provideUserCredentialObjects(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
              LoginModule_ProvidesFortressConfigFactory.providesFortressConfig())
          4 -> OpenProjectIdProvider()
          5 -> {
            val defaultPlayStoreCountryCodeProvider = singletonCImpl.defaultPlayStoreCountryCodeProvider.get()
            // Written fully qualified because no import names this CountryCodeProvider. It wraps
            // the Play Store country code provider, which itself relies on the billing manager and
            // a context-backed cache.
            com.dravelin.photoleap.analytics.CountryCodeProvider(defaultPlayStoreCountryCodeProvider)
          }
          6 -> {
            val billingManager: BillingManager = SingletonCImpl.provideBillingManager(singletonCImpl)
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val countryCodeProviderCache = CountryCodeProviderCache(context)
            DefaultPlayStoreCountryCodeProvider(billingManager, countryCodeProviderCache)
          }
          7 -> BillingModule_ProvideGmsParametersFactory.provideGmsParameters(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
              singletonCImpl.gmsOfferRepository.get(), singletonCImpl.validatricksConfiguration.get())
          8 -> GmsOfferRepository()
          9 -> BillingModule_ProvideExternalPurchaseVerifierConfigFactory.provideExternalPurchaseVerifierConfig(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
              BuildParams(), singletonCImpl.installationIdProvider.get())
          10 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            DefaultInstallationIdProvider(context)
          }
          11 -> {
            val defaultSubscriptionInformationProvider = singletonCImpl.defaultSubscriptionInformationProvider.get()
            SubscriptionInfoProvider(defaultSubscriptionInformationProvider)
          }
          12 -> BillingForAnalyticsModule_ProvideDefaultSubscriptionInformationProviderFactory.provideDefaultSubscriptionInformationProvider(singletonCImpl.billingForAnalyticsModule,
              singletonCImpl.createUserCredentialsManager(), SingletonCImpl.provideBillingManager(singletonCImpl))
          14 -> CoroutinesModule_ProvidesCoroutineScopeFactory.providesCoroutineScope(singletonCImpl.injectedDispatchers.get())
          // DefaultDispatchers.INSTANCE is the one shared instance, and every
          // call for this id returns that same instance.
          15 -> DefaultDispatchers.INSTANCE
          16 -> {
            val motionleapAnalytics = singletonCImpl.motionleapAnalytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            MotionleapEventAnalytics(motionleapAnalytics, uuidProvider)
          }
          17 -> {
            val analytics = singletonCImpl.analytics.get()
            MotionleapAnalytics(analytics)
          }
          18 -> UUIDProviderImpl()
          19 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            // PhotoleapBilling receives two BillingManager values: this one, built from the Gms
            // and Griffin parameters plus a user access token manager, and the one from
            // provideBillingManager. Both have the same type, so swapping them in the constructor
            // call below would still compile but hand each role the wrong manager.
            val multiSourceBillingManager: BillingManager = BillingModule_ProvideMultiSourceBillingManagerFactory.provideMultiSourceBillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                singletonCImpl.gmsParameters.get(), singletonCImpl.griffinParameters.get(),
                singletonCImpl.createUserAccessTokenManager())
            val billingManager: BillingManager = SingletonCImpl.provideBillingManager(singletonCImpl)
            val userCredentialsManager = singletonCImpl.createUserCredentialsManager()
            val networkManager = singletonCImpl.networkManager.get()
            val offerConfigurationProvider = singletonCImpl.offerConfigurationProvider.get()
            val featureFlags = singletonCImpl.featureFlags.get()
            val coroutineScope = singletonCImpl.coroutineScope.get()
            val sharedPreferences = singletonCImpl.sharedPreferences.get()
            PhotoleapBilling(context, multiSourceBillingManager, billingManager, userCredentialsManager,
                networkManager, offerConfigurationProvider, featureFlags, coroutineScope, sharedPreferences)
          }
          20 -> BillingModule_ProvideGriffinParametersFactory.provideGriffinParameters(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
              BuildParams())
          21 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            DefaultNetworkManager(context)
          }
          22 -> {
            val featureFlags = singletonCImpl.featureFlags.get()
            DefaultOfferConfigurationProvider(featureFlags)
          }
          23 -> {
            val remoteConfigAnalyticsV2: FirebaseRemoteConfigAnalyticsV2 = singletonCImpl.createFirebaseRemoteConfigAnalytics()
            val analytics = singletonCImpl.analytics.get()
            // Feature flags wrap analytics.get() through FirebaseRemoteConfigAnalytics, so
            // building feature flags also requires the Analytics binding to be buildable.
            val remoteConfigAnalytics = FirebaseRemoteConfigAnalytics(analytics)
            DefaultFeatureFlags(remoteConfigAnalyticsV2, remoteConfigAnalytics)
          }
          24 -> PrefsModule_ProvidePrefsFactory.providePrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          25 -> {
            // getInstance() returns the shared instance of the default Firebase app. The
            // collection switch set on it therefore applies to every user of FirebaseCrashlytics
            // in the process, not only to this binding.
            val crashlytics = FirebaseCrashlytics.getInstance()
            // Enabling collection here overrides any collection setting from the manifest, and the
            // Crashlytics SDK keeps this choice across app restarts.
            crashlytics.setCrashlyticsCollectionEnabled(true)
            crashlytics
          }
          26 -> {
            val crashlytics = singletonCImpl.firebaseCrashlytics.get()
            CrashlyticsTree(crashlytics)
          }
          // The nested object receives this SwitchingProvider rather than a built dependency, so
          // it can reach singletonCImpl through the public field.
          27 -> SwitchingProviderAvatarWorkerFactory(this)
          28 -> AiNetworkModule_ProvideOkhttpClientFactory.provideOkhttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
              singletonCImpl.headersInterceptor.get(), singletonCImpl.authenticationInterceptor.get())
          29 -> {
            val installationIdProvider = singletonCImpl.installationIdProvider.get()
            val headerParams: HeaderParams = SegmentationModule_ProvidesHeaderParamsFactory.provideHeaderParams(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            val authInfo: AuthInfo = SingletonCImpl.provideAuthInfo(singletonCImpl)
            val photoleapBilling = singletonCImpl.photoleapBilling.get()
            val coroutineScope = singletonCImpl.coroutineScope.get()
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            HeadersInterceptor(installationIdProvider, headerParams, authInfo, photoleapBilling,
                coroutineScope, context)
          }
          30 -> {
            val userAccessTokenManager = singletonCImpl.createUserAccessTokenManager()
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            AuthenticationInterceptor(userAccessTokenManager, context)
          }
          31 -> AiNetworkModule_ProvideCacheFactory.provideCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          32 -> RunningWorkUseCase()
          33 -> {
            val analytics = singletonCImpl.analytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            ServerAnalytics(analytics, uuidProvider)
          }
          34 -> {
            val analytics = singletonCImpl.analytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            AvatarAnalytics(analytics, uuidProvider)
          }
          // Like id 27, this nested object is given this SwitchingProvider instead of resolved
          // values.
          35 -> SwitchingProviderFetchConfigWorkerFactory(this)
          // Gson() uses default settings, with no type adapters or naming policy registered.
          36 -> Gson()
          37 -> BrazeModule_ProvideBrazeManagerFactory.provideBrazeManager(singletonCImpl.brazeModule,
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.createUserCredentialsManager(), singletonCImpl.installationIdProvider.get())
          38 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val gson = singletonCImpl.gson.get()
            DefaultConfigFetcher(context, gson)
          }
          39 -> DeeplinkUseCase()
          40 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            DefaultCountryCodeProvider(context)
          }
          41 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val featureFlags = singletonCImpl.featureFlags.get()
            AppVersionUpdateManager(context, featureFlags)
          }
          42 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            RateUs(context)
          }
          43 -> ToolbarLaunchBus()
          44 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            DefaultBitmapRetriever(context, injectedDispatchers)
          }
          45 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            val buildParams = BuildParams()
            DefaultFileHandler(context, injectedDispatchers, buildParams)
          }
          48 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val mediaMetadataProvider: MediaMetadataProvider = singletonCImpl.cachedMediaMetadataProvider.get()
            val fileHandler = singletonCImpl.fileHandler.get()
            val assetHandler = singletonCImpl.assetHandler.get()
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            val photoleapExporter = singletonCImpl.photoleapExporter.get()
            VideoExporterUseCase(context, mediaMetadataProvider, fileHandler, assetHandler,
                injectedDispatchers, photoleapExporter)
          }
          49 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            CachedMediaMetadataProvider(context)
          }
          46 -> {
            val analytics = singletonCImpl.analytics.get()
            val avatarAnalytics = singletonCImpl.avatarAnalytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            AvatarBundleAnalytics(analytics, avatarAnalytics, uuidProvider)
          }
          47 -> {
            val analytics = singletonCImpl.analytics.get()
            val avatarAnalytics = singletonCImpl.avatarAnalytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            AvatarExportAnalytics(analytics, avatarAnalytics, uuidProvider)
          }
          50 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            DefaultAssetHandler(context)
          }
          51 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            DefaultPhotoleapExporter(context)
          }
          52 -> {
            val analytics = singletonCImpl.analytics.get()
            val avatarAnalytics = singletonCImpl.avatarAnalytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            VideoTemplateAnalytics(analytics, avatarAnalytics, uuidProvider)
          }
          53 -> {
            val zendeskWrapper = singletonCImpl.createZendeskWrapper()
            val analytics = singletonCImpl.analytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            val reportContentAnalytics = ReportContentAnalytics(analytics, uuidProvider)
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            ReportContentUseCase(zendeskWrapper, reportContentAnalytics, context)
          }
          54 -> {
            val analytics = singletonCImpl.analytics.get()
            val flowIdState = singletonCImpl.flowIdState.get()
            PermissionAnalytics(analytics, flowIdState)
          }
          55 -> {
            val uuidProvider = singletonCImpl.uuidProvider.get()
            FlowIdState(uuidProvider)
          }
          // The avatar concept rate limit and the global rate limit at id 69 are built from the
          // same shared preferences and feature flags. They differ only in the factory method that
          // builds them.
          56 -> GlobalRateLimitModule_ProvideAvatarConceptRateLimitFactory.createAvatarConceptRateLimit(singletonCImpl.sharedPreferences.get(),
              singletonCImpl.featureFlags.get())
          57 -> {
            val analytics = singletonCImpl.analytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            AvatarUploadAnalytics(analytics, uuidProvider)
          }
          58 -> {
            val analytics = singletonCImpl.analytics.get()
            val avatarAnalytics = singletonCImpl.avatarAnalytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            AvatarGenderAnalytics(analytics, avatarAnalytics, uuidProvider)
          }
          59 -> {
            val uuidProvider = singletonCImpl.uuidProvider.get()
            val coroutineScope = singletonCImpl.coroutineScope.get()
            val openProjectIdProvider = singletonCImpl.openProjectIdProvider.get()
            val fileHandler = singletonCImpl.fileHandler.get()
            ProjectState(uuidProvider, coroutineScope, openProjectIdProvider, fileHandler)
          }
          60 -> {
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            DefaultBitmapInterchange(injectedDispatchers, uuidProvider)
          }
          61 -> {
            val configFetcher = singletonCImpl.configFetcher.get()
            val gson = singletonCImpl.gson.get()
            AtlasStringProvider(configFetcher, gson)
          }
          62 -> {
            val analytics = singletonCImpl.analytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            val avatarAnalytics = singletonCImpl.avatarAnalytics.get()
            AvatarIntroAnalytics(analytics, uuidProvider, avatarAnalytics)
          }
          63 -> {
            val analytics = singletonCImpl.analytics.get()
            val avatarAnalytics = singletonCImpl.avatarAnalytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            AvatarResultsAnalytics(analytics, avatarAnalytics, uuidProvider)
          }
          64 -> {
            // The async predict API is rebuilt on every get() from the current okHttpClient value
            // and a freshly created base URL provider.
            val predictAsyncApi: PredictAsyncApi = AiNetworkModule_PredictAsyncApiFactory.providePredictAsyncApi(singletonCImpl.okHttpClient.get(),
                singletonCImpl.provideBaseUrlProvider())
            val fileHandler = singletonCImpl.fileHandler.get()
            val serverAnalytics = singletonCImpl.serverAnalytics.get()
            val featureIdState = singletonCImpl.featureIdState.get()
            val networkResponseService: NetworkResponseService = SingletonCImpl.provideNetworkResponseService(singletonCImpl)
            PredictAsyncRepository(predictAsyncApi, fileHandler, serverAnalytics, featureIdState,
                networkResponseService)
          }
          65 -> FeatureIdState()
          66 -> DefaultResizer()
          67 -> {
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            val videoExporterUseCase = singletonCImpl.videoExporterUseCase.get()
            // The before/after exporter wraps the video exporter use case, so building the export
            // store also builds a VideoExporterUseCase when its provider produces a new one.
            val beforeAfterExporterUseCase = BeforeAfterExporterUseCase(videoExporterUseCase)
            val shareableMediaFactory: ShareableMediaFactory = SingletonCImpl.provideShareableMediaFactory(singletonCImpl)
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val imgproc: Imgproc = singletonCImpl.createImgproc()
            // The watermark generator gets its own Imgproc from createImgproc(), separate from the
            // Imgproc used by the texture memory paging at id 72.
            val waterMarkOnBitmapGenerator = WaterMarkOnBitmapGenerator(context, imgproc)
            val shareableMediaUseCase = ShareableMediaUseCase(waterMarkOnBitmapGenerator)
            ExportMediaStore(injectedDispatchers, beforeAfterExporterUseCase, shareableMediaFactory,
                shareableMediaUseCase)
          }
          68 -> {
            val analytics = singletonCImpl.analytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            val featureIdState = singletonCImpl.featureIdState.get()
            ColorizeAnalytics(analytics, uuidProvider, featureIdState)
          }
          69 -> GlobalRateLimitModule_ProvideGlobalRateLimitFactory.createGlobalRateLimit(singletonCImpl.sharedPreferences.get(),
              singletonCImpl.featureFlags.get())
          70 -> {
            val defaultTextureManager = singletonCImpl.defaultTextureManager.get()
            // This is the same null guard as id 0. The DefaultTextureManager is returned as-is, or
            // NullPointerException is thrown if its provider yields null.
            Objects.requireNonNull(defaultTextureManager, "Cannot return null from a non-@Nullable @Provides method")
          }
          71 -> {
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            val renderEngine: PLRenderEngine = singletonCImpl.createRenderEngine()
            val memoryPagingUseCase = singletonCImpl.textureMemoryPagingUseCase.get()
            val featureFlags = singletonCImpl.featureFlags.get()
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            DefaultTextureManager(injectedDispatchers, uuidProvider, renderEngine, memoryPagingUseCase,
                featureFlags, context)
          }
          72 -> {
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            val renderEngine = singletonCImpl.createRenderEngine()
            val defaultImgcodecs = DefaultImgcodecs()
            val imgproc = singletonCImpl.createImgproc()
            val openCvCore: OpenCvCore = singletonCImpl.createOpenCvCore()
            val defaultTextureFactory = DefaultTextureFactory()
            val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)
            TextureMemoryPagingUseCase(injectedDispatchers, renderEngine, defaultImgcodecs, imgproc,
                openCvCore, defaultTextureFactory, application)
          }
          73 -> {
            val analytics = singletonCImpl.analytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            val gson = singletonCImpl.gson.get()
            EditorAnalytics(analytics, uuidProvider, gson)
          }
          74 -> {
            val projectState = singletonCImpl.projectState.get()
            val preProcessorResultStore = singletonCImpl.preProcessorResultStore.get()
            val maskProvider = singletonCImpl.maskProvider.get()
            SegmentationUseCase(projectState, preProcessorResultStore, maskProvider)
          }
          75 -> PreProcessorResultStore()
          76 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val defaultTextureFactory = DefaultTextureFactory()
            val renderEngine = singletonCImpl.createRenderEngine()
            MaskProvider(context, defaultTextureFactory, renderEngine)
          }
          77 -> RendererState()
          78 -> BufferProvider()
          79 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            TonalCurvesProvider(context)
          }
          80 -> {
            val renderEngine = singletonCImpl.createRenderEngine()
            TextureCache(renderEngine)
          }
          81 -> {
            // projectState.get() is called separately for the InterceptedProjectState and for each
            // interceptor built below. They all work on one ProjectState only if that provider
            // hands out a shared instance; otherwise the interceptors would watch a different
            // state than the one being intercepted.
            val projectState = singletonCImpl.projectState.get()
            val uncropState = singletonCImpl.uncropState.get()
            // A separate projectState.get() feeds the uncrop interceptor, alongside its uncrop
            // state and a newly created layer provider.
            val uncropProjectState = singletonCImpl.projectState.get()
            val uncropLayerProvider: UncropLayerProvider = singletonCImpl.createUncropLayerProvider()
            val uncropInterceptor = UncropInterceptor(uncropState, uncropProjectState, uncropLayerProvider)
            // Crop, crop-margin and before/after interceptors come from their own providers. The
            // remaining interceptors here are constructed for this chain alone and are never
            // handed to other consumers.
            val cropInterceptor = singletonCImpl.cropInterceptor.get()
            val cropMarginInterceptor = singletonCImpl.cropMarginInterceptor.get()
            val highlightProjectState = singletonCImpl.projectState.get()
            val segmentationHighlightState = singletonCImpl.segmentationHighlightState.get()
            val segmentationHighlightInterceptor = SegmentationHighlightInterceptor(highlightProjectState,
                segmentationHighlightState)
            val beforeAfterInterceptor = singletonCImpl.beforeAfterInterceptor.get()
            val panZoomProjectState = singletonCImpl.projectState.get()
            val zoomState = singletonCImpl.zoomState.get()
            val canvasPanZoomInterceptor = CanvasPanZoomInterceptor(panZoomProjectState, zoomState)
            val focusProjectState = singletonCImpl.projectState.get()
            val layerFocusState = singletonCImpl.layerFocusState.get()
            val layerFocusInterceptor = LayerFocusInterceptor(focusProjectState, layerFocusState)
            val overlayProjectState = singletonCImpl.projectState.get()
            val activeFeature = singletonCImpl.activeFeature.get()
            val selectedLayerOverlayInterceptor = SelectedLayerOverlayInterceptor(overlayProjectState,
                activeFeature)
            // MarginsHelper is created fresh for this chain and paired with the marginsState
            // provider value inside the MarginsInterceptor.
            val marginsHelper: MarginsHelper = singletonCImpl.createMarginsHelper()
            val marginsState = singletonCImpl.marginsState.get()
            // The interceptors are passed by position in this order: uncrop, crop, crop margin,
            // segmentation highlight, before/after, pan-zoom, layer focus, selected-layer overlay,
            // margins. Keep that order when inserting a new one.
            val interceptChain: InterceptChain<RenderModel> = InterceptModule_ProvidesInterceptorChainFactory.providesInterceptorChain(uncropInterceptor,
                cropInterceptor, cropMarginInterceptor, segmentationHighlightInterceptor,
                beforeAfterInterceptor, canvasPanZoomInterceptor, layerFocusInterceptor,
                selectedLayerOverlayInterceptor, MarginsInterceptor(marginsHelper, marginsState))
            InterceptedProjectState(projectState, interceptChain)
          }
          82 -> UncropState()
          83 -> {
            val textureManager = singletonCImpl.textureManager.get()
            UncropResultsState(textureManager)
          }
          84 -> {
            val projectState = singletonCImpl.projectState.get()
            val cropState = singletonCImpl.cropState.get()
            val cropHelper: CropHelper = SingletonCImpl.provideCropHelper(singletonCImpl)
            CropInterceptor(projectState, cropState, cropHelper)
          }
          85 -> CropState()
          86 -> {
            val projectState = singletonCImpl.projectState.get()
            val activeFeature = singletonCImpl.activeFeature.get()
            CropMarginInterceptor(projectState, activeFeature)
          }
          87 -> {
            val projectState = singletonCImpl.projectState.get()
            ActiveFeature(projectState)
          }
          88 -> SegmentationHighlightState()
          89 -> {
            val projectState = singletonCImpl.projectState.get()
            BeforeAfterInterceptor(projectState)
          }
          90 -> ZoomState()
          91 -> LayerFocusState()
          92 -> MarginsState()
          93 -> {
            val projectState = singletonCImpl.projectState.get()
            val renderEngine = singletonCImpl.createRenderEngine()
            // The Provider itself is passed, not its value. The pipe, with its render engines,
            // OpenCv objects and neural-net factory, is therefore not built when
            // PreProcessorUseCase is created. It is built only when the use case calls get().
            val preProcessorPipe: Provider<PreProcessorPipe> = singletonCImpl.preProcessorPipe
            PreProcessorUseCase(projectState, renderEngine, preProcessorPipe)
          }
          94 -> {
            // In this branch textureManager.get() is called separately for the input-derived
            // generator, adjust, auto-adjust, filter, segmentation and sky preprocessors. They
            // share one texture manager only if that provider shares its instance.
            // DefaultTextureFactory, createOpenCv() and createRenderEngine() are likewise invoked
            // several times, each call giving its own object to its own preprocessor.
            val preProcessorResultStore = singletonCImpl.preProcessorResultStore.get()
            val fboFactory: FboFactory = singletonCImpl.createFboFactory()
            val textureFactory = DefaultTextureFactory()
            val textureManager = singletonCImpl.textureManager.get()
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val shaderFactory = DefaultShaderFactory(context)
            val drawer: Drawer = singletonCImpl.createDrawer()
            val colorConversionProcessor = ColorConversionProcessor(drawer)
            val openCv: OpenCv = singletonCImpl.createOpenCv()
            val inputDerivedTextureGenerator = InputDerivedTextureGenerator(fboFactory, textureFactory,
                textureManager, shaderFactory, colorConversionProcessor, openCv)
            val adjustTextureManager = singletonCImpl.textureManager.get()
            val adjustPreprocessor = AdjustPreprocessor(inputDerivedTextureGenerator, adjustTextureManager)
            val autoAdjustTextureManager = singletonCImpl.textureManager.get()
            val openCvCore = singletonCImpl.createOpenCvCore()
            val autoAdjustPreProcessor = AutoAdjustPreProcessor(autoAdjustTextureManager, openCvCore)
            val filterProcessor = singletonCImpl.filterProcessor.get()
            val filterTextureFactory = DefaultTextureFactory()
            val filterContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val filterItemsFactory = DefaultFilterItemsFactory(filterContext)
            val filterFboFactory = singletonCImpl.createFboFactory()
            val resizer = singletonCImpl.resizer.get()
            val filterTextureManager = singletonCImpl.textureManager.get()
            val filterRenderEngine = singletonCImpl.createRenderEngine()
            val filterValue: Float = 69.toFloat()
            val filterPreProcessor = FilterPreProcessor(filterProcessor, filterTextureFactory,
                filterItemsFactory, filterFboFactory, resizer, filterTextureManager, filterRenderEngine,
                filterValue)
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            val predictSyncRepository = singletonCImpl.predictSyncRepository.get()
            val maskDefinition: MaskDefinition = SegmentationModule_ProvidesMaskDefinitionFactory.provideMaskDefinition(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            val bitmapRetriever = singletonCImpl.bitmapRetriever.get()
            val fileHandler = singletonCImpl.fileHandler.get()
            // The fully qualified name separates this segmentation MaskProvider from
            // com.dravelin.featureRenderer.preprocess.MaskProvider, which is imported and built
            // at id 76.
            val segmentationMaskProvider = com.dravelin.libSegmentation.process.MaskProvider(maskDefinition,
                bitmapRetriever, fileHandler)
            val resizerUseCase: ResizerUseCase = singletonCImpl.createResizerUseCase()
            val segmentationProvider = SegmentationProvider(predictSyncRepository, segmentationMaskProvider,
                resizerUseCase)
            val segmentationTextureManager = singletonCImpl.textureManager.get()
            val segmentationPreProcessor = SegmentationPreProcessor(injectedDispatchers, segmentationProvider,
                segmentationTextureManager)
            val skyTextureManager = singletonCImpl.textureManager.get()
            val skyTextureFactory = DefaultTextureFactory()
            val skyOpenCv = singletonCImpl.createOpenCv()
            val modelOpenCv = singletonCImpl.createOpenCv()
            val neuralNetContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val neuralNetFactory = DefaultNeuralNetFactory(neuralNetContext)
            val skyNetworkModelBuilder = SkyNetworkModelBuilder(modelOpenCv, neuralNetFactory)
            val skyReplacementPreProcessor = SkyReplacementPreProcessor(skyTextureManager, skyTextureFactory,
                skyOpenCv, skyNetworkModelBuilder)
            val renderEngine = singletonCImpl.createRenderEngine()
            // PreProcessorPipe takes the preprocessors by position in this order: adjust,
            // auto-adjust, filter, segmentation, sky replacement. The result store comes first and
            // the render engine last.
            PreProcessorPipe(preProcessorResultStore, adjustPreprocessor, autoAdjustPreProcessor,
                filterPreProcessor, segmentationPreProcessor, skyReplacementPreProcessor, renderEngine)
          }
          95 -> {
            val drawer = singletonCImpl.createDrawer()
            val defaultTextureFromAssetProvider: DefaultTextureFromAssetProvider = SingletonCImpl.provideDefaultTextureFromAssetProvider(singletonCImpl)
            FilterProcessor(drawer, defaultTextureFromAssetProvider)
          }
          96 -> {
            // providePredictSyncApi is invoked on each build of this repository. The repository
            // also calls provideNetworkResponseService anew, just as id 64 does for its own copy.
            val predictSyncApi: PredictSyncApi = SingletonCImpl.providePredictSyncApi(singletonCImpl)
            val gson = singletonCImpl.gson.get()
            val fileHandler = singletonCImpl.fileHandler.get()
            val openCvCore = singletonCImpl.createOpenCvCore()
            val defaultOpenCvUtils = DefaultOpenCvUtils()
            val serverAnalytics = singletonCImpl.serverAnalytics.get()
            val featureIdState = singletonCImpl.featureIdState.get()
            val networkResponseService = SingletonCImpl.provideNetworkResponseService(singletonCImpl)
            PredictSyncRepository(predictSyncApi, gson, fileHandler, openCvCore, defaultOpenCvUtils,
                serverAnalytics, featureIdState, networkResponseService)
          }
          97 -> {
            val projectState = singletonCImpl.projectState.get()
            val projectStateFacade = singletonCImpl.projectStateFacade.get()
            val cropState = singletonCImpl.cropState.get()
            val zoomState = singletonCImpl.zoomState.get()
            val activeFeature = singletonCImpl.activeFeature.get()
            val marginsState = singletonCImpl.marginsState.get()
            TouchEventsMapper(projectState, projectStateFacade, cropState, zoomState, activeFeature,
                marginsState)
          }
          98 -> {
            val projectState = singletonCImpl.projectState.get()
            ProjectStateFacade(projectState)
          }
          99 -> {
            val projectState = singletonCImpl.projectState.get()
            OverlayFacesUseCase(projectState)
          }
          else -> throw AssertionError(id)
        }
        // The when yields Any, and casting to an erased T checks nothing at this point. If an id
        // is paired with the wrong Provider<T>, the ClassCastException shows up later in the
        // caller that uses the value, not on this line.
        @Suppress("UNCHECKED_CAST")
        return result as T
      }
      fun createInstance(): T {
        // Each branch ends in an unchecked cast to T. A field paired with the wrong id fails only
        // when the caller uses the result, not here.
        when (id) {
          100 -> {
            val loadingUseCase = LoadingUseCase()
            return loadingUseCase as T
          }
          101 -> {
            // Takes projectState through its provider, so SnapLines gets whatever instance that
            // provider hands out rather than a fresh ProjectState.
            val snapLines = SnapLines(singletonCImpl.projectState.get())
            return snapLines as T
          }
          102 -> {
            val vibratorManager =
                VibratorManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            return vibratorManager as T
          }
          103 -> {
            // createRenderEngine and createFboFactory run on every call of this branch. Whether
            // they return a new object each time depends on those methods, not on this provider.
            val brushState =
                BrushState(singletonCImpl.activeFeature.get(), singletonCImpl.createRenderEngine(),
                DefaultTextureFactory(), singletonCImpl.createFboFactory(),
                (singletonCImpl.textureManager as SwitchingProvider<*>).get() as TextureManager,
                SynchronizedPathHandler(), singletonCImpl.injectedDispatchers.get())
            return brushState as T
          }
          104 -> {
            // Depends on the HintsBus binding under id 105 through the hintsBus field, so that
            // field must be assigned before this id is resolved.
            val aiTransformHintsUseCase =
                AiTransformHintsUseCase(singletonCImpl.hintsBus.get(),
                singletonCImpl.sharedPreferences.get())
            return aiTransformHintsUseCase as T
          }
          105 -> {
            val hintsBus =
                HintsBus(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            return hintsBus as T
          }
          106 -> {
            val skyReplacementState = SkyReplacementState()
            return skyReplacementState as T
          }
          107 -> {
            val doubleExposureState = DoubleExposureState()
            return doubleExposureState as T
          }
          108 -> {
            val cutoutState = CutoutState()
            return cutoutState as T
          }
          109 -> {
            val featureNavigationState = FeatureNavigationState()
            return featureNavigationState as T
          }
          112 -> {
            // Shares the same SwitchingProvider cast on textureManager as the BrushState branch.
            // Both uses depend on that field's runtime type.
            val commonFetchUseCase =
                CommonFetchUseCase(singletonCImpl.createRenderEngine(),
                (singletonCImpl.textureManager as SwitchingProvider<*>).get() as TextureManager,
                singletonCImpl.fileHandler.get(), singletonCImpl.uuidProvider.get(),
                singletonCImpl.projectState.get())
            return commonFetchUseCase as T
          }
          110 -> {
            val instantEditAnalyticState = InstantEditAnalyticState()
            return instantEditAnalyticState as T
          }
          111 -> {
            val backgroundReplacementItemFactory =
                BackgroundReplacementItemFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                singletonCImpl.gson.get())
            return backgroundReplacementItemFactory as T
          }
          113 -> {
            val presetsAiAnalytics =
                PresetsAiAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get(), singletonCImpl.featureIdState.get())
            return presetsAiAnalytics as T
          }
          114 -> {
            val aiTransformAnalytics =
                AiTransformAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get())
            return aiTransformAnalytics as T
          }
          115 -> {
            val aiTransformUseCaseState =
                AiTransformUseCaseState(singletonCImpl.uuidProvider.get())
            return aiTransformUseCaseState as T
          }
          116 -> {
            // Gets its sync API and response service through static helpers that take the
            // component. The RemoteFeatureManager branch instead builds its sync API straight from
            // okHttpClient and the base URL provider.
            val predictHybridRepository =
                PredictHybridRepository(SingletonCImpl.providePredictSyncApi(singletonCImpl),
                singletonCImpl.predictAsyncRepository.get(), singletonCImpl.fileHandler.get(),
                singletonCImpl.serverAnalytics.get(),
                SingletonCImpl.provideNetworkResponseService(singletonCImpl))
            return predictHybridRepository as T
          }
          117 -> {
            // Reads aiVanishAnalytics through its field rather than building AiVanishAnalytics
            // inline, so the id 118 binding must already be wired into that field.
            val aiVanishErrorUseCase =
                AiVanishErrorUseCase(singletonCImpl.networkManager.get(),
                singletonCImpl.toolbarLaunchBus.get(), singletonCImpl.aiVanishAnalytics.get(),
                singletonCImpl.featureFlags.get(),
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule))
            return aiVanishErrorUseCase as T
          }
          122 -> {
            val faceSwitchAnalytics =
                FaceSwitchAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.instantEditAnalyticState.get(),
                singletonCImpl.uuidProvider.get())
            return faceSwitchAnalytics as T
          }
          118 -> {
            val aiVanishAnalytics =
                AiVanishAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get(), singletonCImpl.featureIdState.get())
            return aiVanishAnalytics as T
          }
          119 -> {
            val aiVanishState = AiVanishState()
            return aiVanishState as T
          }
          120 -> {
            val uncropAnalytics =
                UncropAnalytics(singletonCImpl.analytics.get(), singletonCImpl.uuidProvider.get())
            return uncropAnalytics as T
          }
          121 -> {
            val mLKitFaceDetectionRepository =
                MLKitFaceDetectionRepository(singletonCImpl.createResizerUseCase())
            return mLKitFaceDetectionRepository as T
          }
          123 -> {
            // The rate limit's state comes from sharedPreferences and featureFlags, and both
            // providers are read on every call of this branch. The T2I rate limit under id 151
            // takes the same two inputs.
            val faceSwitchRateLimit =
                GlobalRateLimitModule_ProvideFaceSwitchRateLimitFactory.createFaceSwitchRateLimit(singletonCImpl.sharedPreferences.get(),
                singletonCImpl.featureFlags.get())
            return faceSwitchRateLimit as T
          }
          124 -> {
            val exportState = ExportState(singletonCImpl.projectState.get())
            return exportState as T
          }
          125 -> {
            val exportAnalyticsV2 =
                ExportAnalyticsV2(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get())
            return exportAnalyticsV2 as T
          }
          126 -> {
            val exportAnalytics =
                ExportAnalytics(singletonCImpl.analytics.get(), singletonCImpl.flowIdState.get())
            return exportAnalytics as T
          }
          127 -> {
            // Both the API under id 128 and the ZazzleUrlBuilder built here read
            // zazzleBaseUrlProvider, so they use that provider's base URL. The builder itself is
            // created anew on each call of this branch.
            val zazzleRepositoryImpl =
                ZazzleRepositoryImpl(singletonCImpl.zazzleApi.get(),
                ZazzleUrlBuilder(singletonCImpl.zazzleBaseUrlProvider.get()))
            return zazzleRepositoryImpl as T
          }
          128 -> {
            val zazzleApi =
                ZazzleNetworkModule_ProvideZazzleApiFactory.provideZazzleApi(singletonCImpl.zazzleBaseUrlProvider.get())
            return zazzleApi as T
          }
          129 -> {
            val defaultZazzleBaseUrlProvider = DefaultZazzleBaseUrlProvider()
            return defaultZazzleBaseUrlProvider as T
          }
          130 -> {
            val subscriptionAnalytics =
                SubscriptionAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get())
            return subscriptionAnalytics as T
          }
          131 -> {
            val storeAnalytics =
                StoreAnalytics(singletonCImpl.analytics.get(), singletonCImpl.flowIdState.get())
            return storeAnalytics as T
          }
          132 -> {
            // FirebaseRemoteConfigAnalytics is built inline on each call and is given the same
            // analytics instance that HomeAnalytics receives.
            val homeAnalytics =
                HomeAnalytics(singletonCImpl.analytics.get(),
                FirebaseRemoteConfigAnalytics(singletonCImpl.analytics.get()),
                singletonCImpl.uuidProvider.get())
            return homeAnalytics as T
          }
          133 -> {
            val deeplinkAnalytics = DeeplinkAnalytics(singletonCImpl.analytics.get())
            return deeplinkAnalytics as T
          }
          134 -> {
            val randomiseTrendingRailUseCase = RandomiseTrendingRailUseCase()
            return randomiseTrendingRailUseCase as T
          }
          135 -> {
            val localImageSource =
                LocalImageSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            return localImageSource as T
          }
          136 -> {
            val trendsModeState = TrendsModeState(singletonCImpl.featureFlags.get())
            return trendsModeState as T
          }
          137 -> {
            val importAnalyticsV2 =
                ImportAnalyticsV2(singletonCImpl.analytics.get(), singletonCImpl.uuidProvider.get())
            return importAnalyticsV2 as T
          }
          138 -> {
            val importAnalytics =
                ImportAnalytics(singletonCImpl.analytics.get(), singletonCImpl.flowIdState.get(),
                ImportAnalyticsMapper())
            return importAnalytics as T
          }
          139 -> {
            val introAnalytics =
                IntroAnalytics(singletonCImpl.analytics.get(), singletonCImpl.flowIdState.get())
            return introAnalytics as T
          }
          143 -> {
            // The whole fetch and network graph is built inline on each call. Only
            // injectedDispatchers, faceDetectionRepository, networkManager, serverAnalytics,
            // okHttpClient and gson come from provider fields.
            val remoteFeatureManager =
                RemoteFeatureManager(
                FetchRemoteFeatureUseCase(DefaultTemplateProvider(),
                DefaultImagePickerStrategyFactory(FaceOnlyPickerStrategy(FaceVerifier(FaceDetectionUseCase(singletonCImpl.injectedDispatchers.get(), singletonCImpl.faceDetectionRepository.get())))),
                DefaultPresetStrategyFactory(ImagePresetStrategy(singletonCImpl.provideBaseUrlProvider()),
                TextualPresetStrategy(singletonCImpl.provideBaseUrlProvider()))),
                RemoteFeatureNetworkUseCase(NetworkResponseService(singletonCImpl.networkManager.get()),
                singletonCImpl.serverAnalytics.get(),
                AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(singletonCImpl.okHttpClient.get(),
                singletonCImpl.provideBaseUrlProvider()), RemoteFeatureRequestMapper(singletonCImpl.gson.get()),
                singletonCImpl.injectedDispatchers.get()))
            return remoteFeatureManager as T
          }
          144 -> {
            val remoteFeatureState = RemoteFeatureState()
            return remoteFeatureState as T
          }
          146 -> {
            val selectedToolbarItemUseCase =
                SelectedToolbarItemUseCase(singletonCImpl.remoteFeatureState.get())
            return selectedToolbarItemUseCase as T
          }
          140 -> {
            // Uses loginFlowIdState, whose binding is id 141, and not the general flowIdState that
            // ImportAnalytics and IntroAnalytics use.
            val loginAnalytics =
                LoginAnalytics(singletonCImpl.analytics.get(), singletonCImpl.loginFlowIdState.get())
            return loginAnalytics as T
          }
          141 -> {
            val loginFlowIdState = LoginFlowIdState(singletonCImpl.uuidProvider.get())
            return loginFlowIdState as T
          }
          147 -> {
            val superResAnalytics =
                SuperResAnalytics(singletonCImpl.analytics.get(), singletonCImpl.uuidProvider.get(),
                singletonCImpl.featureIdState.get())
            return superResAnalytics as T
          }
          142 -> {
            val loginAnalyticsV2 =
                LoginAnalyticsV2(singletonCImpl.analytics.get(), singletonCImpl.uuidProvider.get())
            return loginAnalyticsV2 as T
          }
          145 -> {
            val remoteFeatureAnalytics =
                RemoteFeatureAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get())
            return remoteFeatureAnalytics as T
          }
          148 -> {
            val textToImageAnalytics =
                TextToImageAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get())
            return textToImageAnalytics as T
          }
          149 -> {
            val textToImageState =
                TextToImageState(PromptUiModelMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                singletonCImpl.createStylesFactory(), singletonCImpl.provideBaseUrlProvider()),
                ResultsUiModelMapper(), ActionBarUiModelMapper())
            return textToImageState as T
          }
          150 -> {
            val textToImageAnalytics =
                com.dravelin.text2image.analytics.TextToImageAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get())
            return textToImageAnalytics as T
          }
          151 -> {
            val t2IRateLimit =
                GlobalRateLimitModule_ProvideT2IRateLimitFactory.createT2IRateLimit(singletonCImpl.sharedPreferences.get(),
                singletonCImpl.featureFlags.get())
            return t2IRateLimit as T
          }
          else -> throw AssertionError(id)
        }
      }
    }
  }
    /**
     * Every view model built through this class that asks for a SavedStateHandle gets the
     * savedStateHandle passed to the constructor. State read or written through it is therefore
     * shared by all objects built from one instance. The lateinit provider fields below must be
     * assigned before their first read. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    class ViewModelCImpl(
        val singletonCImpl: SingletonCImpl,
        val savedStateHandle: SavedStateHandle
    ) : PhotoleapApp_HiltComponents.ViewModelC() {

        /**
         * Each field holds a Provider, not an instance. Whether a get() call returns a new object
         * or a stored one depends on the Provider assigned to that field. Some field names end in
         * Provider and some do not, but every field is a Provider.
         */
        lateinit var avatarBundleViewModelProvider: Provider<AvatarBundleViewModel>

        lateinit var colorizeViewModel: Provider<ColorizeViewModel>
        lateinit var avatarChoosePhotosIntroViewModelProvider: Provider<AvatarChoosePhotosIntroViewModel>

        lateinit var avatarPickerViewModel: Provider<AvatarPickerViewModel>
        lateinit var avatarCreateViewModelProvider: Provider<AvatarCreateViewModel>

        lateinit var avatarVideoExportViewModel: Provider<AvatarVideoExportViewModel>
        lateinit var avatarGenderViewModelProvider: Provider<AvatarGenderViewModel>

        lateinit var avatarImageViewModel: Provider<AvatarImageViewModel>

        lateinit var avatarIndividualCollectorPhotosViewModel: Provider<AvatarIndividualCollectorPhotosViewModel>

        lateinit var avatarPackIntroViewModel: Provider<AvatarPackIntroViewModel>


        lateinit var avatarRootViewModel: Provider<AvatarRootViewModel>



        lateinit var consentViewModel: Provider<ConsentViewModel>

        /**
         * The rendering helpers from here through cropProcessorProvider are held in this class
         * alongside the view models. Each instance of this class keeps its own set of these
         * providers.
         */
        lateinit var canvasBackground: Provider<CanvasBackground>

        lateinit var blitter: Provider<Blitter>

        lateinit var blender: Provider<Blender>

        lateinit var blender2: Provider<Blender2>

        lateinit var overlayProcessor: Provider<OverlayProcessor>

        lateinit var adjustProcessorProvider: Provider<AdjustProcessor>

        lateinit var filterProcessor: Provider<FilterProcessor>

        lateinit var aiBackgroundReplacementFeatureViewModelProvider: Provider<AiBackgroundReplacementFeatureViewModel>
        lateinit var autoAdjustProcessorProvider: Provider<AutoAdjustProcessor>

        lateinit var cutoutProcessor: Provider<CutoutProcessor>

        lateinit var cropProcessorProvider: Provider<CropProcessor>
        lateinit var backgroundReplacementFeatureViewModelProvider: Provider<BackgroundReplacementFeatureViewModel>
        lateinit var doubleExposureProcessorProvider: Provider<DoubleExposureProcessor>

        lateinit var highlightProcessorProvider: Provider<HighlightProcessor>

        lateinit var skyReplacementProcessorProvider: Provider<SkyReplacementProcessor>

        lateinit var addBackgroundProcessorProvider: Provider<AddBackgroundProcessor>

        lateinit var aiTransformFeatureViewModelProvider: Provider<AiTransformFeatureViewModel>
        lateinit var aiTransformResultsFeatureViewModelProvider: Provider<AiTransformResultsFeatureViewModel>
        lateinit var brushProcessor: Provider<BrushProcessor>

        lateinit var faceSwitchFeatureViewModel: Provider<FaceSwitchFeatureViewModel>



        lateinit var faceSwitchIntroViewModelProvider: Provider<FaceSwitchIntroViewModel>

        lateinit var brushFeatureViewModelProvider: Provider<BrushFeatureViewModel>

        lateinit var propMaskProcessorProvider: Provider<PropMaskProcessor>

        lateinit var exportViewModelProvider: Provider<ExportViewModel>


        lateinit var aiVanishFeatureViewModelProvider: Provider<AiVanishFeatureViewModel>

        lateinit var uncropFeatureViewModelProvider: Provider<UncropFeatureViewModel>

        lateinit var uncropResultsFeatureViewModelProvider: Provider<UncropResultsFeatureViewModel>





        lateinit var remoteFeatureIntroViewModelProvider: Provider<RemoteFeatureIntroViewModel>
        lateinit var freeTrialViewModelProvider: Provider<FreeTrialViewModel>

        lateinit var selfieInfoViewModel: Provider<SelfieInfoViewModel>
        lateinit var homeViewModelProvider: Provider<HomeViewModel>

        lateinit var imageCaptureUseCaseProvider: Provider<ImageCaptureUseCase>

        lateinit var imagePickerViewModelProvider: Provider<ImagePickerViewModel>

        lateinit var introViewModelProvider: Provider<IntroViewModel>

        lateinit var loginViewModelProvider: Provider<LoginViewModel>

        lateinit var manageAccountViewModelProvider: Provider<ManageAccountViewModel>

        lateinit var superResViewModel: Provider<SuperResViewModel>
        lateinit var packsViewModelProvider: Provider<PacksViewModel>

        lateinit var presetsIntroViewModelProvider: Provider<PresetsIntroViewModel>

        lateinit var textToImageViewModel: Provider<TextToImageViewModel>
        lateinit var privacySettingsViewModelProvider: Provider<PrivacySettingsViewModel>




        lateinit var subscriptionViewModelProvider: Provider<SubscriptionViewModel>


        lateinit var textPromptViewModelProvider: Provider<TextPromptViewModel>




        lateinit var whatsNewViewModel: Provider<WhatsNewViewModel>

        /**
         * Pairs each field with the SwitchingProvider id that builds its type. The processors that
         * hold GPU state (ids 13 to 27 and 33) are shared by every renderer of this component.
         */
        init {
            avatarBundleViewModelProvider = SwitchingProvider(singletonCImpl, this, 0)
            avatarChoosePhotosIntroViewModelProvider = SwitchingProvider(singletonCImpl, this, 1)
            avatarCreateViewModelProvider = SwitchingProvider(singletonCImpl, this, 2)
            avatarGenderViewModelProvider = SwitchingProvider(singletonCImpl, this, 3)
            avatarImageViewModel = SwitchingProvider(singletonCImpl, this, 4)
            avatarIndividualCollectorPhotosViewModel = SwitchingProvider(singletonCImpl, this, 5)
            avatarPackIntroViewModel = SwitchingProvider(singletonCImpl, this, 6)
            avatarPickerViewModel = SwitchingProvider(singletonCImpl, this, 7)
            avatarRootViewModel = SwitchingProvider(singletonCImpl, this, 8)
            avatarVideoExportViewModel = SwitchingProvider(singletonCImpl, this, 9)
            colorizeViewModel = SwitchingProvider(singletonCImpl, this, 10)
            consentViewModel = SwitchingProvider(singletonCImpl, this, 11)
            canvasBackground = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 13))
            blitter = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 14))
            blender = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 15))
            blender2 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 16))
            overlayProcessor = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 17))
            adjustProcessorProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 18))
            filterProcessor = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 19))
            autoAdjustProcessorProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 20))
            cutoutProcessor = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 21))
            doubleExposureProcessorProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 22))
            highlightProcessorProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 23))
            skyReplacementProcessorProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 24))
            addBackgroundProcessorProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 25))
            brushProcessor = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 26))
            cropProcessorProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 27))
            backgroundReplacementFeatureViewModelProvider = SwitchingProvider(singletonCImpl, this, 28)
            aiBackgroundReplacementFeatureViewModelProvider = SwitchingProvider(singletonCImpl, this, 29)
            brushFeatureViewModelProvider = SwitchingProvider(singletonCImpl, this, 31)
            aiTransformFeatureViewModelProvider = SwitchingProvider(singletonCImpl, this, 32)
            propMaskProcessorProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 33))
            aiTransformResultsFeatureViewModelProvider = SwitchingProvider(singletonCImpl, this, 34)
            aiVanishFeatureViewModelProvider = SwitchingProvider(singletonCImpl, this, 35)
            uncropFeatureViewModelProvider = SwitchingProvider(singletonCImpl, this, 36)
            uncropResultsFeatureViewModelProvider = SwitchingProvider(singletonCImpl, this, 37)
            faceSwitchFeatureViewModel = SwitchingProvider(singletonCImpl, this, 38)
            exportViewModelProvider = SwitchingProvider(singletonCImpl, this, 39)
            faceSwitchIntroViewModelProvider = SwitchingProvider(singletonCImpl, this, 40)
            freeTrialViewModelProvider = SwitchingProvider(singletonCImpl, this, 41)
            homeViewModelProvider = SwitchingProvider(singletonCImpl, this, 42)
            imagePickerViewModelProvider = SwitchingProvider(singletonCImpl, this, 43)
            imageCaptureUseCaseProvider = SwitchingProvider(singletonCImpl, this, 44)
            introViewModelProvider = SwitchingProvider(singletonCImpl, this, 45)
            loginViewModelProvider = SwitchingProvider(singletonCImpl, this, 46)
            manageAccountViewModelProvider = SwitchingProvider(singletonCImpl, this, 47)
            packsViewModelProvider = SwitchingProvider(singletonCImpl, this, 48)
            presetsIntroViewModelProvider = SwitchingProvider(singletonCImpl, this, 49)
            privacySettingsViewModelProvider = SwitchingProvider(singletonCImpl, this, 50)
            remoteFeatureIntroViewModelProvider = SwitchingProvider(singletonCImpl, this, 51)
            selfieInfoViewModel = SwitchingProvider(singletonCImpl, this, 53)
            subscriptionViewModelProvider = SwitchingProvider(singletonCImpl, this, 54)
            superResViewModel = SwitchingProvider(singletonCImpl, this, 55)
            textPromptViewModelProvider = SwitchingProvider(singletonCImpl, this, 56)
            textToImageViewModel = SwitchingProvider(singletonCImpl, this, 59)
            whatsNewViewModel = SwitchingProvider(singletonCImpl, this, 60)
        }

      fun bitmapToUriUseCase(impl: ViewModelCImpl): BitmapToUriUseCase = BitmapToUriUseCase(impl.singletonCImpl.remoteFeatureState.get(),
          impl.singletonCImpl.fileHandler.get())
      // Builds the presets `CustomPromptUseCase`. A second class with the same simple name lives
      // in `featureRemote`, which is why the next factory spells out its full package.
      fun customPromptUseCase(impl: ViewModelCImpl): CustomPromptUseCase =
          CustomPromptUseCase(TrendPromptFactory(impl.singletonCImpl.configFetcher.get()),
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.singletonCImpl.applicationContextModule),
          impl.singletonCImpl.presetsAiAnalytics.get())
      // Full package names are required here: without them the name would resolve to the imported
      // presets `CustomPromptUseCase`, which takes different constructor arguments.
      fun remoteCustomPromptUseCase(impl: ViewModelCImpl):
          com.dravelin.featureRemote.usecase.CustomPromptUseCase =
          com.dravelin.featureRemote.usecase.CustomPromptUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule),
          AddToolbarItemUseCase(impl.singletonCImpl.remoteFeatureState.get()))
      fun updateToolbarItemThumbnailUseCase(impl: ViewModelCImpl):
          UpdateToolbarItemThumbnailUseCase =
          UpdateToolbarItemThumbnailUseCase(impl.singletonCImpl.remoteFeatureState.get())
      fun updateOriginalImageUseCase(impl: ViewModelCImpl): UpdateOriginalImageUseCase =
          UpdateOriginalImageUseCase(impl.singletonCImpl.remoteFeatureState.get())
    /**
     * Factories take the component as an explicit argument instead of using `this`. Each call runs
     * the constructors again and returns new use case objects. Only values reached through
     * `singletonCImpl` fields come from that graph's providers and are not built here.
     */
    companion object {
      // `requireNonNull` turns a null from `remoteFeatureManager` into an immediate
      // `NullPointerException` with this message. The null is never passed on into the use case.
      // `ConsentPrefs` and `RemoteFeaturePrerequisitePrefs` are both built fresh from the
      // application context on each call.
      fun remoteFeaturePrerequisitesUseCase(impl: ViewModelCImpl):
          RemoteFeaturePrerequisitesUseCase = RemoteFeaturePrerequisitesUseCase(ConsentPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)),
          Objects.requireNonNull(impl.singletonCImpl.remoteFeatureManager.get(),
              "Cannot return null from a non-@Nullable @Provides method"),
          impl.singletonCImpl.bitmapInterchange.get(), impl.singletonCImpl.remoteFeatureAnalytics.get(),
          impl.createBitmapUseCase(),
          RemoteFeaturePrerequisitePrefs(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)))




      fun defaultToolbarItemUseCase(impl: ViewModelCImpl): DefaultToolbarItemUseCase =
          DefaultToolbarItemUseCase(impl.singletonCImpl.remoteFeatureState.get())



      fun aiTransformSaveMaskUseCase(impl: ViewModelCImpl): AiTransformSaveMaskUseCase =
          AiTransformSaveMaskUseCase(impl.singletonCImpl.textureManager.get(),
          impl.singletonCImpl.projectState.get(), impl.singletonCImpl.loadingUseCase.get(),
          impl.singletonCImpl.createRenderEngine())


      // `DefaultImgcodecs` is constructed inline, so each network use case gets its own instance
      // rather than a shared binding.
      fun aiTransformNetworkUseCase(impl: ViewModelCImpl): AiTransformNetworkUseCase =
          AiTransformNetworkUseCase(impl.singletonCImpl.predictHybridRepository.get(),
          impl.singletonCImpl.predictSyncRepository.get(), impl.createResizerUseCase(),
          impl.singletonCImpl.aiTransformAnalytics.get(), impl.singletonCImpl.fileHandler.get(),
          DefaultImgcodecs())
      // `provideBaseUrlProvider()` is called twice: once for the remote image API and once for
      // `PropsFactory` directly. A new `ImageRepository` and API instance are created on every
      // call of this factory.
      fun aiTransformPropsUseCase(impl: ViewModelCImpl): AiTransformPropsUseCase =
          AiTransformPropsUseCase(PropsFactory(impl.singletonCImpl.configFetcher.get(),
          ImageRepository(AiNetworkModule_RemoteImageApiFactory.provideRemoteImageApi(impl.singletonCImpl.okHttpClient.get(),
              ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule),
              impl.singletonCImpl.provideBaseUrlProvider())), impl.singletonCImpl.provideBaseUrlProvider()),
          impl.singletonCImpl.projectState.get(), impl.singletonCImpl.uuidProvider.get(),
          impl.singletonCImpl.fileHandler.get(), impl.singletonCImpl.textureManager.get(),
          impl.singletonCImpl.loadingUseCase.get(), impl.singletonCImpl.createRenderEngine(),
          impl.propMaskProcessorProvider, impl.singletonCImpl.aiTransformUseCaseState.get())



      // Receives two remote-config analytics arguments: one from
      // `createFirebaseRemoteConfigAnalytics()`, and one built here directly around
      // `analytics.get()`. Arguments are positional, so swapping them changes which object fills
      // each parameter.
      fun subscriptionFlagsUseCase(impl: ViewModelCImpl): SubscriptionFlagsUseCase =
          SubscriptionFlagsUseCase(impl.singletonCImpl.createFirebaseRemoteConfigAnalytics(),
          FirebaseRemoteConfigAnalytics(impl.singletonCImpl.analytics.get()),
          impl.singletonCImpl.featureFlags.get())

      // Same OpenCV core and `imgproc` pair as `aiVanishUtility` and
      // `aiTransformCropResultUseCase`. Each call creates new ones through `singletonCImpl`.
      fun aiTransformUtility(impl: ViewModelCImpl): AiTransformUtility =
          AiTransformUtility(impl.singletonCImpl.createOpenCvCore(), impl.singletonCImpl.createImgproc())

      fun superResFetchUseCase(impl: ViewModelCImpl): SuperResFetchUseCase =
          SuperResFetchUseCase(impl.singletonCImpl.predictAsyncRepository.get(),
          impl.createBitmapUseCase(), impl.singletonCImpl.bitmapRetriever.get())

      fun aiTransformRateLimitUseCase(impl: ViewModelCImpl): AiTransformRateLimitUseCase =
          AiTransformRateLimitUseCase(impl.singletonCImpl.featureFlags.get())

      fun textPromptAnalytics(impl: ViewModelCImpl): TextPromptAnalytics =
          TextPromptAnalytics(impl.singletonCImpl.analytics.get(), impl.singletonCImpl.uuidProvider.get(),
          impl.singletonCImpl.featureIdState.get())

      fun aiTransformCropResultUseCase(impl: ViewModelCImpl): AiTransformCropResultUseCase =
          AiTransformCropResultUseCase(impl.singletonCImpl.createOpenCvCore(),
          impl.singletonCImpl.createImgproc(), impl.singletonCImpl.bitmapRetriever.get())

      fun textToImageEditorUseCase(impl: ViewModelCImpl): TextToImageEditorUseCase =
          TextToImageEditorUseCase(impl.singletonCImpl.fileHandler.get())

      fun aiTransformReplaceLayerUseCase(impl: ViewModelCImpl): AiTransformReplaceLayerUseCase =
          AiTransformReplaceLayerUseCase(impl.singletonCImpl.textureManager.get(),
          impl.singletonCImpl.fileHandler.get(), impl.singletonCImpl.uuidProvider.get(),
          impl.singletonCImpl.projectState.get())


      fun aiVanishUtility(impl: ViewModelCImpl): AiVanishUtility =
          AiVanishUtility(impl.singletonCImpl.createOpenCvCore(), impl.singletonCImpl.createImgproc())


      // The `AiVanishUtility` is built inline with the same arguments as `aiVanishUtility(impl)`.
      // A change to one construction is not picked up by the other. The fifteen arguments are
      // positional, and several share no type hints with their neighbours, so keep their order
      // when editing.
      fun aiVanishApplyMaskUseCase(impl: ViewModelCImpl): AiVanishApplyMaskUseCase =
          AiVanishApplyMaskUseCase(impl.singletonCImpl.createRenderEngine(),
          impl.singletonCImpl.projectState.get(), impl.singletonCImpl.brushState.get(),
          impl.singletonCImpl.aiVanishState.get(),
          AiVanishUtility(impl.singletonCImpl.createOpenCvCore(), impl.singletonCImpl.createImgproc()),
          impl.singletonCImpl.createFboFactory(), impl.singletonCImpl.aiVanishErrorUseCase.get(),
          impl.singletonCImpl.loadingUseCase.get(), impl.singletonCImpl.textureManager.get(),
          DefaultTextureFactory(), impl.singletonCImpl.aiVanishAnalytics.get(),
          impl.singletonCImpl.predictSyncRepository.get(), impl.singletonCImpl.injectedDispatchers.get(),
          impl.singletonCImpl.rateLimit.get(), impl.singletonCImpl.photoleapBilling.get())

      fun selectedTabUseCase(impl: ViewModelCImpl): SelectedTabUseCase =
          SelectedTabUseCase(impl.singletonCImpl.textToImageState.get(), impl.singletonCImpl.text2ImageAnalytics.get())

      // Delegates to the instance method on the component, so any change to how the aspect-ratio
      // use case is built belongs there.
      fun uncropAspectRatioUseCaseOf(impl: ViewModelCImpl): UncropAspectRatioUseCase =
          impl.createUncropAspectRatioUseCase()

      fun extractFacesUseCase(impl: ViewModelCImpl): ExtractFacesUseCase =
          ExtractFacesUseCase(impl.createFaceDetectionUseCase(), impl.createFaceCropUseCase(),
          impl.singletonCImpl.bitmapRetriever.get(), impl.singletonCImpl.textToImageState.get(),
          impl.singletonCImpl.uuidProvider.get())

      fun uncropLayerInteractionUseCase(impl: ViewModelCImpl): UncropLayerInteractionUseCase =
          UncropLayerInteractionUseCase(impl.singletonCImpl.projectState.get(),
          impl.singletonCImpl.projectStateFacade.get(), impl.singletonCImpl.uncropState.get(),
          impl.singletonCImpl.createUncropLayerProvider())

      fun selectedFaceUseCase(impl: ViewModelCImpl): SelectedFaceUseCase =
          SelectedFaceUseCase(impl.singletonCImpl.textToImageState.get())

      fun uncropParametersUseCase(impl: ViewModelCImpl): UncropParametersUseCase =
          UncropParametersUseCase(impl.singletonCImpl.uncropState.get(),
          impl.singletonCImpl.createUncropLayerProvider(), impl.singletonCImpl.projectState.get())

      fun selectedAspectRatioUseCase(impl: ViewModelCImpl): SelectedAspectRatioUseCase =
          SelectedAspectRatioUseCase(impl.singletonCImpl.textToImageState.get())

      // Returns the constructor-supplied handle as is; no copy is made here.
      fun savedStateHandleOf(impl: ViewModelCImpl): SavedStateHandle = impl.savedStateHandle

      fun uncropFetchUseCase(impl: ViewModelCImpl): UncropFetchUseCase =
          UncropFetchUseCase(impl.singletonCImpl.uncropResultsState.get(),
          impl.singletonCImpl.predictSyncRepository.get(), impl.singletonCImpl.predictHybridRepository.get(),
          impl.createResizerUseCase(), impl.singletonCImpl.uuidProvider.get(),
          impl.singletonCImpl.injectedDispatchers.get(), impl.singletonCImpl.textureManager.get(),
          impl.singletonCImpl.fileHandler.get(), impl.singletonCImpl.uncropAnalytics.get())

      // Shares most dependencies with `imageToImageNetworkUseCase`, but the constructor orders
      // differ: here the rate limiter comes before the error mapper. Arguments are positional, so
      // copy lists between the two with care.
      fun textToImageNetworkUseCase(impl: ViewModelCImpl): TextToImageNetworkUseCase =
          TextToImageNetworkUseCase(impl.singletonCImpl.textToImageState.get(),
          SingletonCImpl.providePredictSyncApi(impl.singletonCImpl), impl.createSelectedStyleUseCase(),
          impl.singletonCImpl.serverAnalytics.get(), impl.singletonCImpl.uuidProvider.get(),
          impl.singletonCImpl.injectedDispatchers.get(), impl.singletonCImpl.rateLimitQuaternary.get(),
          TextToImageErrorMapper(), impl.singletonCImpl.text2ImageAnalytics.get(),
          SingletonCImpl.provideNetworkResponseService(impl.singletonCImpl), TextToImageRequestMapper(impl.singletonCImpl.gson.get()),
          TextToImageResponseMapper())

      // Preferences wrappers are created from the application context on every call. Nothing in
      // this component caches them, so each caller gets a separate instance.
      fun aiTAndCPrefs(impl: ViewModelCImpl): AiTAndCPrefs =
          AiTAndCPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule))

      fun uncropGetInputUseCase(impl: ViewModelCImpl): UncropGetInputUseCase =
          UncropGetInputUseCase(impl.singletonCImpl.createUncropLayerProvider(),
          impl.singletonCImpl.createRenderEngine(), impl.singletonCImpl.textureManager.get())

      // Differs from the text-to-image variant: there is no selected-style use case,
      // `uuidProvider` comes third, and the error mapper precedes the dispatchers.
      fun imageToImageNetworkUseCase(impl: ViewModelCImpl): ImageToImageNetworkUseCase =
          ImageToImageNetworkUseCase(impl.singletonCImpl.textToImageState.get(),
          SingletonCImpl.providePredictSyncApi(impl.singletonCImpl), impl.singletonCImpl.uuidProvider.get(),
          TextToImageErrorMapper(), impl.singletonCImpl.injectedDispatchers.get(),
          impl.singletonCImpl.text2ImageAnalytics.get(), impl.singletonCImpl.rateLimitQuaternary.get(),
          ImageToImageRequestMapper(impl.singletonCImpl.gson.get()), impl.singletonCImpl.serverAnalytics.get(),
          TextToImageResponseMapper(), SingletonCImpl.provideNetworkResponseService(impl.singletonCImpl))

      // `configFetcher`, `gson` and `atlasStringProvider` are read from the singleton graph on
      // each call. The base URL provider is created through `provideBaseUrlProvider()` instead of
      // a stored field.
      fun remotePacksFactory(impl: ViewModelCImpl): RemotePacksFactory =
          RemotePacksFactory(impl.singletonCImpl.configFetcher.get(), impl.singletonCImpl.provideBaseUrlProvider(),
          impl.singletonCImpl.gson.get(), impl.singletonCImpl.atlasStringProvider.get())

      fun uncropAcceptUseCase(impl: ViewModelCImpl): UncropAcceptUseCase =
          UncropAcceptUseCase(impl.singletonCImpl.projectState.get(), impl.singletonCImpl.uncropState.get(),
          impl.singletonCImpl.createUncropLayerProvider())

      fun selectedResultUseCase(impl: ViewModelCImpl): SelectedResultUseCase =
          SelectedResultUseCase(impl.singletonCImpl.textToImageState.get())

      // Same construction as the `ConsentPrefs` built inside `remoteFeaturePrerequisitesUseCase`,
      // yet the two are separate objects.
      fun consentPrefs(impl: ViewModelCImpl): ConsentPrefs =
          ConsentPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule))

      fun uncropRateLimitUseCase(impl: ViewModelCImpl): UncropRateLimitUseCase =
          UncropRateLimitUseCase(impl.singletonCImpl.featureFlags.get())

      // Takes billing, flags, the quaternary rate limit and analytics in that order.
      // `uncropRateLimitUseCase` and `aiTransformRateLimitUseCase` need only the feature flags.
      fun textToImageRateLimitUseCase(impl: ViewModelCImpl): TextToImageRateLimitUseCase =
          TextToImageRateLimitUseCase(impl.singletonCImpl.photoleapBilling.get(), impl.singletonCImpl.featureFlags.get(),
          impl.singletonCImpl.rateLimitQuaternary.get(), impl.singletonCImpl.text2ImageAnalytics.get())

      fun categoryItemMapper(impl: ViewModelCImpl): CategoryItemMapper =
          CategoryItemMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.singletonCImpl.applicationContextModule))
      @JvmStatic
      fun newFaceSwitchUseCase(impl: ViewModelCImpl): FaceSwitchUseCase {
        // FaceSwapUseCase is constructed inline, so every FaceSwitchUseCase gets its own
        // FaceSwapUseCase.
        return FaceSwitchUseCase(impl.createFaceDetectionUseCase(), impl.createFaceCropUseCase(),
            FaceSwapUseCase(impl.singletonCImpl.createOpenCv(), impl.singletonCImpl.injectedDispatchers.get()), impl.singletonCImpl.createRenderEngine(),
            impl.singletonCImpl.textureManager.get())
      }

      fun `newSaveResultUseCase`(impl: ViewModelCImpl): SaveResultUseCase {
        return SaveResultUseCase(impl.singletonCImpl.textToImageState.get(), impl.singletonCImpl.fileHandler.get(),
            impl.singletonCImpl.text2ImageAnalytics.get())
      }

      @JvmStatic
      fun newUpdateProjectUseCase(impl: ViewModelCImpl): UpdateProjectUseCase {
        return UpdateProjectUseCase(impl.singletonCImpl.fileHandler.get(), impl.singletonCImpl.uuidProvider.get(), impl.singletonCImpl.textureManager.get(), impl.singletonCImpl.projectState.get())
      }
      // The get* accessors delegate to the instance's create* methods, so external callers and
      // internal consumers go through the same construction path.
      @JvmStatic
      fun newPrepareForBeforeAfterExportUseCase(impl: ViewModelCImpl): PrepareForBeforeAfterExportUseCase {
        return PrepareForBeforeAfterExportUseCase(impl.singletonCImpl.fileHandler.get(), impl.singletonCImpl.exportMediaStore.get(), impl.singletonCImpl.uuidProvider.get(), SingletonCImpl.provideShareableMediaFactory(impl.singletonCImpl))
      }
      fun newColorizeFetchUseCase(impl: ViewModelCImpl): ColorizeFetchUseCase {
        return ColorizeFetchUseCase(impl.singletonCImpl.predictAsyncRepository.get(), impl.singletonCImpl.fileHandler.get(), impl.singletonCImpl.bitmapRetriever.get(), impl.singletonCImpl.uuidProvider.get(), impl.createResizerUseCase())
      }

      @JvmStatic
      fun getFaceCropUseCase(impl: ViewModelCImpl): FaceCropUseCase {
        return impl.createFaceCropUseCase()
      }

      @JvmStatic
      fun `newEditResultUseCase`(impl: ViewModelCImpl): EditResultUseCase {
        return EditResultUseCase(impl.singletonCImpl.textToImageState.get(), impl.singletonCImpl.fileHandler.get())
      }

      @JvmStatic


      fun newUpscaleUseCase(impl: ViewModelCImpl): UpscaleUseCase {
        // textToImageState.get() is passed twice, once to UpscaleUseCase and once to the enhance
        // network use case it wraps. Both therefore take their state from the same provider.
        // TextToImageErrorMapper has no dependencies and is created fresh on each call.
        return UpscaleUseCase(impl.singletonCImpl.textToImageState.get(), TextToImageEnhanceNetworkUseCase(impl.singletonCImpl.textToImageState.get(), SingletonCImpl.providePredictSyncApi(impl.singletonCImpl), impl.createSelectedStyleUseCase(), impl.singletonCImpl.serverAnalytics.get(), impl.singletonCImpl.textToImageAnalytics.get(), impl.singletonCImpl.gson.get(), impl.singletonCImpl.rateLimitQuaternary.get(), TextToImageErrorMapper(), SingletonCImpl.provideNetworkResponseService(impl.singletonCImpl)), impl.singletonCImpl.injectedDispatchers.get())
      }

      @JvmStatic
      fun newConsentAnalytics(impl: ViewModelCImpl): ConsentAnalytics {
        return ConsentAnalytics(impl.singletonCImpl.analytics.get(), impl.singletonCImpl.uuidProvider.get())
      }

      @JvmStatic
      fun newNsfwVerifier(impl: ViewModelCImpl): NsfwVerifier {
        return NsfwVerifier(impl.singletonCImpl.predictSyncRepository.get(), impl.createResizerUseCase())
      }

      @JvmStatic
      fun `newHandleBackUseCase`(impl: ViewModelCImpl): HandleBackUseCase {
        return HandleBackUseCase(impl.singletonCImpl.textToImageState.get())
      }

      @JvmStatic
      fun newLayerOptionUseCase(impl: ViewModelCImpl): LayerOptionUseCase {
        return LayerOptionUseCase(impl.singletonCImpl.projectState.get(), impl.singletonCImpl.uuidProvider.get(), impl.singletonCImpl.editorAnalytics.get())
      }

      @JvmStatic
      fun newExportUseCase(impl: ViewModelCImpl): ExportUseCase {
        return ExportUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule), impl.singletonCImpl.projectState.get(), impl.singletonCImpl.fileHandler.get(), impl.singletonCImpl.exportState.get(), impl.singletonCImpl.injectedDispatchers.get(), impl.singletonCImpl.exportMediaStore.get(), impl.singletonCImpl.photoleapBilling.get())
      }
      fun getLayerFocusUseCase(impl: ViewModelCImpl): LayerFocusUseCase {
        return impl.createLayerFocusUseCase()
      }

      @JvmStatic
      fun `newStyleUseCase`(impl: ViewModelCImpl): StyleUseCase {
        return StyleUseCase(impl.singletonCImpl.photoleapBilling.get(), impl.singletonCImpl.textToImageState.get())
      }

      @JvmStatic
      fun newRenderUseCase(impl: ViewModelCImpl): RenderUseCase {
        // RenderUseCase is given a Size of 0 by 0 here; no other size is supplied at construction.
        return RenderUseCase(impl.singletonCImpl.projectState.get(), impl.createRenderer(), impl.singletonCImpl.rendererState.get(), impl.singletonCImpl.interceptedProjectState.get(), impl.singletonCImpl.createRenderEngine(), Size(0, 0))
      }

      @JvmStatic

      fun getWhatsNewAnalytics(impl: ViewModelCImpl): WhatsNewAnalytics {
        return impl.createWhatsNewAnalytics()
      }

      @JvmStatic
      fun newOverlayUseCase(impl: ViewModelCImpl): OverlayUseCase {
        return OverlayUseCase(impl.singletonCImpl.projectState.get(), impl.singletonCImpl.interceptedProjectState.get(), impl.singletonCImpl.activeFeature.get(), impl.singletonCImpl.touchEventsMapper.get(), impl.singletonCImpl.overlayFacesUseCase.get())
      }

      @JvmStatic
      fun newTouchUseCase(impl: ViewModelCImpl): TouchUseCase {
        // The local alias only shortens the long argument list; every argument still comes from
        // the same singletonCImpl as the rest of this file.
        val singletonCImpl = impl.singletonCImpl
        // TouchUseCase takes more than twenty positional arguments. projectState is passed both
        // directly and into nearly every nested use case, all from the same provider. The nested
        // use cases are built here on each call rather than taken from providers.
        return TouchUseCase(singletonCImpl.touchEventsMapper.get(),
            InterceptModule_ProvidesTouchInterceptorChainFactory.providesTouchInterceptorChain(CropGestureInterceptor(singletonCImpl.projectState.get(), singletonCImpl.activeFeature.get(), singletonCImpl.cropMarginInterceptor.get()), ActiveProjectTouchInterceptor(singletonCImpl.projectState.get()), MarginsGestureInterceptor(singletonCImpl.projectState.get(), singletonCImpl.createMarginsHelper(), singletonCImpl.marginsState.get())),
            SelectedLayerUseCase(singletonCImpl.projectState.get(), singletonCImpl.zoomState.get(), singletonCImpl.activeFeature.get()),
            singletonCImpl.projectState.get(),
            TransformCanvasUseCase(singletonCImpl.projectState.get(), singletonCImpl.zoomState.get(), EditorModule.instance.provideMaxZoomScale()),
            MoveLayerUseCase(singletonCImpl.projectState.get(), singletonCImpl.projectStateFacade.get(), singletonCImpl.snapLines.get(), singletonCImpl.vibratorManager.get()),
            PinchBoundingBoxUseCase(singletonCImpl.projectState.get(), singletonCImpl.projectStateFacade.get()),
            RotateLayerUseCase(singletonCImpl.projectState.get(), singletonCImpl.projectStateFacade.get(), singletonCImpl.vibratorManager.get(), singletonCImpl.zoomState.get()),
            ResizeLayerUseCase(singletonCImpl.projectState.get(), singletonCImpl.projectStateFacade.get(), singletonCImpl.zoomState.get()),
            CropResizeUseCase(singletonCImpl.projectState.get(), singletonCImpl.cropState.get()),
            CropAnimateUseCase(singletonCImpl.projectState.get(), singletonCImpl.cropState.get(), SingletonCImpl.provideCropHelper(singletonCImpl)),
            CanvasBounceBackAnimationUseCase(singletonCImpl.zoomState.get(), singletonCImpl.projectState.get(), EditorModule.instance.provideMaxZoomScale()),
            CropTranslateUseCase(singletonCImpl.projectState.get(), singletonCImpl.cropState.get(), SingletonCImpl.provideCropHelper(singletonCImpl)),
            CropPinchScaleUseCase(singletonCImpl.projectState.get(), singletonCImpl.cropState.get(), SingletonCImpl.provideCropHelper(singletonCImpl)),
            BrushUseCase(singletonCImpl.projectState.get(), singletonCImpl.brushState.get(), singletonCImpl.zoomState.get(), singletonCImpl.uuidProvider.get()),
            singletonCImpl.aiTransformHintsUseCase.get(),
            impl.createSkyReplacementUseCase(),
            impl.createDoubleExposureUseCase(),
            CutoutFeatureViewModel(impl.createLayerBrushUseCase(), singletonCImpl.brushState.get(), singletonCImpl.cutoutState.get(), impl.createRenderer(), singletonCImpl.projectState.get(), singletonCImpl.editorAnalytics.get(), singletonCImpl.featureNavigationState.get(), singletonCImpl.createRenderEngine(), singletonCImpl.segmentationUseCase.get(), singletonCImpl.preProcessorUseCase.get(), singletonCImpl.loadingUseCase.get()),
            singletonCImpl.overlayFacesUseCase.get())
      }
      fun newExportSettingsUseCase(impl: ViewModelCImpl): ExportSettingsUseCase {
        // ExportCompressionUseCase takes no dependencies and is created anew for each
        // ExportSettingsUseCase.
        return ExportSettingsUseCase(ExportCompressionUseCase(), impl.singletonCImpl.sharedPreferences.get(), impl.singletonCImpl.photoleapBilling.get())
      }

      @JvmStatic
      fun newWhatsNewHandler(impl: ViewModelCImpl): WhatsNewHandler {
        return WhatsNewHandler(WhatsNewPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)))
      }

      @JvmStatic
      fun newToolbarUseCase(impl: ViewModelCImpl): ToolbarUseCase {
        // ToolbarStateManager and ToolbarItemUseCaseManager are created anew for each
        // ToolbarUseCase. Only projectState, activeFeature and the dispatchers come from
        // providers.
        return ToolbarUseCase(ToolbarStateManager(impl.singletonCImpl.projectState.get(), impl.singletonCImpl.activeFeature.get()), ToolbarItemUseCaseManager(), impl.singletonCImpl.injectedDispatchers.get())
      }

      fun newExportPrintUseCase(impl: ViewModelCImpl): ExportPrintUseCase {
        // ZazzleUseCase and ExportEnhanceUseCase are built inline, so each ExportPrintUseCase
        // holds its own instances of both.
        return ExportPrintUseCase(impl.singletonCImpl.featureFlags.get(), ZazzleUseCase(impl.singletonCImpl.zazzleRepository.get(), impl.singletonCImpl.injectedDispatchers.get()), ExportEnhanceUseCase(impl.singletonCImpl.predictAsyncRepository.get(), impl.singletonCImpl.bitmapRetriever.get()))
      }

      /**
       * A new FreeTrialNotificationUseCase is built on every call, with the application context
       * and the singleton feature flags.
       */
      @JvmStatic

      fun newFaceSwitchPrefs(impl: ViewModelCImpl): FaceSwitchPrefs {
        return FaceSwitchPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule))
      }

      @JvmStatic

      fun `newSubscriptionUseCase`(impl: ViewModelCImpl): SubscriptionUseCase {
        return SubscriptionUseCase(impl.singletonCImpl.photoleapBilling.get(), impl.createOfferUIModelProvider())
      }
      @JvmStatic

      fun freeTrialNotificationUseCase(impl: ViewModelCImpl): FreeTrialNotificationUseCase =
          FreeTrialNotificationUseCase(
        context = ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule),
        featureFlags = impl.singletonCImpl.featureFlags.get(),
      )

      /**
       * This uses the same SwitchingProvider cast as the toolbar factory, so a textureManager
       * field of another Provider type throws ClassCastException here too.
       */
      @JvmStatic
      fun layerTempFileSaver(impl: ViewModelCImpl): LayerTempFileSaver = LayerTempFileSaver(
        textureManager = (impl.singletonCImpl.textureManager as SingletonCImpl.SwitchingProvider<*>).get() as TextureManager,
        fileHandler = impl.singletonCImpl.fileHandler.get(),
        state = impl.singletonCImpl.projectState.get(),
        renderEngine = impl.singletonCImpl.createRenderEngine(),
        loadingUseCase = impl.singletonCImpl.loadingUseCase.get(),
        bitmapInterchange = impl.singletonCImpl.bitmapInterchange.get(),
      )

      @JvmStatic
      fun homeFeatureNavigationUseCase(impl: ViewModelCImpl): HomeFeatureNavigationUseCase =
          HomeFeatureNavigationUseCase(
        projectState = impl.singletonCImpl.projectState.get(),
        homeAnalytics = impl.singletonCImpl.homeAnalytics.get(),
        motionleapAnalytics = impl.singletonCImpl.motionleapAnalytics.get(),
        whatsNewAnalytics = impl.createWhatsNewAnalytics(),
      )

      /**
       * This needs the same texture manager cast as LayerTempFileSaver. The uuidProvider is taken
       * from the singleton component.
       */
      @JvmStatic
      fun replaceLayerUseCase(impl: ViewModelCImpl): ReplaceLayerUseCase = ReplaceLayerUseCase(
        textureManager = (impl.singletonCImpl.textureManager as SingletonCImpl.SwitchingProvider<*>).get() as TextureManager,
        fileHandler = impl.singletonCImpl.fileHandler.get(),
        uuidProvider = impl.singletonCImpl.uuidProvider.get(),
        projectState = impl.singletonCImpl.projectState.get(),
      )

      /**
       * AppUsagePrefs, WhatsNewPrefs, WhatsNewHandler and DefaultHomeItemFactory are new objects
       * on every call. Only featureFlags comes from the singleton component.
       */
      @JvmStatic
      fun whatsNewUseCase(impl: ViewModelCImpl): WhatsNewUseCase {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)
        val appUsagePrefs = AppUsagePrefs(context)
        val whatsNewContext = ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)
        val whatsNewPrefs = WhatsNewPrefs(whatsNewContext)
        // WhatsNewHandler reads its state only through the WhatsNewPrefs built just above.
        val whatsNewHandler = WhatsNewHandler(prefs = whatsNewPrefs)
        val homeItemFactory = DefaultHomeItemFactory()
        val featureFlags = impl.singletonCImpl.featureFlags.get()
        return WhatsNewUseCase(
          appUsagePrefs = appUsagePrefs,
          whatsNewHandler = whatsNewHandler,
          homeItemFactory = homeItemFactory,
          featureFlags = featureFlags,
        )
      }

      /**
       * The new-layer use case comes from a fresh createNewLayerUseCase call on this component.
       */
      @JvmStatic
      fun restartWithImageUseCase(impl: ViewModelCImpl): RestartWithImageUseCase =
          RestartWithImageUseCase(
        projectState = impl.singletonCImpl.projectState.get(),
        newLayerUseCase = impl.createNewLayerUseCase(),
        loadingUseCase = impl.singletonCImpl.loadingUseCase.get(),
      )

      /**
       * SettingsAnalytics wraps the singleton analytics instance.
       */
      @JvmStatic
      fun settingsAnalytics(impl: ViewModelCImpl): SettingsAnalytics = SettingsAnalytics(
        analytics = impl.singletonCImpl.analytics.get(),
      )
      @JvmStatic
      fun createColorConversionProcessor(impl: ViewModelCImpl): ColorConversionProcessor =
          ColorConversionProcessor(impl.singletonCImpl.createDrawer())

      @JvmStatic
      fun createTrendingRailFactory(impl: ViewModelCImpl): TrendingRailFactory =
          TrendingRailFactory(impl.singletonCImpl.configFetcher.get(),
          impl.singletonCImpl.randomiseTrendingRailUseCase.get(), impl.createRegionHandler(),
          impl.singletonCImpl.featureFlags.get(), impl.singletonCImpl.provideBaseUrlProvider())

      // Only the processor context and FBO factory come from the singleton component. The texture
      // factory is a new DefaultTextureFactory on every call.
      @JvmStatic
      fun createMaskProcessor(impl: ViewModelCImpl): MaskProcessor =
          MaskProcessor(impl.singletonCImpl.createDrawer(),
          impl.singletonCImpl.createFboFactory(), DefaultTextureFactory())

      @JvmStatic
      fun createAvatarRailFactory(impl: ViewModelCImpl): AvatarRailFactory =
          AvatarRailFactory(impl.singletonCImpl.configFetcher.get(), impl.singletonCImpl.gson.get(),
          AvatarItemModelMapper(impl.singletonCImpl.provideBaseUrlProvider(),
          impl.singletonCImpl.atlasStringProvider.get()))

      // Returns the provider field itself, not a Blitter, so nothing is built here. The star type
      // drops the element type, so callers must cast back to Provider<Blitter>.
      @JvmStatic
      fun blitterProviderOf(impl: ViewModelCImpl): Provider<*> = impl.blitter

      // createResourcesProvider and createRegionHandler are called fresh for each factory.
      // featureFlags.get() is called twice, once for SupportedDeeplinkProvider and once for
      // BannerFactory itself.
      @JvmStatic
      fun createBannerFactory(impl: ViewModelCImpl): BannerFactory =
          BannerFactory(impl.singletonCImpl.provideBaseUrlProvider(),
          SupportedDeeplinkProvider(impl.singletonCImpl.featureFlags.get()),
          RemoteConfigProvider(impl.singletonCImpl.configFetcher.get(), impl.singletonCImpl.gson.get()),
          impl.createRegionHandler(), impl.singletonCImpl.featureFlags.get())

      // createProcessorContext is called twice here. One result goes to the sky processor and one
      // to its ColorConversionProcessor, so the two hold separate results.
      @JvmStatic
      fun createSkyGenerationProcessor(impl: ViewModelCImpl): SkyGenerationProcessor =
          SkyGenerationProcessor(impl.singletonCImpl.createDrawer(), DefaultTextureFactory(),
          impl.singletonCImpl.createFboFactory(), impl.singletonCImpl.createImgproc(),
          ColorConversionProcessor(impl.singletonCImpl.createDrawer()),
          SingletonCImpl.provideDefaultTextureFromAssetProvider(impl.singletonCImpl))

      // Each call yields a new RegionHandler, the same as createRegionHandler.
      @JvmStatic
      fun provideRegionHandler(impl: ViewModelCImpl): RegionHandler = impl.createRegionHandler()

      @JvmStatic
      fun createGradientProcessor(impl: ViewModelCImpl): GradientProcessor =
          GradientProcessor(impl.singletonCImpl.createDrawer())

      @JvmStatic
      fun createLocalImageRepository(impl: ViewModelCImpl): LocalImageRepository =
          LocalImageRepository(impl.singletonCImpl.injectedDispatchers.get(),
          impl.singletonCImpl.imageSource.get())

      @JvmStatic
      fun createPatternProcessor(impl: ViewModelCImpl): PatternProcessor =
          PatternProcessor(impl.singletonCImpl.createDrawer(), DefaultTextureFactory())

      // Like blitterProviderOf, this hands out the provider rather than an instance, so each
      // capture use case is built only when get() is called.
      @JvmStatic
      fun createAiBackgroundFetchUseCase(impl: ViewModelCImpl): AiBackgroundFetchUseCase =
          AiBackgroundFetchUseCase(impl.singletonCImpl.predictSyncRepository.get(), impl.createResizerUseCase(),
          impl.singletonCImpl.injectedDispatchers.get(), impl.singletonCImpl.createRenderEngine(),
          impl.singletonCImpl.textureManager.get(), impl.singletonCImpl.segmentationUseCase.get(),
          AiBackgroundMaskValidationUseCase(impl.singletonCImpl.injectedDispatchers.get()),
          impl.singletonCImpl.commonFetchUseCase.get(), impl.singletonCImpl.presetsAiAnalytics.get())
      @JvmStatic
      fun createAiBackgroundGridGeneratorUseCase(impl: ViewModelCImpl): AiBackgroundGridGeneratorUseCase =
          AiBackgroundGridGeneratorUseCase(FromRemotePresetSceneItemFactory(impl.singletonCImpl.configFetcher.get(),
          impl.singletonCImpl.provideBaseUrlProvider()), impl.singletonCImpl.uuidProvider.get(),
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.singletonCImpl.applicationContextModule))
      fun imageCaptureUseCaseProviderOf(impl: ViewModelCImpl): Provider<*> =
          impl.imageCaptureUseCaseProvider

      // Each call builds a new Renderer, and with it a new ProcessorRenderer.
      @JvmStatic
      fun createAiExpandFetchUseCase(impl: ViewModelCImpl): AiExpandFetchUseCase =
          AiExpandFetchUseCase(impl.singletonCImpl.predictSyncRepository.get(), impl.createResizerUseCase(),
          impl.singletonCImpl.injectedDispatchers.get(), impl.singletonCImpl.createRenderEngine(),
          impl.singletonCImpl.textureManager.get(), impl.singletonCImpl.commonFetchUseCase.get(),
          impl.singletonCImpl.presetsAiAnalytics.get())
      @JvmStatic
      fun provideRenderer(impl: ViewModelCImpl): Renderer = impl.createRenderer()

      @JvmStatic
      fun createValidateSelectionUseCase(impl: ViewModelCImpl): ValidateSelectionUseCase =
          ValidateSelectionUseCase(impl.singletonCImpl.bitmapRetriever.get(),
          impl.singletonCImpl.injectedDispatchers.get())

      @JvmStatic
      fun createSolidColorBackgroundUseCase(impl: ViewModelCImpl): SolidColorBackgroundUseCase =
          SolidColorBackgroundUseCase(impl.singletonCImpl.projectState.get())

      @JvmStatic
      fun createGradientBackgroundUseCase(impl: ViewModelCImpl): GradientBackgroundUseCase =
          GradientBackgroundUseCase(impl.singletonCImpl.projectState.get())

      @JvmStatic
      fun createPatternBackgroundUseCase(impl: ViewModelCImpl): PatternBackgroundUseCase =
          PatternBackgroundUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule),
          impl.singletonCImpl.projectState.get())

      @JvmStatic
      fun createToolbarBottomSheetMarginsUseCase(impl: ViewModelCImpl): ToolbarBottomSheetMarginsUseCase =
          ToolbarBottomSheetMarginsUseCase(impl.singletonCImpl.projectState.get(),
          MarginsUseCase(impl.singletonCImpl.projectState.get(), impl.singletonCImpl.marginsState.get()))

      @JvmStatic







      fun createValidateAssetUseCase(impl: ViewModelCImpl): ValidateAssetUseCase =
          ValidateAssetUseCase(impl.singletonCImpl.bitmapRetriever.get())

      @JvmStatic
      fun createFaceVerifier(impl: ViewModelCImpl): FaceVerifier = FaceVerifier(impl.createFaceDetectionUseCase())

      @JvmStatic
      fun createIntroAnalyticsV2(impl: ViewModelCImpl): IntroAnalyticsV2 =
          IntroAnalyticsV2(impl.singletonCImpl.analytics.get(), impl.singletonCImpl.uuidProvider.get())

      @JvmStatic
      fun createForceUpdateUseCase(impl: ViewModelCImpl): ForceUpdateUseCase =
          ForceUpdateUseCase(impl.singletonCImpl.featureFlags.get())

      @JvmStatic
      fun createLoginUseCase(impl: ViewModelCImpl): LoginUseCase =
          LoginUseCase(impl.singletonCImpl.createUserCredentialsManager())

      @JvmStatic
      fun createLogoutUseCase(impl: ViewModelCImpl): LogoutUseCase =
          LogoutUseCase(impl.singletonCImpl.loginAnalyticsV2.get(), impl.createAvatarResultUseCase(),
          impl.singletonCImpl.createUserCredentialsManager())

      @JvmStatic
      fun createDeleteUseCase(impl: ViewModelCImpl): DeleteUseCase =
          DeleteUseCase(impl.singletonCImpl.createUserCredentialsManager(), impl.singletonCImpl.installationIdProvider.get())

      @JvmStatic
      fun createPacksUseCase(impl: ViewModelCImpl): PacksUseCase =
          PacksUseCase(impl.singletonCImpl.photoleapBilling.get(), impl.createOfferUIModelProvider())

      @JvmStatic
      fun createAvatarPacksAnalytics(impl: ViewModelCImpl): AvatarPacksAnalytics =
          AvatarPacksAnalytics(impl.singletonCImpl.analytics.get(), impl.singletonCImpl.avatarAnalytics.get(),
          impl.singletonCImpl.uuidProvider.get())

      @JvmStatic
      fun createLoadedPacksUseCase(impl: ViewModelCImpl): LoadedPacksUseCase =
          LoadedPacksUseCase(createPacksUseCase(impl), impl.singletonCImpl.storeAnalytics.get())

      @JvmStatic
      fun createRemoteFeaturePrerequisitePrefs(impl: ViewModelCImpl): RemoteFeaturePrerequisitePrefs =
          RemoteFeaturePrerequisitePrefs(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule))
    }


    fun createFaceDetectionUseCase(): FaceDetectionUseCase =
        FaceDetectionUseCase(singletonCImpl.injectedDispatchers.get(),
        singletonCImpl.faceDetectionRepository.get())

    fun createFaceCropUseCase(): FaceCropUseCase =
        FaceCropUseCase(singletonCImpl.createOpenCv(), singletonCImpl.injectedDispatchers.get())

    /**
     * Builds its own LayerBrushUseCase and Renderer. The brush use case and renderer it holds are
     * never the ones another use case holds.
     */
    fun createDoubleExposureUseCase(): DoubleExposureUseCase =
        DoubleExposureUseCase(createLayerBrushUseCase(), singletonCImpl.networkManager.get(),
        singletonCImpl.projectState.get(), singletonCImpl.preProcessorUseCase.get(),
        singletonCImpl.segmentationUseCase.get(), singletonCImpl.injectedDispatchers.get(),
        singletonCImpl.loadingUseCase.get(), singletonCImpl.createRenderEngine(),
        createRenderer(),
        singletonCImpl.textureManager.get(), singletonCImpl.doubleExposureState.get(),
        singletonCImpl.activeFeature.get(), singletonCImpl.editorAnalytics.get())

    /**
     * A new LayerBrushUseCase per call. Double exposure and sky replacement each get a separate
     * one, sharing only what comes from singletonCImpl.
     */
    fun createLayerBrushUseCase(): LayerBrushUseCase =
        LayerBrushUseCase(singletonCImpl.projectState.get(),
        singletonCImpl.textureManager.get(),
        singletonCImpl.createRenderEngine(), singletonCImpl.activeFeature.get(),
        singletonCImpl.brushState.get(), singletonCImpl.uuidProvider.get(),
        singletonCImpl.loadingUseCase.get(), singletonCImpl.injectedDispatchers.get())

    /**
     * Two separate PriceInfoMapper instances are created here. One is wrapped inside
     * OfferToPackYouniverseItemMapper and one is passed directly. All three objects receive the
     * same application context lookup.
     */
    fun createOfferUIModelProvider(): OfferUIModelProvider = OfferUIModelProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
        singletonCImpl.offerConfigurationProvider.get(), OfferToPackYouniverseItemMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
        PriceInfoMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))),
        PriceInfoMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)))

    /**
     * The processors are passed as providers, not instances. No processor is constructed until
     * ProcessorRenderer calls get() on its provider. textureManager and maskProvider are passed
     * the same way, unlike preProcessorResultStore, which is resolved here.
     */
    fun createProcessorRenderer(): ProcessorRenderer = ProcessorRenderer(singletonCImpl.createRenderEngine(),
        singletonCImpl.preProcessorResultStore.get(), singletonCImpl.textureManager,
        singletonCImpl.maskProvider,
        adjustProcessorProvider,
        filterProcessor,
        autoAdjustProcessorProvider,
        cutoutProcessor,
        doubleExposureProcessorProvider,
        highlightProcessorProvider,
        skyReplacementProcessorProvider,
        addBackgroundProcessorProvider,
        brushProcessor)

    fun createNewLayerUseCase(): NewLayerUseCase = NewLayerUseCase(singletonCImpl.textureManager.get(),
        singletonCImpl.fileHandler.get(), singletonCImpl.uuidProvider.get(),
        singletonCImpl.projectState.get())

    fun createResizerUseCase(): ResizerUseCase = ResizerUseCase(singletonCImpl.resizer.get())

    /**
     * Like createProcessorRenderer, this passes textureManager and the canvas, blit, blend and
     * overlay bindings as providers. The renderer decides when each is built.
     * createProcessorRenderer runs on every call, so no two renderers share a ProcessorRenderer.
     */
    fun createRenderer(): Renderer = Renderer(singletonCImpl.rendererState.get(),
        singletonCImpl.textureManager, canvasBackground, blitter,
        blender, blender2,
        overlayProcessor, createProcessorRenderer(), SingletonCImpl.provideGpuCommand(singletonCImpl),
        singletonCImpl.createRenderEngine(), singletonCImpl.createFboFactory(),
        DefaultPixelGridFactory(), singletonCImpl.textureCache.get(),
        singletonCImpl.featureFlags.get())

    /**
     * Gets its own LayerBrushUseCase and Renderer, built independently of those in
     * createDoubleExposureUseCase.
     */
    fun createSkyReplacementUseCase(): SkyReplacementUseCase =
        SkyReplacementUseCase(createLayerBrushUseCase(), singletonCImpl.editorAnalytics.get(),
        singletonCImpl.projectState.get(), singletonCImpl.photoleapBilling.get(),
        singletonCImpl.skyReplacementState.get(), singletonCImpl.loadingUseCase.get(),
        singletonCImpl.injectedDispatchers.get(), singletonCImpl.toolbarLaunchBus.get(),
        singletonCImpl.createRenderEngine(), createRenderer())

    /**
     * YouniverseExportAnalyticsMapper is constructed directly, so each exporter use case has its
     * own mapper.
     */
    fun createAvatarVideoExporterUseCase(): AvatarVideoExporterUseCase =
        AvatarVideoExporterUseCase(singletonCImpl.videoExporterUseCase.get(),
        singletonCImpl.avatarExportAnalytics.get(), YouniverseExportAnalyticsMapper())
    fun createUncropAspectRatioUseCase(): UncropAspectRatioUseCase =
        UncropAspectRatioUseCase(singletonCImpl.projectState.get(), singletonCImpl.uncropState.get(),
        singletonCImpl.uncropAnalytics.get())

    fun createSelectedStyleUseCase(): SelectedStyleUseCase =
        SelectedStyleUseCase(singletonCImpl.textToImageState.get(),
        singletonCImpl.createStylesFactory())

    /**
     * The ResizerUseCase is new per BitmapUseCase. Only the resizer inside it comes from the
     * singleton component.
     */
    fun createBitmapUseCase(): BitmapUseCase = BitmapUseCase(singletonCImpl.fileHandler.get(),
        singletonCImpl.bitmapRetriever.get(), singletonCImpl.uuidProvider.get(),
        createResizerUseCase())

    fun createSegmentationHighlightUseCase(): SegmentationHighlightUseCase =
        SegmentationHighlightUseCase(singletonCImpl.segmentationHighlightState.get(),
        singletonCImpl.projectState.get())

    fun createLayerFocusUseCase(): LayerFocusUseCase =
        LayerFocusUseCase(singletonCImpl.layerFocusState.get(), singletonCImpl.zoomState.get(),
        singletonCImpl.projectState.get())


    /**
     * provideAvatarApi and provideNetworkResponseService are called through the singleton
     * component's static helpers on every call, not read from stored providers.
     */
    fun createAvatarCreateUseCase(): AvatarCreateUseCase = AvatarCreateUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
        singletonCImpl.photoleapBilling.get(), SingletonCImpl.provideAvatarApi(singletonCImpl),
        singletonCImpl.fileHandler.get(), singletonCImpl.serverAnalytics.get(),
        singletonCImpl.avatarAnalytics.get(),
        SingletonCImpl.provideNetworkResponseService(singletonCImpl))

    fun createAvatarResultSaveUseCase(): AvatarResultSaveUseCase =
        AvatarResultSaveUseCase(singletonCImpl.injectedDispatchers.get(),
        singletonCImpl.bitmapRetriever.get(), singletonCImpl.fileHandler.get(),
        singletonCImpl.photoleapBilling.get(), singletonCImpl.avatarBundleAnalytics.get(),
        singletonCImpl.avatarExportAnalytics.get(), YouniverseExportAnalyticsMapper())

    /**
     * This builds from two separate API helpers, provideBundlesAvatarApi and provideAvatarApi,
     * each called once per use case.
     */
    fun createAvatarResultUseCase(): AvatarResultUseCase = AvatarResultUseCase(SingletonCImpl.provideBundlesAvatarApi(singletonCImpl),
        SingletonCImpl.provideAvatarApi(singletonCImpl), singletonCImpl.gson.get(),
        singletonCImpl.photoleapBilling.get(), singletonCImpl.cache.get(),
        singletonCImpl.runningWorkUseCase.get(), singletonCImpl.injectedDispatchers.get(),
        singletonCImpl.serverAnalytics.get(), singletonCImpl.avatarAnalytics.get(),
        SingletonCImpl.provideNetworkResponseService(singletonCImpl))

    fun createAvatarVideoCacheUseCase(): AvatarVideoCacheUseCase =
        AvatarVideoCacheUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
        singletonCImpl.injectedDispatchers.get(), singletonCImpl.fileHandler.get())

    fun createWhatsNewAnalytics(): WhatsNewAnalytics =
        WhatsNewAnalytics(singletonCImpl.analytics.get(), singletonCImpl.uuidProvider.get())

    /**
     * A new RegionHandler per call. The trending rail, banner factory and provideRegionHandler
     * therefore each get their own instance over the same country code provider and preferences.
     */
    fun createRegionHandler(): RegionHandler = RegionHandler(singletonCImpl.storeCountryCodeProvider.get(),
        singletonCImpl.sharedPreferences.get(), singletonCImpl.injectedDispatchers.get())


    fun createCropAspectRatioUseCase(): CropAspectRatioUseCase =
        CropAspectRatioUseCase(singletonCImpl.projectState.get(), singletonCImpl.cropState.get(),
        SingletonCImpl.provideCropHelper(singletonCImpl))

    // Maps each view model's class name to its provider.
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
      // The expected size only presizes the builder. Putting more or fewer than 34 entries still
      // builds correctly, so keep it equal to the number of put calls below only to avoid
      // regrowth.
      val builder = ImmutableMap.builderWithExpectedSize<String, Provider<out ViewModel>>(34)
      // Each key must be the view model class's fully qualified name, because lookup is by that
      // string. If a class is moved or renamed, its key must change too, or the lookup misses.
      // Guava's builder throws on a duplicate key when build() runs.
      builder.put("com.dravelin.featureAvatar.ui.bundle.AvatarBundleViewModel", avatarBundleViewModelProvider)
      builder.put("com.dravelin.featureAvatar.ui.packIntro.AvatarChoosePhotosIntroViewModel", avatarChoosePhotosIntroViewModelProvider)
      builder.put("com.dravelin.featureAvatar.ui.createJob.AvatarCreateViewModel", avatarCreateViewModelProvider)
      builder.put("com.dravelin.featureAvatar.ui.gender.AvatarGenderViewModel", avatarGenderViewModelProvider)
      builder.put("com.dravelin.featureAvatar.ui.showAvatar.AvatarImageViewModel", avatarImageViewModel)
      builder.put("com.dravelin.featureAvatar.AvatarIndividualCollectorPhotosViewModel", avatarIndividualCollectorPhotosViewModel)
      builder.put("com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroViewModel", avatarPackIntroViewModel)
      builder.put("com.dravelin.featureAvatar.ui.avatarPicker.AvatarPickerViewModel", avatarPickerViewModel)
      builder.put("com.dravelin.featureAvatar.ui.root.AvatarRootViewModel", avatarRootViewModel)
      builder.put("com.dravelin.featureAvatar.ui.export.AvatarVideoExportViewModel", avatarVideoExportViewModel)
      builder.put("com.dravelin.featureColorize.ColorizeViewModel", colorizeViewModel)
      builder.put("com.dravelin.featureConsent.ConsentViewModel", consentViewModel)
      builder.put("com.dravelin.export.ExportViewModel", exportViewModelProvider)
      builder.put("com.dravelin.featureFaceSwitch.intro.FaceSwitchIntroViewModel", faceSwitchIntroViewModelProvider)
      builder.put("com.dravelin.featureSubscription.subscription.FreeTrialViewModel", freeTrialViewModelProvider)
      builder.put("com.dravelin.featureHome.HomeViewModel", homeViewModelProvider)
      builder.put("com.dravelin.featureImagePicker.ui.ImagePickerViewModel", imagePickerViewModelProvider)
      builder.put("com.dravelin.photoleap.IntroViewModel", introViewModelProvider)
      builder.put("com.dravelin.featureLogin.LoginViewModel", loginViewModelProvider)
      builder.put("com.dravelin.featureManageAccount.ui.ManageAccountViewModel", manageAccountViewModelProvider)
      builder.put("com.dravelin.featureSubscription.packs.PacksViewModel", packsViewModelProvider)
      builder.put("com.dravelin.featurePresetsAiCommon.intro.PresetsIntroViewModel", presetsIntroViewModelProvider)
      builder.put("com.dravelin.featureHome.privacySettings.PrivacySettingsViewModel", privacySettingsViewModelProvider)
      builder.put("com.dravelin.featureRemote.intro.RemoteFeatureIntroViewModel", remoteFeatureIntroViewModelProvider)
      builder.put("com.dravelin.featureRemote.info.SelfieInfoViewModel", selfieInfoViewModel)
      builder.put("com.dravelin.featureSubscription.subscription.SubscriptionViewModel", subscriptionViewModelProvider)
      builder.put("com.dravelin.featureSuperRes.SuperResViewModel", superResViewModel)
      builder.put("com.dravelin.libUiComponents.textPrompt.TextPromptViewModel", textPromptViewModelProvider)
      builder.put("com.dravelin.text2image.TextToImageViewModel", textToImageViewModel)
      builder.put("com.dravelin.featureHome.whatsNew.WhatsNewViewModel", whatsNewViewModel)
      // The cast widens only the static element type, from Provider<out ViewModel> to
      // Provider<ViewModel>. The built ImmutableMap rejects writes, so no provider of another type
      // can be stored through the wider type. Callers get providers, and no view model is created
      // until get() is called.
      return LazyClassKeyMap.of(builder.build() as Map<String, Provider<ViewModel>>)
    }

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
      return ImmutableMap.of()
    }

        // Creates the dependency registered under [id].
        class SwitchingProvider<T>(
            val singletonCImpl: SingletonCImpl,
            val viewModelCImpl: ViewModelCImpl,
            val id: Int
        ) : Provider<T> {
            // Each branch builds a different concrete type, so its result is cast to T with no
            // runtime check. Because T is erased, a SwitchingProvider created with an id whose
            // branch builds some other type does not fail here. The ClassCastException appears
            // later, where the caller uses the value as its declared type. The id must therefore
            // match the type the provider is declared with. Ids run from 0 to 60 with no gaps, and
            // any other id reaches the else branch, which throws AssertionError carrying that id.
            // A new binding needs an unused id and its own branch, since a reused id silently
            // returns the earlier branch's object.
            @Suppress("UNCHECKED_CAST")
            override fun `get`(): T = when (id) {
                // Every get() and create call in this branch runs when this provider's get() is
                // called, not before. createAvatarResultSaveUseCase() and
                // createAvatarVideoExporterUseCase() are each called twice here, once for a nested
                // use case and once as a direct argument. injectedDispatchers.get() is called
                // three times. Arguments are positional, so their order must follow the
                // constructor's parameter order. Where two parameters share a type, as several
                // analytics objects might, a swap would still compile and go unnoticed.
                0 -> AvatarBundleViewModel(singletonCImpl.injectedDispatchers.get(),
                    viewModelCImpl.createAvatarResultSaveUseCase(),
                    AvatarFeatureUseCase(viewModelCImpl.singletonCImpl.featureFlags.get()),
                    AvatarCarouselUseCase(AvatarCarouselVideoUseCase(viewModelCImpl.singletonCImpl.fileHandler.get(),
                    viewModelCImpl.createAvatarVideoExporterUseCase(), AvatarVideoParamsMapper(),
                    viewModelCImpl.createAvatarVideoCacheUseCase(), viewModelCImpl.singletonCImpl.injectedDispatchers.get())),
                    AvatarShareUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule),
                    viewModelCImpl.createAvatarResultSaveUseCase(), viewModelCImpl.singletonCImpl.injectedDispatchers.get(),
                    viewModelCImpl.singletonCImpl.fileHandler.get()), singletonCImpl.avatarAnalytics.get(),
                    singletonCImpl.avatarBundleAnalytics.get(), singletonCImpl.avatarExportAnalytics.get(),
                    singletonCImpl.videoTemplateAnalytics.get(), viewModelCImpl.savedStateHandle,
                    YouniverseExportAnalyticsMapper(), viewModelCImpl.createAvatarVideoExporterUseCase(),
                    singletonCImpl.reportContentUseCase.get()) as T
                // A new AiTAndCPrefs and a new AvatarChoosePhotosIntroAnalytics are constructed on
                // every get(). Both are built from the application context and the singletonCImpl
                // providers.
                1 -> AvatarChoosePhotosIntroViewModel(AiTAndCPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule)),
                    AvatarChoosePhotosIntroAnalytics(viewModelCImpl.singletonCImpl.analytics.get(),
                    viewModelCImpl.singletonCImpl.avatarAnalytics.get(), viewModelCImpl.singletonCImpl.uuidProvider.get()),
                    viewModelCImpl.savedStateHandle) as T
                // provideAuthInfo is a static helper that takes the singletonCImpl instance and
                // returns the value directly. Unlike the fields, there is no Provider to call
                // get() on.
                2 -> AvatarCreateViewModel(singletonCImpl.injectedDispatchers.get(), SingletonCImpl.provideAuthInfo(singletonCImpl),
                    viewModelCImpl.createAvatarCreateUseCase(), singletonCImpl.permissionAnalytics.get(),
                    viewModelCImpl.savedStateHandle, singletonCImpl.rateLimit2.get(),
                    singletonCImpl.avatarUploadAnalytics.get()) as T
                3 -> AvatarGenderViewModel(singletonCImpl.avatarGenderAnalytics.get(),
                    viewModelCImpl.savedStateHandle) as T
                // YouniverseExportAnalyticsMapper is constructed here per view model, as it is in
                // branch 0. The two view models never share one.
                4 -> AvatarImageViewModel(singletonCImpl.injectedDispatchers.get(),
                    viewModelCImpl.createAvatarResultSaveUseCase(), singletonCImpl.projectState.get(),
                    singletonCImpl.avatarAnalytics.get(), singletonCImpl.avatarExportAnalytics.get(),
                    YouniverseExportAnalyticsMapper(), viewModelCImpl.savedStateHandle,
                    singletonCImpl.bitmapInterchange.get()) as T
                5 -> AvatarIndividualCollectorPhotosViewModel(viewModelCImpl.savedStateHandle) as T
                // AvatarPackIntroUseCase takes no arguments and is constructed anew on each get().
                // AvatarPackIntroConceptUseCase wraps its own createAvatarCreateUseCase() result.
                6 -> AvatarPackIntroViewModel(viewModelCImpl.savedStateHandle, AvatarPackIntroUseCase(),
                    AvatarPackIntroConceptUseCase(viewModelCImpl.createAvatarCreateUseCase()),
                    SingletonCImpl.provideAuthInfo(singletonCImpl), ViewModelCImpl.remotePacksFactory(viewModelCImpl),
                    singletonCImpl.rateLimit2.get(), singletonCImpl.photoleapBilling.get(),
                    ViewModelCImpl.consentPrefs(viewModelCImpl), singletonCImpl.avatarIntroAnalytics.get()) as T
                7 -> AvatarPickerViewModel(singletonCImpl.videoTemplateAnalytics.get(),
                    viewModelCImpl.savedStateHandle) as T
                // provideApplication gives the Application held by applicationContextModule.
                // Branches that call provideContext get a Context from the same module.
                8 -> AvatarRootViewModel(singletonCImpl.injectedDispatchers.get(),
                    SingletonCImpl.provideAuthInfo(singletonCImpl), viewModelCImpl.createAvatarResultUseCase(),
                    singletonCImpl.avatarAnalytics.get(), singletonCImpl.avatarResultsAnalytics.get(),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                    singletonCImpl.createZendeskWrapper(), ViewModelCImpl.categoryItemMapper(viewModelCImpl),
                    viewModelCImpl.savedStateHandle, AvatarSelectedCategoryUseCase(),
                    AvatarBundlesAnalyticsMapper(), ViewModelCImpl.remotePacksFactory(viewModelCImpl)) as T
                // AvatarParamsMapper is not what is built here: a fresh AvatarVideoParamsMapper
                // is. The video cache and exporter come from separate create calls made when this
                // branch runs.
                9 -> AvatarVideoExportViewModel(viewModelCImpl.savedStateHandle,
                    singletonCImpl.videoTemplateAnalytics.get(), singletonCImpl.fileHandler.get(),
                    singletonCImpl.bitmapRetriever.get(), viewModelCImpl.createAvatarVideoExporterUseCase(),
                    AvatarVideoParamsMapper(), viewModelCImpl.createAvatarVideoCacheUseCase()) as T
                10 -> ColorizeViewModel(singletonCImpl.injectedDispatchers.get(),
                    ViewModelCImpl.newColorizeFetchUseCase(viewModelCImpl), singletonCImpl.projectState.get(),
                    ViewModelCImpl.newPrepareForBeforeAfterExportUseCase(viewModelCImpl),
                    viewModelCImpl.savedStateHandle, singletonCImpl.photoleapBilling.get(),
                    singletonCImpl.bitmapInterchange.get(), singletonCImpl.colorizeAnalytics.get(),
                    singletonCImpl.rateLimit.get()) as T
                11 -> ConsentViewModel(ViewModelCImpl.consentPrefs(viewModelCImpl),
                    ViewModelCImpl.newConsentAnalytics(viewModelCImpl), viewModelCImpl.savedStateHandle) as T
                // Ids 13 to 16 each call createDrawer() for their drawer. Ids 17 onward pass
                // SingletonCImpl.provideDrawer(singletonCImpl) instead.
                13 -> CanvasBackground(singletonCImpl.createDrawer()) as T
                14 -> Blitter(singletonCImpl.createDrawer()) as T
                15 -> Blender(singletonCImpl.createDrawer()) as T
                16 -> Blender2(singletonCImpl.createDrawer()) as T
                17 -> OverlayProcessor(SingletonCImpl.provideDrawer(singletonCImpl), SingletonCImpl.provideGpuCommand(singletonCImpl))
                        as T
                34 -> AiTransformResultsFeatureViewModel(ViewModelCImpl.aiTransformNetworkUseCase(viewModelCImpl),
                    ViewModelCImpl.aiTransformUtility(viewModelCImpl), SingletonCImpl.getAiTransformAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.aiTransformRateLimitUseCase(viewModelCImpl),
                    SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(),
                    ViewModelCImpl.aiTransformCropResultUseCase(viewModelCImpl),
                    ViewModelCImpl.aiTransformReplaceLayerUseCase(viewModelCImpl),
                    ViewModelCImpl.aiTransformPropsUseCase(viewModelCImpl),
                    SingletonCImpl.getProjectState(singletonCImpl).get(), SingletonCImpl.getBrushState(singletonCImpl).get(),
                    SingletonCImpl.getToolbarLaunchBus(singletonCImpl).get(),
                    SingletonCImpl.getReportContentUseCase(singletonCImpl).get())
                        as T
                // providesTextureFactory() is a static call made again each time this branch runs.
                // The processor receives whatever that call returns at that moment.
                18 -> AdjustProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    SingletonCImpl.getTonalCurvesProvider(singletonCImpl).get(),
                    ViewModelCImpl.createColorConversionProcessor(viewModelCImpl), SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    TextureModule_ProvidesTextureFactoryFactory.provideTextureFactory()) as T
                19 -> FilterProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    SingletonCImpl.provideDefaultTextureFromAssetProvider(singletonCImpl)) as T
                20 -> AutoAdjustProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    SingletonCImpl.getTextureManager(singletonCImpl).get()) as T
                21 -> CutoutProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    ViewModelCImpl.createMaskProcessor(viewModelCImpl), TextureModule_ProvidesTextureFactoryFactory.provideTextureFactory(),
                    SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    SingletonCImpl.providePLRenderEngine(singletonCImpl)) as T
                // aiTransformPropsUseCase is also passed in branch 34. Each branch makes its own
                // call.
                32 -> AiTransformFeatureViewModel(SingletonCImpl.getProjectState(singletonCImpl).get(),
                    SingletonCImpl.getBrushState(singletonCImpl).get(), SingletonCImpl.getUuidProvider(singletonCImpl).get(),
                    SingletonCImpl.getAiTransformHintsUseCase(singletonCImpl).get(),
                    SingletonCImpl.getAiTransformAnalytics(singletonCImpl).get(),
                    SingletonCImpl.getFeatureNavigationState(singletonCImpl).get(),
                    ViewModelCImpl.aiTransformSaveMaskUseCase(viewModelCImpl),
                    ViewModelCImpl.aiTransformPropsUseCase(viewModelCImpl),
                    SingletonCImpl.getAiTransformUseCaseState(singletonCImpl).get(),
                    SingletonCImpl.providePLRenderEngine(singletonCImpl), SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    SingletonCImpl.getZoomState(singletonCImpl).get()) as T
                22 -> DoubleExposureProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    SingletonCImpl.provideDefaultTextureFromAssetProvider(singletonCImpl),
                    SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    ViewModelCImpl.createMaskProcessor(viewModelCImpl),
                    ViewModelCImpl.blitterProviderOf(viewModelCImpl).get() as Blitter) as T
                23 -> HighlightProcessor(SingletonCImpl.provideDrawer(singletonCImpl)) as T
                24 -> SkyReplacementProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    TextureModule_ProvidesTextureFactoryFactory.provideTextureFactory(), SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    ViewModelCImpl.createMaskProcessor(viewModelCImpl), SingletonCImpl.provideFboFactory(singletonCImpl),
                    ViewModelCImpl.createSkyGenerationProcessor(viewModelCImpl), SingletonCImpl.getResizer(singletonCImpl).get())
                        as T
                // getLoadingUseCase(singletonCImpl).get() is passed twice, in the second and
                // eleventh positions. Each pass makes its own get() call on that provider.
                38 -> FaceSwitchFeatureViewModel(SingletonCImpl.getProjectState(singletonCImpl).get(),
                    SingletonCImpl.getLoadingUseCase(singletonCImpl).get(),
                    SingletonCImpl.getPredictSyncRepository(singletonCImpl).get(),
                    ViewModelCImpl.newFaceSwitchUseCase(viewModelCImpl), ViewModelCImpl.getFaceCropUseCase(viewModelCImpl),
                    SingletonCImpl.getTextureManager(singletonCImpl).get(), SingletonCImpl.getBitmapRetriever(singletonCImpl).get(),
                    SingletonCImpl.providePLRenderEngine(singletonCImpl), ViewModelCImpl.newUpdateProjectUseCase(viewModelCImpl),
                    SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(), SingletonCImpl.getLoadingUseCase(singletonCImpl).get(),
                    SingletonCImpl.getToolbarLaunchBus(singletonCImpl).get(), ViewModelCImpl.newNsfwVerifier(viewModelCImpl),
                    SingletonCImpl.getActiveFeature(singletonCImpl).get(), SingletonCImpl.getOverlayFacesUseCase(singletonCImpl).get(),
                    SingletonCImpl.getCoroutineScope(singletonCImpl).get(), SingletonCImpl.getFaceSwitchAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.getLayerFocusUseCase(viewModelCImpl), SingletonCImpl.getRateLimitAlt(singletonCImpl).get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)))
                        as T
                25 -> AddBackgroundProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    TextureModule_ProvidesTextureFactoryFactory.provideTextureFactory(), SingletonCImpl.provideFboFactory(singletonCImpl),
                    ViewModelCImpl.createGradientProcessor(viewModelCImpl), ViewModelCImpl.createPatternProcessor(viewModelCImpl)) as T
                26 -> BrushProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    SingletonCImpl.provideBrushPainter(singletonCImpl)) as T
                27 -> CropProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    SingletonCImpl.provideFboFactory(singletonCImpl),
                    TextureModule_ProvidesTextureFactoryFactory.provideTextureFactory()) as T
                // From this branch on, dependencies are read through static getters such as
                // SingletonCImpl.getProjectState(singletonCImpl).get(). Earlier branches read
                // fields on singletonCImpl directly. Both forms call get() while the view model is
                // being built.
                28 -> BackgroundReplacementFeatureViewModel(SingletonCImpl.getProjectState(singletonCImpl).get(),
                    ViewModelCImpl.provideRenderer(viewModelCImpl), SingletonCImpl.getSegmentationUseCase(singletonCImpl).get(),
                    ViewModelCImpl.createSolidColorBackgroundUseCase(viewModelCImpl),
                    ViewModelCImpl.createGradientBackgroundUseCase(viewModelCImpl),
                    ViewModelCImpl.createPatternBackgroundUseCase(viewModelCImpl),
                    SingletonCImpl.getLoadingUseCase(singletonCImpl).get(),
                    SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    SingletonCImpl.getPreProcessorUseCase(singletonCImpl).get(),
                    SingletonCImpl.providePLRenderEngine(singletonCImpl), SingletonCImpl.getNetworkManager(singletonCImpl).get(),
                    SingletonCImpl.getEditorAnalytics(singletonCImpl).get(),
                    SingletonCImpl.getFeatureNavigationState(singletonCImpl).get()) as T
                // The four create helpers on viewModelCImpl run here, one after another, each time
                // this view model is built.
                29 -> AiBackgroundReplacementFeatureViewModel(ViewModelCImpl.createToolbarBottomSheetMarginsUseCase(viewModelCImpl),
                    ViewModelCImpl.createAiBackgroundGridGeneratorUseCase(viewModelCImpl),
                    ViewModelCImpl.createAiBackgroundFetchUseCase(viewModelCImpl),
                    ViewModelCImpl.createAiExpandFetchUseCase(viewModelCImpl),
                    SingletonCImpl.getCommonFetchUseCase(singletonCImpl).get(),
                    SingletonCImpl.getProjectState(singletonCImpl).get(), SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(),
                    SingletonCImpl.getToolbarLaunchBus(singletonCImpl).get(),
                    SingletonCImpl.getPreProcessorUseCase(singletonCImpl).get(),
                    SingletonCImpl.getSegmentationUseCase(singletonCImpl).get(),
                    SingletonCImpl.getInstantEditAnalyticState(singletonCImpl).get(),
                    SingletonCImpl.getZoomState(singletonCImpl).get(), SingletonCImpl.getCoroutineScope(singletonCImpl).get(),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    SingletonCImpl.getPresetsAiAnalytics(singletonCImpl).get(),
                    SingletonCImpl.getFeatureNavigationState(singletonCImpl).get()) as T
                31 -> BrushFeatureViewModel(SingletonCImpl.getActiveFeature(singletonCImpl).get(),
                    SingletonCImpl.getProjectState(singletonCImpl).get(), SingletonCImpl.getBrushState(singletonCImpl).get(),
                    SingletonCImpl.getUuidProvider(singletonCImpl).get(), TextureModule_ProvidesTextureFactoryFactory.provideTextureFactory(),
                    SingletonCImpl.provideFboFactory(singletonCImpl), SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    SingletonCImpl.providePLRenderEngine(singletonCImpl)) as T
                33 -> PropMaskProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    TextureModule_ProvidesTextureFactoryFactory.provideTextureFactory(), SingletonCImpl.provideFboFactory(singletonCImpl))
                        as T
                // This and later branches pass savedStateHandleOf(viewModelCImpl) rather than
                // reading viewModelCImpl.savedStateHandle directly. ExportDeeplinkUseCase is
                // constructed fresh each time.
                39 -> ExportViewModel(SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    ViewModelCImpl.newExportUseCase(viewModelCImpl), SingletonCImpl.getExportAnalyticsV2(singletonCImpl).get(),
                    SingletonCImpl.getExportAnalytics(singletonCImpl).get(), ViewModelCImpl.newExportSettingsUseCase(viewModelCImpl),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl), ExportDeeplinkUseCase(),
                    ViewModelCImpl.newExportPrintUseCase(viewModelCImpl), SingletonCImpl.getBitmapInterchange(singletonCImpl).get()) as T
                40 -> FaceSwitchIntroViewModel(SingletonCImpl.getFaceSwitchAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.newFaceSwitchPrefs(viewModelCImpl), ViewModelCImpl.consentPrefs(viewModelCImpl),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl)) as T
                35 -> AiVanishFeatureViewModel(SingletonCImpl.getAiVanishErrorUseCase(singletonCImpl).get(),
                    SingletonCImpl.getProjectState(singletonCImpl).get(), SingletonCImpl.getBrushState(singletonCImpl).get(),
                    SingletonCImpl.getUuidProvider(singletonCImpl).get(), SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    SingletonCImpl.providePLRenderEngine(singletonCImpl), ViewModelCImpl.aiVanishUtility(viewModelCImpl),
                    SingletonCImpl.getToolbarLaunchBus(singletonCImpl).get(),
                    SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(),
                    SingletonCImpl.getAiVanishState(singletonCImpl).get(), SingletonCImpl.getAiVanishAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.aiVanishApplyMaskUseCase(viewModelCImpl), SingletonCImpl.getLoadingUseCase(singletonCImpl).get(),
                    SingletonCImpl.getFeatureNavigationState(singletonCImpl).get()) as T
                // Branches 36 and 37 both read getUncropState(singletonCImpl).get() and
                // getUncropAnalytics(singletonCImpl).get(). What they share depends on those
                // providers.
                36 -> UncropFeatureViewModel(SingletonCImpl.getProjectState(singletonCImpl).get(),
                    ViewModelCImpl.uncropAspectRatioUseCaseOf(viewModelCImpl),
                    ViewModelCImpl.uncropLayerInteractionUseCase(viewModelCImpl),
                    SingletonCImpl.getUncropState(singletonCImpl).get(), SingletonCImpl.getUncropAnalytics(singletonCImpl).get(),
                    SingletonCImpl.getFeatureNavigationState(singletonCImpl).get()) as T
                37 -> UncropResultsFeatureViewModel(SingletonCImpl.getProjectState(singletonCImpl).get(),
                    ViewModelCImpl.uncropParametersUseCase(viewModelCImpl), ViewModelCImpl.uncropFetchUseCase(viewModelCImpl),
                    ViewModelCImpl.uncropGetInputUseCase(viewModelCImpl), ViewModelCImpl.uncropAcceptUseCase(viewModelCImpl),
                    SingletonCImpl.getUncropState(singletonCImpl).get(), SingletonCImpl.getUncropResultsState(singletonCImpl).get(),
                    SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(), SingletonCImpl.getToolbarLaunchBus(singletonCImpl).get(),
                    SingletonCImpl.getCoroutineScope(singletonCImpl).get(), SingletonCImpl.getUncropAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.uncropRateLimitUseCase(viewModelCImpl),
                    SingletonCImpl.getReportContentUseCase(singletonCImpl).get())
                        as T
                // freeTrialNotificationUseCase and newSubscriptionUseCase are also used by branch
                // 54. Each branch calls them on its own.
                41 -> FreeTrialViewModel(ViewModelCImpl.newSubscriptionUseCase(viewModelCImpl),
                    SingletonCImpl.getSubscriptionAnalytics(singletonCImpl).get(), SingletonCImpl.getStoreAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    ViewModelCImpl.freeTrialNotificationUseCase(viewModelCImpl),
                    SingletonCImpl.getPermissionAnalytics(singletonCImpl).get())
                        as T
                // DefaultHomeItemFactory is constructed fresh here and again in branch 60. The
                // home and whats-new view models never hold the same factory.
                42 -> HomeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    SingletonCImpl.provideUserCredentialsManagerCoroutines(singletonCImpl),
                    SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(),
                    ViewModelCImpl.homeFeatureNavigationUseCase(viewModelCImpl), DefaultHomeItemFactory(),
                    ViewModelCImpl.whatsNewUseCase(viewModelCImpl), ViewModelCImpl.settingsAnalytics(viewModelCImpl),
                    SingletonCImpl.getDeeplinkAnalytics(singletonCImpl).get(), SingletonCImpl.getFeatureFlags(singletonCImpl).get(),
                    SingletonCImpl.provideZendeskWrapper(singletonCImpl), ViewModelCImpl.createTrendingRailFactory(viewModelCImpl),
                    ViewModelCImpl.createAvatarRailFactory(viewModelCImpl), ViewModelCImpl.createBannerFactory(viewModelCImpl),
                    SingletonCImpl.getHomeAnalytics(singletonCImpl).get(), ViewModelCImpl.provideRegionHandler(viewModelCImpl),
                    SingletonCImpl.getAppVersionUpdateManager(singletonCImpl).get(), ViewModelCImpl.consentPrefs(viewModelCImpl)) as T
                // DoubleCheck.lazy wraps the image-capture provider in a dagger Lazy. Nothing is
                // built until the view model first calls get() on it. Later calls on that same
                // Lazy return the first instance, and double-checked locking keeps it to one
                // construction across threads. Every other argument here is resolved as soon as
                // this branch runs.
                43 -> ImagePickerViewModel(SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    ViewModelCImpl.createLocalImageRepository(viewModelCImpl),
                    DoubleCheck.lazy(viewModelCImpl.imageCaptureUseCaseProvider),
                    ViewModelCImpl.createValidateSelectionUseCase(viewModelCImpl),
                    ViewModelCImpl.createValidateAssetUseCase(viewModelCImpl),
                    SingletonCImpl.getTrendsModeState(singletonCImpl).get(), SingletonCImpl.getImportAnalyticsV2(singletonCImpl).get(),
                    SingletonCImpl.getImportAnalytics(singletonCImpl).get(), SingletonCImpl.getPermissionAnalytics(singletonCImpl).get(),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    ViewModelCImpl.createFaceVerifier(viewModelCImpl), ViewModelCImpl.savedStateHandleOf(viewModelCImpl)) as T
                // Both arguments are static calls resolved when this branch runs. The use case
                // holds the Application, not a shorter-lived context.
                44 -> ImageCaptureUseCase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    BuildParamsModule_ProvidesUserBuildParamsFactory.provideUserBuildParams()) as T
                // getTAndCPrefs(singletonCImpl) is passed without get(), so the value is used as
                // returned rather than through a Provider.
                45 -> IntroViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    SingletonCImpl.provideTAndCPrefs(singletonCImpl), ViewModelCImpl.createIntroAnalyticsV2(viewModelCImpl),
                    SingletonCImpl.getIntroAnalytics(singletonCImpl).get(), SingletonCImpl.getDeeplinkUseCase(singletonCImpl).get(),
                    ViewModelCImpl.createForceUpdateUseCase(viewModelCImpl),
                    SingletonCImpl.getTextureMemoryPagingUseCase(singletonCImpl).get()) as T
                46 -> LoginViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(), ViewModelCImpl.createLoginUseCase(viewModelCImpl),
                    SingletonCImpl.getLoginAnalytics(singletonCImpl).get(), SingletonCImpl.getLoginAnalyticsV2(singletonCImpl).get(),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl), SingletonCImpl.provideZendeskWrapper(singletonCImpl)) as T
                47 -> ManageAccountViewModel(ViewModelCImpl.createLogoutUseCase(viewModelCImpl),
                    ViewModelCImpl.createDeleteUseCase(viewModelCImpl)) as T
                48 -> PacksViewModel(ViewModelCImpl.createPacksUseCase(viewModelCImpl),
                    ViewModelCImpl.createAvatarPacksAnalytics(viewModelCImpl), SingletonCImpl.getStoreAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl), ViewModelCImpl.createLoadedPacksUseCase(viewModelCImpl)) as T
                49 -> PresetsIntroViewModel(ViewModelCImpl.aiTAndCPrefs(viewModelCImpl),
                    SingletonCImpl.getPresetsAiAnalytics(singletonCImpl).get(), ViewModelCImpl.savedStateHandleOf(viewModelCImpl)) as T
                // Branches 11 and 50 both build their arguments from consentPrefs and
                // newConsentAnalytics, each making its own calls.
                50 -> PrivacySettingsViewModel(ViewModelCImpl.consentPrefs(viewModelCImpl),
                    ViewModelCImpl.newConsentAnalytics(viewModelCImpl)) as T
                51 -> RemoteFeatureIntroViewModel(SingletonCImpl.getRemoteFeatureManager(singletonCImpl).get(),
                    SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    ViewModelCImpl.createRemoteFeaturePrerequisitePrefs(viewModelCImpl),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl)) as T
                53 -> SelfieInfoViewModel(ViewModelCImpl.savedStateHandleOf(viewModelCImpl),
                    ViewModelCImpl.createRemoteFeaturePrerequisitePrefs(viewModelCImpl)) as T
                54 -> SubscriptionViewModel(SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    ViewModelCImpl.newSubscriptionUseCase(viewModelCImpl), ViewModelCImpl.subscriptionFlagsUseCase(viewModelCImpl),
                    SingletonCImpl.getSubscriptionAnalytics(singletonCImpl).get(), SingletonCImpl.getStoreAnalytics(singletonCImpl).get(),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl), ViewModelCImpl.freeTrialNotificationUseCase(viewModelCImpl),
                    SingletonCImpl.getPermissionAnalytics(singletonCImpl).get(),
                    SingletonCImpl.getBitmapInterchange(singletonCImpl).get()) as T
                55 -> SuperResViewModel(SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    ViewModelCImpl.superResFetchUseCase(viewModelCImpl), SingletonCImpl.getProjectState(singletonCImpl).get(),
                    SingletonCImpl.getSuperResAnalytics(singletonCImpl).get(), SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl), SingletonCImpl.getBitmapInterchange(singletonCImpl).get(),
                    SingletonCImpl.getRateLimit(singletonCImpl).get()) as T
                56 -> TextPromptViewModel(ViewModelCImpl.savedStateHandleOf(viewModelCImpl),
                    ViewModelCImpl.textPromptAnalytics(viewModelCImpl)) as T
                59 -> TextToImageViewModel(SingletonCImpl.getTextToImageState(singletonCImpl).get(),
                    ViewModelCImpl.consentPrefs(viewModelCImpl), ViewModelCImpl.selectedTabUseCase(viewModelCImpl),
                    ViewModelCImpl.extractFacesUseCase(viewModelCImpl), ViewModelCImpl.selectedFaceUseCase(viewModelCImpl),
                    ViewModelCImpl.selectedAspectRatioUseCase(viewModelCImpl), ViewModelCImpl.textToImageNetworkUseCase(viewModelCImpl),
                    ViewModelCImpl.imageToImageNetworkUseCase(viewModelCImpl), ViewModelCImpl.selectedResultUseCase(viewModelCImpl),
                    ViewModelCImpl.textToImageRateLimitUseCase(viewModelCImpl), ViewModelCImpl.newSaveResultUseCase(viewModelCImpl),
                    ViewModelCImpl.newEditResultUseCase(viewModelCImpl), ViewModelCImpl.newUpscaleUseCase(viewModelCImpl),
                    SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(), ViewModelCImpl.newHandleBackUseCase(viewModelCImpl),
                    SingletonCImpl.getReportContentUseCase(singletonCImpl).get(),
                    SingletonCImpl.getDravelinTextToImageAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.newStyleUseCase(viewModelCImpl), ViewModelCImpl.savedStateHandleOf(viewModelCImpl)) as T
                // homeFeatureNavigationUseCase is also called in branch 42. Each branch makes its
                // own call.
                60 -> WhatsNewViewModel(ViewModelCImpl.homeFeatureNavigationUseCase(viewModelCImpl),
                    DefaultHomeItemFactory(), ViewModelCImpl.getWhatsNewAnalytics(viewModelCImpl),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl), ViewModelCImpl.newWhatsNewHandler(viewModelCImpl),
                    SingletonCImpl.getFeatureFlags(singletonCImpl).get()) as T
                else -> throw AssertionError(id)
            }
        }
  }
}
