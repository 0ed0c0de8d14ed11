package com.dravelin.featureAvatar.ui.root

import kotlin.jvm.functions.Function0

/**
 * Zero-argument callback that does nothing, used by the list preview.
 */
internal object PreviewBundlesListNoOp1 : Function0<Unit> { override fun invoke() {} }
