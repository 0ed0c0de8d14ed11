/*
 * Models the presets a remote feature can run. Each variant passes encryptedParams to the sealed
 * base, so code holding any RemoteFeaturePreset can read it without a type check. Server presets
 * set every field directly, while the custom variants fill fixed defaults through their public
 * secondary constructors.
 */
package com.dravelin.featureRemote.data

/**
 * The base property is open so that each subclass can override it with its own constructor
 * property and pass the same value up.
 */
sealed class RemoteFeaturePreset(open val encryptedParams: String) {

    /**
     * Only this variant has an id, a pro flag and a nullable imageLocation, and its thumbnail is a
     * plain URL string rather than a ThumbnailType.
     */
    data class Preset(
        val id: String,
        val name: String,
        val thumbnailUrl: String,
        override val encryptedParams: String,
        val inputKey: String,
        val isPro: Boolean,
        val imageLocation: String?
    ) : RemoteFeaturePreset(encryptedParams)

    /**
     * The primary constructor is private, so outside callers must go through the secondary
     * constructor and supply inputType and prompt themselves.
     */
    data class CustomPreset private constructor(
        val name: String,
        val thumbnail: ThumbnailType<*>,
        override val encryptedParams: String,
        val inputKey: String,
        val customRequestKey: String,
        val inputType: InputType,
        val prompt: String
    ) : RemoteFeaturePreset(encryptedParams) {
        /** Custom presets always start without a thumbnail. */
        constructor(
            name: String,
            encryptedParams: String,
            inputKey: String,
            customRequestKey: String,
            inputType: InputType,
            prompt: String
        ) : this(name, ThumbnailType.None, encryptedParams, inputKey, customRequestKey, inputType, prompt)
    }

    /**
     * Unlike CustomPreset this variant has no prompt, and its thumbnail is a drawable resource id
     * rather than a ThumbnailType.
     */
    data class RootCustomPreset private constructor(
        val name: String,
        val thumbnail: Int,
        override val encryptedParams: String,
        val inputKey: String,
        val customRequestKey: String,
        val inputType: InputType
    ) : RemoteFeaturePreset(encryptedParams) {
        /** Uses a fixed local thumbnail and always takes text input. */
        constructor(
            name: String,
            encryptedParams: String,
            inputKey: String,
            customRequestKey: String
        ) : this(name, R.drawable.custom_item, encryptedParams, inputKey, customRequestKey, InputType.TEXT)
    }
}
