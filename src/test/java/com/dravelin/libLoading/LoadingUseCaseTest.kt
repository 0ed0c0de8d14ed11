package com.dravelin.libLoading

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingUseCaseTest {
    /** Tools mark their own work under their own key; the spinner shows while any key is set. */
    @Test
    fun theSpinnerStaysUntilEveryToolsKeyIsCleared() {
        val loading = LoadingUseCase()
        loading.setIsLoadingForKey("accept cutout", true)
        loading.setIsLoadingForKey("accept cutout", true)
        loading.setLoadingForKey("accept filter", true)

        loading.setIsLoadingForKey("accept cutout", false)
        assertTrue("the filter is still at work", loading.isLoading.value)

        loading.setLoadingForKey("accept filter", false)
        assertFalse(loading.isLoading.value)
    }
}
