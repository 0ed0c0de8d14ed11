package com.dravelin.testing

import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

/**
 * ML Kit started before the test as its manifest provider starts it with the app on a device
 * (Robolectric creates no providers). It starts once per process: the context another test's app
 * started is dropped before, and this test's after.
 */
class MlKitRule : ExternalResource() {
    override fun before() {
        drop()
        Robolectric.setupContentProvider(MlKitInitProvider::class.java)
    }

    override fun after() = drop()

    private fun drop() = MlKitContext::class.java.declaredFields.single { it.type == MlKitContext::class.java }
        .apply { isAccessible = true }.set(null, null)
}
