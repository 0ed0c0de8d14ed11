package com.dravelin.common.video_engine.timeline.audio_models

/**
 * What an audio layer plays.
 */
interface AudioModel
