/*
 * Maps a parameter's kind to an injected preset strategy: Kind.Image yields ImagePresetStrategy
 * and Kind.Text yields TextualPresetStrategy, returning the same instances on every call.
 */
package com.dravelin.featureRemote.strategy

import com.dravelin.featureRemote.template.Kind
import com.dravelin.featureRemote.template.Parameter

import javax.inject.Inject

class DefaultPresetStrategyFactory @Inject constructor(
    private val imagePresetStrategy: ImagePresetStrategy,
    private val textualPresetStrategy: TextualPresetStrategy
) : PresetStrategyFactory {
    override fun create(parameter: Parameter): PresetStrategy {
        return when (parameter.kind) {
            is Kind.Image -> imagePresetStrategy
            is Kind.Text -> textualPresetStrategy
        }
    }
}
