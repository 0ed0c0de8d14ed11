/*
 * Declares the class with only an empty companion object and no members.
 */
package com.dravelin.common.video_engine.reverse

class AudioDecoderReverser {
    companion object
}
