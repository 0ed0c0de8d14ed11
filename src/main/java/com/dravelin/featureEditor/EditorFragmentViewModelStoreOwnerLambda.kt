/*
 * Calls ownerProducer on every invoke and returns its result as the view model store owner.
 */
package com.dravelin.featureEditor

import androidx.lifecycle.ViewModelStoreOwner

class EditorFragmentViewModelStoreOwnerLambda(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
