/*
 * Builds the avatar category list for the UI from two remote config JSON files: a list of packs
 * and a list of categories that refer to packs by id. Both files are parsed lazily the first time
 * uiCategories is read. Each pack DTO is first mapped to an AvatarPackGroup, the groups are
 * indexed by id, and then each category's pack ids are resolved against that index. The result is
 * computed once per instance and then cached. A missing config file gives an empty list.
 */
package com.dravelin.featureYouniverse.packsSelection

import com.google.gson.Gson
import com.dravelin.featureYouniverse.dto.CategoriesConfigDto
import com.dravelin.featureYouniverse.dto.PacksConfigDto
import com.dravelin.libAiNetwork.model.ConceptType
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.ConfigFile
import com.dravelin.libRemoteConfig.getLocalizedString
import javax.inject.Inject

class RemotePacksFactory @Inject constructor(
    private val configFetcher: ConfigFetcher,
    private val baseUrlProvider: BaseUrlProvider,
    private val gson: Gson
) {

    /**
     * Parsed once, on first use; a missing config file yields an empty array, not an error.
     */
    private val remotePacks: Array<PacksConfigDto> by lazy {
        configFetcher.getConfigJson(ConfigFile.AvatarPacks.fileName)
            ?.let { gson.fromJson(it, Array<PacksConfigDto>::class.java) }
            ?: arrayOf()
    }

    /**
     * Same lazy parsing as remotePacks, falling back to an empty array, but for the category file.
     */
    private val remoteCategories: Array<CategoriesConfigDto> by lazy {
        configFetcher.getConfigJson(ConfigFile.AvatarCategories.fileName)
            ?.let { gson.fromJson(it, Array<CategoriesConfigDto>::class.java) }
            ?: arrayOf()
    }

    /**
     * For packs built here, isNew, isTrending and includesVideoResult are always false, and
     * baseUrl is read from the provider once per pack.
     */
    val uiCategories: List<AvatarCategory> by lazy {
        // FALLBACK TO THE NAME IF THE LOCALIZED NAME IS MISSING

        val packs = remotePacks.map { pack ->
            AvatarPackGroup(
                id = pack.id,
                localizedName = pack.nameLocalization.getLocalizedString() ?: pack.name,
                localizedIntro = pack.introLocalization.getLocalizedString() ?: "",
                isPro = pack.isPro,
                isNew = false,
                isTrending = false,
                includesVideoResult = false,
                conceptPacks = pack.conceptPacks.mapNotNull { concept ->
                    val conceptType = when (concept.type) {
                        "man" -> ConceptType.MAN
                        "woman" -> ConceptType.WOMAN
                        "cat" -> ConceptType.CAT
                        "dog" -> ConceptType.DOG
                        "person" -> ConceptType.PERSON
                        else -> null
                    } ?: return@mapNotNull null
                    // Reached only for the five known type strings; any other type, such as
                    // "horse", is left out of conceptPacks.
                    AvatarPackGroup.AvatarPack(concept.id, type = conceptType)
                },
                baseUrl = baseUrlProvider.getBaseUrl()
            )
        }
        // If two packs share an id, the later one replaces the earlier one in this map.
        val packsById = packs.associateBy { it.id }

        // Packs keep the order of packIds, and ids with no matching pack are skipped; for example,
        // ["a","x"] with only "a" known gives [a]. The same pack may appear in several categories.
        val categories = remoteCategories.map { category ->
            AvatarCategory(
                id = category.id,
                localizedName = category.localization.getLocalizedString() ?: category.name,
                packs = category.packIds.mapNotNull { packsById[it] }
            )
        }
            // REMOVE EMPTY CATEGORIES
            .filter { it.packs.isNotEmpty() }
        categories
    }
}
