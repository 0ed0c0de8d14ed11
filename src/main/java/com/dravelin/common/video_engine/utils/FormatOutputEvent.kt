/*
 * The MediaOutputEvent that dequeueOutputEvent returns when the output format changes.
 */
package com.dravelin.common.video_engine.utils

import android.media.MediaFormat

data class FormatOutputEvent(val format: MediaFormat) : MediaOutputEvent()
