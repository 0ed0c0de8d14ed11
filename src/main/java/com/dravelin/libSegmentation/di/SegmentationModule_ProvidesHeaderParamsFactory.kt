/*
 * Supplies network header parameters made of the app id string resource and a random UUID.
 */
package com.dravelin.libSegmentation.di

import android.content.Context
import com.dravelin.libAiNetwork.network.HeaderParams
import com.dravelin.libSegmentation.R
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.UUID

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
class SegmentationModule_ProvidesHeaderParamsFactory : Factory<HeaderParams> {
  override fun `get`(): HeaderParams = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideHeaderParams(context: Context): HeaderParams {
      var str: String = context.getString(R.string.app_id)
      val random: UUID = UUID.randomUUID()
      return HeaderParams(str, random)
    }
  }
}
