package com.dravelin.common.video_engine.resources

/**
 * Logged when the frames fetched together for one instruction come from source times further
 * apart than allowed.
 */
class MisalignedTimesException(firstTimeUs: Long, otherTimeUs: Long) :
    IllegalStateException("Frames are misaligned: $firstTimeUs us and $otherTimeUs us")
