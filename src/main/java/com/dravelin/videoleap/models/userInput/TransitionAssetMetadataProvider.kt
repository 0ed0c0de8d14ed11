/*
 * Keeps fixed per-type metadata for transition assets in two read-only maps, one holding a
 * duration value and one holding a frame size, both keyed by the same 21 transition types.
 * getDuration reads the duration map and fails on a type it lacks. The sizes map has no such
 * accessor, so callers indexing it directly get null for a missing type.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.Size
import com.dravelin.videoleap.models.userInput.TransitionType.*

/**
 * Provides transition asset related metadata: the length of the transition video and the
 * size of the transition.
 */
object TransitionAssetMetadataProvider {

    // Duration values as Long, one per listed type; getDuration is the checked way to read this
    // map.
    val durations: Map<TransitionType, Long> = mapOf(
        SMOKE_1 to 3000000L,
        SMOKE_2 to 2366666L,
        SMOKE_3 to 2366666L,
        INK_1 to 1866666L,
        INK_2 to 1866666L,
        INK_3 to 1866666L,
        BRUSH_1 to 2033333L,
        BRUSH_2 to 2000000L,
        BRUSH_3 to 2033333L,
        BRUSH_4 to 2000000L,
        FLARE_1 to 1033333L,
        FLARE_2 to 1100000L,
        FLARE_3 to 1166666L,
        LIGHT_1 to 2116666L,
        LIGHT_2 to 1533333L,
        LIGHT_3 to 1666666L,
        LIGHT_4 to 2166666L,
        VECTOR_1 to 3033333L,
        VECTOR_3 to 1366666L,
        VECTOR_4 to 866666L,
        VECTOR_5 to 966666L,
    )

    // Three shapes appear: 700x700 for smoke and ink, 720x720 for brush and vector, and 1280x720
    // for flare and light.
    val sizes: Map<TransitionType, Size> = mapOf(
        SMOKE_1 to Size.of(700, 700),
        SMOKE_2 to Size.of(700, 700),
        SMOKE_3 to Size.of(700, 700),
        INK_1 to Size.of(700, 700),
        INK_2 to Size.of(700, 700),
        INK_3 to Size.of(700, 700),
        BRUSH_1 to Size.of(720, 720),
        BRUSH_2 to Size.of(720, 720),
        BRUSH_3 to Size.of(720, 720),
        BRUSH_4 to Size.of(720, 720),
        FLARE_1 to Size.of(1280, 720),
        FLARE_2 to Size.of(1280, 720),
        FLARE_3 to Size.of(1280, 720),
        LIGHT_1 to Size.of(1280, 720),
        LIGHT_2 to Size.of(1280, 720),
        LIGHT_3 to Size.of(1280, 720),
        LIGHT_4 to Size.of(1280, 720),
        VECTOR_1 to Size.of(720, 720),
        VECTOR_3 to Size.of(720, 720),
        VECTOR_4 to Size.of(720, 720),
        VECTOR_5 to Size.of(720, 720),
    )

    fun getDuration(transitionType: TransitionType): Long {
        // The return inside the inline let leaves getDuration itself, so the next line runs only
        // when the lookup yields null.
        durations[transitionType]?.let { return it }
        // error throws IllegalStateException with the enum name in the message, so an unlisted
        // type fails here instead of yielding a default duration.
        error("${transitionType.name} transition asset duration not initialized")
    }
}
