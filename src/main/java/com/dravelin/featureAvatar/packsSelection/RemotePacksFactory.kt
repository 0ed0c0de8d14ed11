/*
 * Builds the avatar category list for pack selection from two remote config JSON arrays, one of
 * packs and one of categories. Each array is read and parsed with Gson once, on first use. A
 * missing config value becomes an empty array. Packs are converted to AvatarPackGroup and indexed
 * by id. Each category then looks up its packs by id, so it can only reference packs present in
 * the packs config. Titles and intros are localized through the string provider, falling back to
 * the config's default text.
 */
package com.dravelin.featureAvatar.packsSelection

import com.google.gson.Gson
import com.dravelin.featureAvatar.dto.CategoriesConfigDto
import com.dravelin.featureAvatar.dto.PacksConfigDto
import com.dravelin.libAiNetwork.model.ConceptType
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libRemoteConfig.AtlasStringDto
import com.dravelin.libRemoteConfig.AtlasStringProvider
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.ConfigFile
import javax.inject.Inject

class RemotePacksFactory @Inject constructor(
    private val configFetcher: ConfigFetcher,
    private val baseUrlProvider: BaseUrlProvider,
    private val gson: Gson,
    private val stringProvider: AtlasStringProvider
) {
    /**
     * Parsed at most once per instance, so later config changes are not seen. Malformed JSON makes
     * Gson throw on first access, and the error surfaces from uiCategories.
     */
    private val remotePacks: Array<PacksConfigDto> by lazy {
        configFetcher.readConfigValue(ConfigFile.AvatarPacks)?.
        let { packsDto -> gson.fromJson(packsDto, Array<PacksConfigDto>::class.java) }
            ?: emptyArray()
    }

    /**
     * Same read-once rule as remotePacks, applied to the category config.
     */
    private val remoteCategories : Array<CategoriesConfigDto> by lazy {
        configFetcher.readConfigValue(ConfigFile.AvatarCategories)?.
            let { categoriesDto -> gson.fromJson(categoriesDto, Array<CategoriesConfigDto>::class.java) }
            ?: emptyArray()
    }

    /**
     * Concept packs whose type string is not person, man or woman are dropped from their group.
     * Categories keep config order and list packs in packIds order. Unknown ids are skipped, and a
     * category left with no packs is omitted. For example, packIds [a, x] with only a configured
     * gives one pack, while [x] gives no category. A pack may sit in several categories or in
     * none. With duplicate pack ids, associateBy keeps the last one.
     */
    val uiCategories: List<AvatarCategory> by lazy {
        // Create list of packs in the config
        val packs = remotePacks.map { remotePack ->
            AvatarPackGroup(
                id = remotePack.id,
                localizedName = resolveAtlasString(remotePack.title),
                localizedIntro = resolveAtlasString(remotePack.introDescription),
                isPro = remotePack.isPro,
                // The config carries no new, trending or video flags.
                isNew = false,
                isTrending = false,
                includesVideoResult = false,
                conceptPacks = remotePack.conceptPacks.mapNotNull { remoteConceptPack ->
                    AvatarPackGroup.AvatarPack(
                        id = remoteConceptPack.id,
                        type = when (remoteConceptPack.type) {
                            "person" -> ConceptType.PERSON
                            "man" -> ConceptType.MAN
                            "woman" -> ConceptType.WOMAN
                            else -> null
                        } ?: return@mapNotNull null
                    )
                },
                // The provider is queried, but remote assets are always served from this fixed base URL
                baseUrl = run {
                    baseUrlProvider.uploadBaseUrl
                    "https://assets.example/ODR/RemoteAssets/"
                },
                thumbnailImagePath = remotePack.packCellThumbnailPath,
                introImagePath = remotePack.introImagePath,
                analyticsName = remotePack.title.default
            )
        }.associateBy { it.id }

        // Create one list of all categories, and for each category, provide all packs in this category
        remoteCategories.mapNotNull { remoteCategory ->
            remoteCategory.packIds.mapNotNull { packs[it] }
                .takeIf { categoryPacks -> categoryPacks.isNotEmpty() }
                ?.let { categoryPacks ->
                    AvatarCategory(
                        id = remoteCategory.id,
                        localizedName = resolveAtlasString(remoteCategory.title),
                        packs = categoryPacks
                    )
                }
        }
    }

    /**
     * Returns the provider's text for the key when it has one, otherwise the DTO's default text.
     */
    private fun resolveAtlasString(atlasStringDto: AtlasStringDto) =
        stringProvider.getLocalizedString(atlasStringDto.localizationKey)
            ?: atlasStringDto.default
}
