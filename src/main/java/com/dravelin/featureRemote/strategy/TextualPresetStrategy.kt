/*
 * Turns a text-kind parameter's preset list into a PresetGroup made of an optional custom root
 * preset, one Preset per listed value and the list's default id. Both kinds of preset carry the
 * encrypted_preset string from their configuration map.
 */
package com.dravelin.featureRemote.strategy

import com.dravelin.featureRemote.data.PresetGroup
import com.dravelin.featureRemote.data.RemoteFeaturePreset
import com.dravelin.featureRemote.template.Constraints
import com.dravelin.featureRemote.template.Kind
import com.dravelin.featureRemote.template.Parameter
import com.dravelin.featureRemote.template.SourceImageParameter
import com.dravelin.featureRemote.template.Textual
import com.dravelin.libAiNetwork.util.BaseUrlProvider

import javax.inject.Inject

class TextualPresetStrategy @Inject constructor(private val baseUrlProvider: BaseUrlProvider) :
    PresetStrategy {
    override fun createPresetGroup(
        imageParameter: SourceImageParameter,
        parameter: Parameter
    ): PresetGroup {
        // Throws ClassCastException unless the kind is Kind.Text.
        val kind = parameter.kind as Kind.Text
        // Null when the list has no custom entry. Its input key is the parameter's own request
        // key.
        val rootCustomPreset =
            kind.presetList.custom?.let {
                RemoteFeaturePreset.RootCustomPreset(
                    name = it.defaultLabel,
                    encryptedParams = it.defaultConfiguration["encrypted_preset"] as String,
                    inputKey = parameter.requestKey,
                    customRequestKey = parameter.requestKey
                )
            }

        // The thumbnail URL joins the upload base, RemoteAssets/ and the path, so base B/ with
        // t.png gives B/RemoteAssets/t.png. The inputKey comes from the image parameter.
        val presets = kind.presetList.values.map {
            RemoteFeaturePreset.Preset(
                id = it.id,
                name = it.name,
                thumbnailUrl = "${baseUrlProvider.getUploadBaseUrl()}RemoteAssets/${(it.value as Textual).thumbnailPath}",
                encryptedParams = it.configuration["encrypted_preset"] as String,
                inputKey = imageParameter.requestKey,
                isPro = it.constraints == Constraints.SUBSCRIPTION_ON_GENERATION.INSTANCE,
                imageLocation = null
            )
        }

        return PresetGroup(
            rootCustomPreset = rootCustomPreset,
            preset = presets,
            defaultPresetId = kind.presetList.defaultValue
        )
    }
}
