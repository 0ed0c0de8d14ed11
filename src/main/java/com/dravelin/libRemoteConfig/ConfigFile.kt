/*
 * Describes each remote config file the app downloads: its remote path, a BaseUrlType tag, and the
 * local filename it is saved under in the app's remote_config directory. Each known file is a
 * singleton subclass. The companion lists the files for session fetching and marks which ones are
 * expedited. A FetchFrequency extension unpacks a Duration from its stored maxAge, and
 * getConfigFileLocation gives the path on disk.
 */
package com.dravelin.libRemoteConfig

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.io.File
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/**
 * The class is open so that each known file can be an object subclass. The SerializedName
 * annotations tie these three fields to Gson's JSON names.
 */
open class ConfigFile(
    @SerializedName("remoteLocationUrl")
    val remoteLocationUrl: String,
    @SerializedName("baseUrlType")
    val baseUrlType: BaseUrlType,
    @SerializedName("filename")
    val filename: String

) {
    /**
     * Each instance gets its own FetchFrequency built with default arguments; none of the objects
     * below supplies a different one.
     */
    val fetchFrequency = FetchFrequency()

    /**
     * Here the remote path and the local name differ: the file is fetched from TrendingRailConfig
     * but saved as TrendingRailHomeScreen.
     */
    object TrendingRailHomeScreen : ConfigFile(
        remoteLocationUrl = "TrendingRailConfig",
        baseUrlType = BaseUrlType.TrendingRail,
        filename = "TrendingRailHomeScreen",
    )

    object AvatarRailHomeScreen : ConfigFile(
        remoteLocationUrl = "AvatarsRail",
        baseUrlType = BaseUrlType.Home,
        filename = "AvatarsRail",
    )

    /**
     * Banner shares the Home base URL type with AvatarRailHomeScreen, and both are expedited in
     * the session list.
     */
    object Banner : ConfigFile(
        remoteLocationUrl = "BannerConfig",
        baseUrlType = BaseUrlType.Home,
        filename = "BannerConfig",
    )

    // AI resources
    object AiFilterPresets : ConfigFile(
        remoteLocationUrl = "AIFilters/AIFiltersConfig",
        baseUrlType = BaseUrlType.Presets,
        filename = "AiFilterPresets",
    )

    /**
     * getConfigFileLocation drops the folder part of the remote path and saves every file directly
     * in remote_config. For that reason, filename values must stay unique across all objects.
     */
    object AiFilterCollections : ConfigFile(
        remoteLocationUrl = "AIFilters/AdditionalInfoConfig",
        baseUrlType = BaseUrlType.Presets,
        filename = "AiFilterCollections",
    )

    object AiBackgroundPresets : ConfigFile(
        remoteLocationUrl = "AIBackgrounds/AIBackgroundsConfig",
        baseUrlType = BaseUrlType.Presets,
        filename = "AiBackgroundPresets",
    )

    /**
     * This is the only object tagged with the Props base URL type.
     */
    object AiTransformProps : ConfigFile(
        remoteLocationUrl = "PropsConfig",
        baseUrlType = BaseUrlType.Props,
        filename = "AiTransformProps",
    )

    object AiOutpaintingPresets : ConfigFile(
        remoteLocationUrl = "Outpainting/OutpaintingConfig",
        baseUrlType = BaseUrlType.Presets,
        filename = "AiOutpaintingPresets",
    )

    // Avatar resources
    object AvatarCategories : ConfigFile(
        remoteLocationUrl = "Avatars/CategoriesConfig",
        baseUrlType = BaseUrlType.Presets,
        filename = "AvatarCategories",
    )

    object AvatarPacks : ConfigFile(
        remoteLocationUrl = "Avatars/PacksConfig",
        baseUrlType = BaseUrlType.Presets,
        filename = "AvatarPacks",
    )

    /**
     * AtlasStringProvider parses this file as a map from language tag to a map of strings. Its
     * saved name keeps the .json extension.
     */
    object AtlasStringResources : ConfigFile(
        remoteLocationUrl = "Photoleap/android/strings.json",
        baseUrlType = BaseUrlType.Atlas,
        filename = "AtlasStrings.json",
    )

    /**
     * This object does not appear in sessionFetchConfigFiles, whereas TextToImageStyles below
     * does.
     */
    @Deprecated(message = "No longer needed since t2i is now atlas backed")
    object T2IStyles : ConfigFile(
        remoteLocationUrl = "txt2img/v1/api/styles",
        baseUrlType = BaseUrlType.T2I,
        filename = "T2IStyles",
    )
    /**
     * It is listed for session fetching but not expedited, and it is saved as StylesConfig.json.
     */
    object TextToImageStyles : ConfigFile(
        remoteLocationUrl = "TextToImage/StylesConfig",
        baseUrlType = BaseUrlType.Presets,
        filename = "StylesConfig.json",
    )

    companion object {
        // Being a data class, it compares by both fields, so the same file with a different
        // expedited flag counts as a different entry.
        data class SessionFetchConfigFile(
            val config: ConfigFile,
            val expedited: Boolean
        )

        // Only the files listed here belong to the session fetch set. Only the three home-screen
        // entries are marked expedited. A new ConfigFile object left out of this array is not
        // included. Built on first use: the entries are subclass objects, which are not yet
        // created while this class initializes for one of them.
        val sessionFetchConfigFiles by lazy {
            /**
             * Array order is kept as written, so anything iterating it meets the three expedited
             * home-screen entries before the rest.
             */
            arrayOf(
            SessionFetchConfigFile(config = TrendingRailHomeScreen, expedited = true),
            SessionFetchConfigFile(config = AvatarRailHomeScreen, expedited = true),
            SessionFetchConfigFile(config = Banner, expedited = true),
            SessionFetchConfigFile(config = AiOutpaintingPresets, expedited = false),
            SessionFetchConfigFile(config = AiTransformProps, expedited = false),
            SessionFetchConfigFile(config = AiBackgroundPresets, expedited = false),
            SessionFetchConfigFile(config = AiFilterCollections, expedited = false),
            SessionFetchConfigFile(config = AiFilterPresets, expedited = false),
            SessionFetchConfigFile(config = AvatarCategories, expedited = false),
            SessionFetchConfigFile(config = AvatarPacks, expedited = false),
            SessionFetchConfigFile(config = AtlasStringResources, expedited = false),
            SessionFetchConfigFile(config = TextToImageStyles, expedited = false)
            )
        }
    }
}

/**
 * maxAge holds a Duration in Kotlin's packed form: the amount shifted left by one bit, the low bit
 * set for milliseconds and clear for nanoseconds.
 */
val FetchFrequency.value: Duration
    get() = if (maxAge and 1L == 0L) (maxAge shr 1).nanoseconds else (maxAge shr 1).milliseconds

/**
 * Resolves where a config file is stored: inside remote_config under the app's internal files
 * directory, named by filename. For example, Banner maps to filesDir/remote_config/BannerConfig.
 */
fun ConfigFile.getConfigFileLocation(context: Context): File {
    val configDirectory = File(context.filesDir, "remote_config")

    // This runs on every call. mkdirs returns false once the directory exists, and its result is
    // not checked, so the same File comes back either way.
    configDirectory.mkdirs()

    // filename is used exactly as given, with an extension (AtlasStrings.json) or without one
    // (BannerConfig).
    return File(configDirectory, filename)
}
