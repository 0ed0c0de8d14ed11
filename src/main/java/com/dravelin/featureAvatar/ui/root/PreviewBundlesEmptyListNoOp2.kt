package com.dravelin.featureAvatar.ui.root

import kotlin.jvm.functions.Function0

/**
 * Second do-nothing zero-argument callback passed to the empty-list preview.
 */
internal object PreviewBundlesEmptyListNoOp2 : Function0<Unit> { override fun invoke() {} }
