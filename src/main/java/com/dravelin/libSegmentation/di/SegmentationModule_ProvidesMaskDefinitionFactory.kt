/*
 * Loads the mask definition by reading the raw JSON resource into a string and parsing it with
 * Gson into a MaskDefinition.
 */
package com.dravelin.libSegmentation.di

import android.content.Context
import com.google.gson.Gson
import com.dravelin.libSegmentation.R
import com.dravelin.libSegmentation.model.MaskDefinition
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.Objects

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
class SegmentationModule_ProvidesMaskDefinitionFactory :
    Factory<MaskDefinition> {
  override fun `get`(): MaskDefinition = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideMaskDefinition(context: Context): MaskDefinition {
      var gson: Gson = Gson()
      // use closes the reader even if reading throws, and the resource is read and parsed again on
      // every call.
      val text: String =
          context.getResources().openRawResource(R.raw.mask_definition).bufferedReader().use { it.readText() }
      var temp: MaskDefinition? = gson.fromJson<MaskDefinition>(text, MaskDefinition::class.java)
      // Gson returns null for empty input, which here becomes a NullPointerException carrying this
      // message.
      return Objects.requireNonNull<MaskDefinition>(temp,
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
