package com.dravelin.common.ui.video

/** Reports a video that can't be shown to its fragment, which falls back to the still image. */
internal class CreatePlayerErrorHandler(private val fragment: InformativeVideoFragment) : (String) -> Unit {
    override fun invoke(message: String) = fragment.onError(message)
}
