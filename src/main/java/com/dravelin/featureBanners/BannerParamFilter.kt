package com.dravelin.featureBanners

import com.dravelin.featureBanners.models.BannerConfig

/**
 * A test on one remote banner's config: true keeps the banner.
 */
internal typealias BannerParamFilter = (BannerConfig) -> Boolean
