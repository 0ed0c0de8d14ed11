package com.dravelin.featureCutout.cutout

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

/** The cut-out tool's toolbar item types: automatic cut-out, erase and restore. */
sealed class CutoutToolbarType : ToolbarItemType(null, false) {
    object CutoutAutoToolbarType : CutoutToolbarType()

    object CutoutEraseToolbarType : CutoutToolbarType()

    object CutoutRestoreToolbarType : CutoutToolbarType()
}
