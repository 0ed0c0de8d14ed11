/*
 * Exposes the image source's buckets as a suspend call, moving the blocking lookup onto the IO
 * dispatcher.
 */
package com.dravelin.featureImagePicker.repo

import com.dravelin.featureImagePicker.data.ImageBucket
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * A wrapper class on top of image source def
 */
open class LocalImageRepository @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val source: ImageSource,
) {
    /**
     * Returns whatever map the source builds, keyed by bucket id.
     */
    suspend fun fetchAll(): Map<String, ImageBucket> {
        // The switch keeps the cursor work off the caller's thread, and the call resumes with the
        // result.
        return withContext(dispatchers.getIoDispatcher()) {
            source.getBuckets()
        }
    }
}
