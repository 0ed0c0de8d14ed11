package com.dravelin.common.video_engine.types

/**
 * Defines possible problems that the engine may encounter while running
 */
sealed class VEProblem {
	/**
	 * Carries the ids of the affected layers; list order is kept for equality.
	 */
	data class BrokenLayers(val layerIds: List<String>) : VEProblem()
	sealed class Internal : VEProblem() {
		data class ExtractorUnavailable(val readerId: String) : Internal()
		data class AudioTrackUnavailable(val readerId: String) : Internal()
		data class CodecUnavailable(val readerId: String) : Internal()
	}

	/**
	 * Singletons without data, compared by identity.
	 */
	object VideoCodecError : VEProblem()
	object AudioCodecError : VEProblem()
}
