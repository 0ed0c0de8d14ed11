package com.dravelin.common.video_engine.resources

/**
 * Logged when a video reader rendered a frame but reported no presentation time for it.
 */
class FrameWithoutValidTimeException : IllegalStateException("Rendered frame has no valid time")
