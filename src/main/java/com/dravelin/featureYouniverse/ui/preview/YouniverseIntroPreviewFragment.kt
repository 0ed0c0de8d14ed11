/*
 * Shows an intro preview screen whose content depends on the avatar mode, built in Compose inside
 * a Fragment view. onCreateView draws whatever state the preview view model holds. It then fills
 * that state from the mode, starts loading concept profiles and logs a presented event. The
 * continue callback passes the mode to a collector view model and logs a tap event that reuses the
 * same flow id. It then navigates according to the concept profile currently chosen in the use
 * case.
 */
package com.dravelin.featureYouniverse.ui.preview

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.dravelin.analytics.delta_events.GeneralUiItemInteractedEvent
import com.dravelin.analytics.delta_events.GeneralViewPresentedEvent
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.YouniverseIndividualCollectorPhotosViewModel
import com.dravelin.featureYouniverse.model.Individual
import com.dravelin.featureYouniverse.ui.preview.data.ConceptProfile
import com.dravelin.featureYouniverse.ui.preview.data.IntroPreviewItem
import com.dravelin.featureYouniverse.ui.preview.data.IntroPreviewUiModel
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.navigation.navigateTo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YouniverseIntroPreviewFragment : Hilt_YouniverseIntroPreviewFragment() {

  /**
   * Keeping the Lazy itself lets the delegate below and any direct access share one
   * fragment-scoped instance.
   */
  private val previewViewModelLazy = viewModels<YouniverseIntroPreviewViewModel>()
  private val previewViewModel: YouniverseIntroPreviewViewModel by previewViewModelLazy

  /**
   * This view model is scoped to the navigation back stack entry with this id rather than to the
   * fragment. Values set in onContinue therefore remain available to destinations reached under
   * that entry.
   */
  private val collectorViewModelLazy = hiltNavGraphViewModels<YouniverseIndividualCollectorPhotosViewModel>(
    R.id.youniverseIntroPreviewFragment
  )

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
      return ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed each time the
        // view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
          AppTheme {
            // collectAsState makes the content recompose on every new emission of either flow.
            val introPreviewModel = previewViewModel.introPreview.collectAsState().value
            val conceptProfiles = previewViewModel.conceptProfiles.collectAsState().value

            // While the state is None the screen stays empty; a mode with an ordinal other than 2,
            // 3 or 5 reaches this state.
            if (introPreviewModel !is IntroPreviewUiModel.None) {
              YouniverseIntroPreviewCompose(
                onBackButtonClicked = { findNavController().popBackStack() },
                onContinueClicked = { onContinue() },
                introPreviewModel = introPreviewModel as IntroPreviewUiModel.Model,
                conceptProfiles = conceptProfiles,
                onSelectConceptProfile = { selectedConceptProfile ->
                  previewViewModel.conceptUseCase.apply {
                    // The choice is stored in the shared use case before refresh, and onContinue
                    // later reads it from there.
                    conceptProfile = selectedConceptProfile.conceptProfile
                    refresh()
                  }
                },
                onRetry = { previewViewModel.loadConceptProfiles() },
                onContinue = { onContinue() },
              )
            }
          }
        }
      }.also {
        // This runs before the view is returned, so every view recreation rewrites the preview
        // state, reloads profiles and starts a new flow id.
        previewViewModel.apply {
          val avatarMode = getAvatarMode()
          // The preview content is chosen by the avatar mode's position in its enum.
          introPreviewUseCase.introPreviewState.value = when (avatarMode.ordinal) {
            // Ordinals 2 and 3 each yield one video followed by four images, while 5 yields four
            // images and no video.
            2 -> IntroPreviewUiModel.Model(
              2131887971, 2131887970,
              listOf(
                IntroPreviewItem.Video(2131820605, 2131231815),
                IntroPreviewItem.Image(2131231816), IntroPreviewItem.Image(2131231817),
                IntroPreviewItem.Image(2131231818), IntroPreviewItem.Image(2131231819)
              )
            )

            3 -> IntroPreviewUiModel.Model(
              2131887927, 2131887926,
              listOf(
                IntroPreviewItem.Video(2131820603, 2131231805),
                IntroPreviewItem.Image(2131231806), IntroPreviewItem.Image(2131231807),
                IntroPreviewItem.Image(2131231808), IntroPreviewItem.Image(2131231809)
              )
            )

            5 -> IntroPreviewUiModel.Model(
              2131886369, 2131886368,
              listOf(
                IntroPreviewItem.Image(2131230926), IntroPreviewItem.Image(2131230927),
                IntroPreviewItem.Image(2131230928), IntroPreviewItem.Image(2131230929)
              )
            )

            else -> IntroPreviewUiModel.None
          }
          // The retry callback calls this same loader when the profile list needs to be fetched
          // again.
          loadConceptProfiles()

          val viewName = getAvatarMode().analyticsInfo.viewName
          val presentationSource = source
          val reason = getAvatarMode().analyticsInfo.reason
          // A fresh flow id is created here and stored, so the continue event sent from onContinue
          // carries the same id.
          introAnalytics.youniverseAnalytics.flowId = introAnalytics.youniverseAnalytics.createFlowId()
          introAnalytics.analytics.track(
            GeneralViewPresentedEvent(
              "ai_avatars",
              introAnalytics.youniverseAnalytics.flowId?.toString(),
              introAnalytics.presentationId().toString(),
              reason,
              presentationSource,
              null,
              viewName
            )
          )
        }
      }
    }

  /**
   * The order is fixed: the collector view model is configured first, then the event is tracked,
   * then navigation happens.
   */
  private fun onContinue() {
    collectorViewModelLazy.value.apply {
      // The mode is copied into the longer-lived collector view model so that the next screens can
      // read it.
      setAvatarMode(previewViewModel.getAvatarMode())
      setIntroContext(YouniverseIndividualCollectorPhotosViewModel.IntroContext.Me)
    }

    previewViewModel.apply {
      val destination = getAvatarMode().analyticsInfo.destination
      val details = getAvatarMode().analyticsInfo.viewName
      introAnalytics.analytics.track(
        GeneralUiItemInteractedEvent(
          null,
          destination,
          introAnalytics.youniverseAnalytics.flowId?.toString(),
          "ai_avatars",
          details,
          "continue",
          null,
          "tap"
        )
      )
    }

    // Reading the property into a local keeps the value stable, which lets the `is UserProfile`
    // branch smart-cast it and read its name and conceptId.
    val conceptProfile = previewViewModel.conceptUseCase.conceptProfile

    when (conceptProfile) {
      ConceptProfile.NewProfile -> {
        // The profile cache is cleared before starting a new profile, and the action-only
        // directions carry no arguments.
        previewViewModel.conceptUseCase.profileCache.clear()
        navigateTo(
          findNavController(), R.id.previewCoupleCollectorPhotosFragment,
          ActionOnlyNavDirections(R.id.youniverseIntroPreviewToPreview)
        )
      }

      is ConceptProfile.UserProfile -> {
        // Passes exactly one Individual built from the profile's name, together with the avatar
        // mode and a one-element array holding its concept id.
        navigateTo(
          findNavController(), R.id.previewCoupleCollectorPhotosFragment,
          YouniverseIntroPreviewFragmentDirections.youniverseIntroPreviewToCreate(
            arrayOf<Parcelable>(Individual(emptyList(), conceptProfile.name, false)),
            previewViewModel.getAvatarMode(),
            arrayOf(conceptProfile.conceptId)
          )
        )
      }

      else -> {}
    }
  }
}
