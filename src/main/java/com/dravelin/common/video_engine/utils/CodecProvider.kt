package com.dravelin.common.video_engine.utils

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.view.Surface

import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern
import java.util.stream.Collectors

import timber.log.Timber

/**
 * Provides codecs, with some pre-defined parameters for convenience.
 */
open class CodecProvider {

    /**
     * Comparator used to select codec via `compare(c1, c2) < 0`
     */
    open fun createComparator(format: MediaFormat): Comparator<MediaCodecInfo> {
        // Codecs supporting the format are ordered last, so they come first once reversed.
        return compareBy { info ->
            info.getCapabilitiesForType(format.getString(MediaFormat.KEY_MIME)).isFormatSupported(format)
        }
    }

    /**
     * Allows overrides to configure the format before creating the encoder.
     */
    open fun configureFormat(format: MediaFormat, info: MediaCodecInfo): MediaFormat {
        return format
    }

    /**
     * This list is read once, when the provider is constructed.
     */
    val codecInfos = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.asList()

    /**
     * Finds, creates and configures the first suitable codec for the given format.
     */
    fun findCodec(
        format: MediaFormat,
        surface: Surface?,
        callback: MediaCodec.Callback?,
        handler: Handler?,
        encoder: Boolean,
        metadata: Boolean,
        secure: Boolean
    ): Optional<MediaCodec> {
        val mime = format.getString(MediaFormat.KEY_MIME)
        // The sort is stable, so codecs of equal priority keep their MediaCodecList order.
        return codecInfos.stream()
            // Apply optional filters
            .filter { info -> info.isEncoder == encoder }
            .filter { info -> isAcceptable(metadata, info) }
            .filter { info -> info.supportedTypes.contains(mime) }
            .sorted(createComparator(format).reversed()) // Highest priority first
            .collect(Collectors.toList())
            .run {
                // The stream is lazy, so findFirst stops creating codecs after the first one that
                // configures.
                if (isEmpty()) Optional.empty() else stream()
                    // Map to codec, skipping if creation fails.
                    .map { info ->
                        try {
                            // If creation fails, this codec is skipped and the next candidate is
                            // tried.
                            Optional.of(MediaCodec.createByCodecName(info.name))
                        } catch (e: Exception) {
                            Optional.empty<MediaCodec>()
                        }
                    }
                    .filter { it.isPresent }.map { it.get() }
                    // Try to configure codec, skipping to next if this fails.
                    .filter { codec ->
                        if (activeCodecNames.contains(getCodecName(codec))) {
                            // The name is already taken in this process. The instance is released
                            // so it does not leak.
                            codec.release()
                            return@filter false
                        }
                        try {
                            // The callback has to be set before configure for asynchronous mode.
                            if (callback != null) {
                                codec.setCallback(callback, handler)
                            }
                            // The default returns the same object, so the secure feature below
                            // also changes the caller's format.
                            val codecFormat = configureFormat(format, codec.codecInfo)
                            if (secure) {
                                codecFormat.setFeatureEnabled(
                                    MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback,
                                    true
                                )
                            }
                            codec.configure(
                                codecFormat,
                                surface,
                                null,
                                if (encoder) MediaCodec.CONFIGURE_FLAG_ENCODE else 0
                            )
                            true
                        } catch (e: Exception) {
                            // Configuration failed; the codec is released and the next candidate
                            // is tried.
                            codec.release()
                            false
                        }
                    }.findFirst()
            }
    }

    /**
     * Create a MediaCodec instance for the given format.
     *
     * @param format format of the media.  this is used to select the
     * component that can handle this media format.
     * @return Codec if creating is successful.
     */
    fun createCodec(
        format: MediaFormat,
        callback: MediaCodec.Callback?,
        handler: Handler?
    ): Optional<MediaCodec> =
        findCodec(format, null, callback, handler, true, false, false)
            .apply { ifPresent { codec -> activeCodecNames.add(codec.name) } }

    /**
     * Only names added by createCodec are tracked here. Until this is called, the name stays
     * excluded for every provider.
     */
    fun releaseName(name: String) {
        activeCodecNames.remove(name)
    }

    /** Gets a codec name safely (even if this requires API version that is higher than current). */
    fun getCodecName(codec: MediaCodec): String {
        // This fallback name is returned if reading the name throws.
        var name = "n/a"
        try {
            name = codec.name
        } catch (e: Exception) {
            Timber.tag("CodecUtils").e(e, "Failed to get codec name")
        }
        return name
    }

    /**
     * activeCodecNames is shared by all providers in the process, and the copy-on-write list
     * allows concurrent access.
     */
    companion object {
        /** Pattern for finding known vendors' hardware codec names. */
        private val vendorCodecPattern = Pattern
            .compile(".+\\.(qcom|qti|exynos|mtk|hisi)\\..+", Pattern.CASE_INSENSITIVE)

        /** Names of codecs currently in use. */
        @JvmField val activeCodecNames: MutableList<String> = CopyOnWriteArrayList()

        /** When [acceptSw] is set, only software codecs are accepted. */
        private fun isAcceptable(acceptSw: Boolean, info: MediaCodecInfo): Boolean {
            // Every codec passes when acceptSw is false. Before API 29, any name that does not
            // match the vendor pattern counts as software.
            return !acceptSw || if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                info.isSoftwareOnly
            } else {
                !vendorCodecPattern.matcher(info.name).matches()
            }
        }
    }
}
