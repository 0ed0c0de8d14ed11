/*
 * Supplies the CreationExtras for building the editor view model, and reads the lazy owner only
 * when invoked.
 */
package com.dravelin.featureEditor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class EditorFragmentCreationExtrasLambda(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    // No extras producer is supplied, so the owner's default extras are used.
    private val extrasProducer: (() -> CreationExtras?)? = null

    /**
     * Tries three sources in order: the producer, then the owner's default extras, then
     * CreationExtras.Empty. Because extrasProducer is fixed to null, the first step is always
     * skipped.
     */
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val creationExtras = producer.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        val viewModelStoreOwner = owner.value
        val hasDefaultViewModelProviderFactory = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
        val defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
        return defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
