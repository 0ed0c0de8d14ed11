/*
 * Reads the held LazyGridState's first visible item index afresh on each call, returning it boxed
 * as Any.
 */
package com.dravelin.featureAvatar.ui.bundle

import androidx.compose.foundation.lazy.grid.LazyGridState

class AvatarBundleComposeKtToScrollOffsetItemIndex11(private val state: LazyGridState) :
    Function0<Any> {
    override fun invoke(): Any = state.firstVisibleItemIndex
}
