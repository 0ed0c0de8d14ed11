package com.dravelin.featureAvatar.ui.root

import kotlin.jvm.functions.Function0

/**
 * Zero-argument callback that does nothing, used by the empty-list preview.
 */
internal object PreviewBundlesEmptyListNoOp1 : Function0<Unit> { override fun invoke() {} }
