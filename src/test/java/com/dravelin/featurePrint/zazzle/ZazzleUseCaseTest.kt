/*
 * Uploads a bitmap through the Zazzle use case, built by hand from the real base URL provider, URL
 * builder and network-module API, and checks the product page link made from the result. The
 * repository and the test share one ZazzleUrlBuilder, so the link built after the upload uses the
 * same base URLs as the upload itself.
 */
package com.dravelin.featurePrint.zazzle

import android.graphics.Bitmap
import android.graphics.Color
import com.dravelin.featurePrint.zazzle.di.ZazzleNetworkModule_ProvideZazzleApiFactory
import com.dravelin.featurePrint.zazzle.network.DefaultZazzleBaseUrlProvider
import com.dravelin.featurePrint.zazzle.network.ZazzleUrlBuilder
import com.dravelin.featurePrint.zazzle.repositories.ZazzleRepositoryImpl
import com.dravelin.featurePrint.zazzle.usecases.ZazzleUseCase
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.standins.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZazzleUseCaseTest {
    @Test
    fun aPrintUploadsTheImageAndLinksToItsProductPage() {
        val urls = DefaultZazzleBaseUrlProvider()
        val builder = ZazzleUrlBuilder(urls)
        val repository = ZazzleRepositoryImpl(ZazzleNetworkModule_ProvideZazzleApiFactory.provideZazzleApi(urls), builder)
        // A small 8x8 solid red ARGB bitmap is enough, since only the returned image id is
        // checked, not the uploaded pixels.
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

        // runBlocking waits for the suspending upload; the returned image's id is the only part of
        // the result used afterwards.
        val image = runBlocking { ZazzleUseCase(repository, DefaultDispatchers()).uploadImage(bitmap) }

        val page = builder.buildRedirectUrl(image.id, "tracking")
        assertTrue(page.toString().startsWith(StandIns.url("zazzle") + "cr/buffet/"))
        // The link carries the uploaded image's id in its t_coverimage_iid query parameter.
        assertEquals(image.id, page.getQueryParameter("t_coverimage_iid"))
    }
}
