package com.dravelin.featureBanners.remote

import com.google.gson.reflect.TypeToken
import com.dravelin.featureBanners.models.BannerConfig

/**
 * Deserialization token for json into a list of [BannerConfig]s.
 */
internal class BannerConfigListType : TypeToken<List<BannerConfig>>()
