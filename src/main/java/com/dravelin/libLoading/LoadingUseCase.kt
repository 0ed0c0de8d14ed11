/*
 * Tracks loading requests by key: isLoading is true while at least one key is set, so two callers
 * setting and one unsetting keeps it true.
 */
package com.dravelin.libLoading

import java.util.WeakHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class LoadingUseCase @Inject constructor() {
    val isLoading = MutableStateFlow(false)
    val attributes = MutableStateFlow<LottieAttributes?>(null)

    /**
     * Weak keys let dropped owners vanish, but isLoading is only recomputed on the next
     * setIsLoadingForKey call.
     */
    val loadingKeys = WeakHashMap<Any, Unit>()

    fun setIsLoadingForKey(key: Any, isLoading: Boolean) {
        if (isLoading) loadingKeys[key] = Unit // set
        else loadingKeys.remove(key) // unset

        this.isLoading.value = loadingKeys.isNotEmpty()
    }

    /** The same as [setIsLoadingForKey], under the name the filter tool calls. */
    fun setLoadingForKey(key: Any, isLoading: Boolean) = setIsLoadingForKey(key, isLoading)

    fun setAttributes(attributes: LottieAttributes?) {
        this.attributes.value = attributes
    }
}
