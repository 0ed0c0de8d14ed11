/*
 * Runs the upload on the injected IO dispatcher. It then maps the response to a ZazzleImage
 * holding the first child's id.
 */
package com.dravelin.featurePrint.zazzle.usecases

import android.graphics.Bitmap

import com.dravelin.featurePrint.zazzle.repositories.ZazzleRepository
import com.dravelin.libUtil.coroutines.InjectedDispatchers

import javax.inject.Inject

import kotlinx.coroutines.withContext

class ZazzleUseCase @Inject constructor(
   val zazzleRepository: ZazzleRepository,
   private val dispatchers: InjectedDispatchers,
) {
   suspend fun uploadImage(bitmap: Bitmap): ZazzleImage {
      return withContext(dispatchers.ioDispatcher) {
         val response = zazzleRepository.uploadBitmap(bitmap)
         // first() throws NoSuchElementException when children is empty, so callers get an
         // exception, not an image.
         ZazzleImage(response.children.first().attributes.id)
      }
   }
}
