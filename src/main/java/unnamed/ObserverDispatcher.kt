/*
 * Routes LiveData updates to one of eleven UI targets, using the kind given at construction to
 * choose the casts and the handling. Kinds 0 through 9 each expect a specific target type. Every
 * other kind treats the target as MainActivity and the value as a launch screen model. If a kind
 * is paired with the wrong target or value type, the first update fails with a ClassCastException,
 * so each observer must be created with matching arguments.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dravelin.analytics.core.delta.sniffer.DeltaEventsFragment
import com.dravelin.auth.facebook.FacebookHostingActivity
import com.dravelin.auth.facebook.FacebookHostingViewModel
import com.dravelin.common.ui.ProgressViewPresenter
import com.dravelin.common.utils.android.FragmentUtils
import com.dravelin.common.utils.android.lifecycle.SelfDisposableEvent
import com.dravelin.pixaloop.edit.EditViewModel
import com.dravelin.pixaloop.edit.animate.AnimateUIModel
import com.dravelin.pixaloop.edit.animate.AnimateView
import com.dravelin.pixaloop.edit.effects_widget.EffectsWidgetUIModel
import com.dravelin.pixaloop.edit.effects_widget.EffectsWidgetView
import com.dravelin.pixaloop.edit.mask_brush.MaskBrushController
import com.dravelin.pixaloop.imports.view.GalleryFragment
import com.dravelin.pixaloop.mainActivity.MainActivity
import com.dravelin.pixaloop.mainActivity.MainActivityScreenLauncherHelper
import com.dravelin.pixaloop.ui.slider.Slider
import com.dravelin.pixaloop.whatsNew.WhatsNewDialog

/** Dispatcher class for implementations of onChanged. */
class ObserverDispatcher(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // A null event list is ignored. Otherwise the adapter's whole list is replaced, and
            // notifyDataSetChanged redraws every row.
            0 -> {
                val snifferEventsFragment = target as DeltaEventsFragment
                @Suppress("UNCHECKED_CAST") val events = value as List<Nothing>?
                events?.let {
                    snifferEventsFragment.snifferAdapter.events = it
                    snifferEventsFragment.snifferAdapter.notifyDataSetChanged()
                }
            }
            // Only a non-null state marked terminal finishes the hosting activity; any other state
            // leaves it open.
            1 -> {
                val facebookHostingActivity = target as FacebookHostingActivity
                @Suppress("UNCHECKED_CAST") val state = value as FacebookHostingViewModel.State?
                state?.let {
                    if (state.terminal) {
                        facebookHostingActivity.finish()
                    }
                }
            }
            // The value must be a non-null Boolean and progressViewHolder must already be set, or
            // the cast or the !! throws. The visibility callback runs after both show and hide.
            2 -> {
                val progressPresenter = target as ProgressViewPresenter
                if (value as Boolean) {
                    progressPresenter.progressViewHolder!!.show()
                    progressPresenter.notifyVisibilityCallback()
                } else {
                    progressPresenter.progressViewHolder!!.hide()
                    progressPresenter.notifyVisibilityCallback()
                }
            }
            // Wraps each update in a new SelfDisposableEvent and passes it to the mediator's m. A
            // null target or a null value throws at the !!.
            3 -> {
                @Suppress("UNCHECKED_CAST") val eventLiveData = target as MediatorLiveData<SelfDisposableEvent<Any?>>?
                eventLiveData!!.m(SelfDisposableEvent<Any?>(value!!))
            }
            // The target is a plain function and receives the value as is, null included.
            4 -> {
                @Suppress("UNCHECKED_CAST") val consumer = target as (Any?) -> Unit
                consumer.invoke(value)
            }
            // Stores the model and uses GONE, not INVISIBLE, when the model is hidden, so the view
            // gives up its layout space. It then calls invalidate to redraw.
            5 -> {
                val animateView = target as AnimateView
                val model: AnimateUIModel =
                        value as AnimateUIModel
                animateView.model = model
                animateView.visibility = if (!model.isVisible) View.GONE else View.VISIBLE
                animateView.invalidate()
            }
            6 -> (target as EffectsWidgetView).model = value as EffectsWidgetUIModel
            // When layout is true, the slider is shown and configured with min, max, current and
            // the label resource. When it is false, the slider only becomes INVISIBLE, keeping its
            // space and its last configuration.
            7 -> {
                val slider: Slider = target as Slider
                val sliderInfo = value as EditViewModel.SliderInfo
                if (sliderInfo.layout) {
                    slider.visibility = View.VISIBLE
                    slider.configure(
                            sliderInfo.min,
                            sliderInfo.max,
                            sliderInfo.current,
                            sliderInfo.labelResId
                    )
                } else {
                    slider.visibility = View.INVISIBLE
                }
            }
            // Only a true value replaces brushUiModel with its refreshed copy; false changes
            // nothing.
            8 -> {
                val maskBrushController = target as
                        MaskBrushController
                val visible = value as Boolean
                if (visible) {
                    maskBrushController.brushUiModel =
                            maskBrushController.brushUiModel.refreshed()
                }
            }
            // Delegates the album list to GalleryFragment's static updateAlbums.
            @Suppress("UNCHECKED_CAST")
            9 -> GalleryFragment.updateAlbums(target as GalleryFragment, value as List<Nothing>)
            else -> {
                // Reached by any kind outside 0 through 9, including negative kinds.
                val mActivity: MainActivity = target as MainActivity
                val mLaunchScreenUiModel = value as MainActivityScreenLauncherHelper.LaunchScreenUiModel
                // Branches on the action's ordinal rather than on named constants. Ordinal 1 opens
                // the client home. Ordinal 4 opens the editor, but only when a deep link config
                // exists. Ordinals 2 and 3 show the what's new dialog. Ordinal 0 and any ordinal
                // above 4 do nothing.
                when (mLaunchScreenUiModel.action().ordinal) {
                    1 -> mActivity.openClientHome()
                    4 -> {
                        val initialData = mLaunchScreenUiModel.deepLinkConfig
                        initialData?.let {
                            // Enter and exit animation resource ids.
                            mActivity.openEditFragment(
                                    2130772013, 2130772008, true, it)
                        }
                    }
                    // handleDeepLink is copied to the activity before the dialog is shown. The
                    // what's new model travels as a parcelable argument under whats_new_model_key,
                    // and the dialog is shown with the tag whats_new.
                    2, 3 -> {
                        mActivity.handleDeepLink = mLaunchScreenUiModel.handleDeepLink
                        val whatsNewModel = mLaunchScreenUiModel.whatsNewModel
                        val bundle = Bundle()
                        bundle.putParcelable("whats_new_model_key", whatsNewModel)
                        val whatsNewDialog = WhatsNewDialog()
                        whatsNewDialog.arguments = bundle
                        FragmentUtils.showDialog(
                                mActivity.supportFragmentManager, whatsNewDialog, "whats_new")
                        if (mLaunchScreenUiModel.action() == MainActivityScreenLauncherHelper.LaunchScreenUiModel.Action.START_DIALOG_AND_SUBSCRIPTION_SCREEN) {
                            TODO()
                        }
                    }
                }
            }
        }
    }
}
