/*
 * Gson model of one text per locale, keyed by language tags through @SerializedName; only the
 * English value is public, while every other locale is a private constructor property.
 */
package com.dravelin.featurePresetsAiCommon.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields reflectively, bypassing Kotlin's null checks, so a key absent from the
 * JSON leaves its field null.
 */
data class Localizations(
        @SerializedName("de")
        private val de: String,
        @SerializedName("en")
        val en: String,
        @SerializedName("es")
        private val es: String,
        @SerializedName("fr")
        private val fr: String,
        @SerializedName("it")
        private val it: String,
        @SerializedName("ja")
        private val ja: String,
        @SerializedName("ko")
        private val ko: String,
        @SerializedName("pt")
        private val pt: String,
        @SerializedName("pt-PT")
        private val ptPT: String,
        @SerializedName("ru")
        private val ru: String,
        @SerializedName("tr")
        private val tr: String,
        @SerializedName("zh-Hans")
        private val zhHans: String,
        @SerializedName("zh-Hant")
        private val zhHant: String
)
