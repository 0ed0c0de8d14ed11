package com.dravelin.featureDoubleExposure

import com.dravelin.featureBrushes.LocalBrushState
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libState.LayoutInstructions
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The double exposure tool's state, one per component, shared by its use case, view model and
 * toolbar.
 */
@Singleton
class DoubleExposureState @Inject constructor() {
    /** Brush state of the double exposure mask. */
    @JvmField
    val brushState = LocalBrushState(SnapshotReason.DOUBLE_EXPOSURE)

    @JvmField
    var lastSnapshotId: String = ""

    /** The photo layer's placement before the tool centred it; accept puts it back. */
    @JvmField
    var layoutInstructions: LayoutInstructions = LayoutInstructions()

    /** Dialogs the tool asks the editor to show (segmentation failed, no connection). */
    @JvmField
    val channel: Channel<DialogMessage> = Channel(Channel.BUFFERED)

    /** Set when a dialog was dismissed: the tool closes. */
    @JvmField
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The uuid of the masked photo layer once the tool has prepared its layers. */
    @JvmField
    var errorMessage: String? = null

    @JvmField
    var isDirty: Boolean = false

    /** Whether the photo layer was locked before the tool locked it. */
    @JvmField
    var isLoading: Boolean = false
}
