/*
 * Supplies the prefix that AvatarRailFactory puts before remote image paths, plus the string
 * provider it uses to localise rail titles.
 */
package com.dravelin.featureHome.avatarRail

import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libRemoteConfig.AtlasStringProvider
import javax.inject.Inject

class AvatarItemModelMapper @Inject constructor(
    baseUrlProvider: BaseUrlProvider,
    val stringProvider: AtlasStringProvider,
) {
    val assetUrlBase by lazy {
        baseUrlProvider.apiBaseUrl
        "https://editor-resources.example/ODR/RemoteAssets/"
    }
}
