/*
 * Reads the held grid state's scroll offset of the first visible item afresh on each call,
 * returned boxed as Any.
 */
package com.dravelin.featureAvatar.ui.bundle

import androidx.compose.foundation.lazy.grid.LazyGridState

class AvatarBundleComposeKtToScrollOffsetItemScrollOffset11(private val state: LazyGridState) :
    Function0<Any> {
    override fun invoke(): Any = state.firstVisibleItemScrollOffset
}
