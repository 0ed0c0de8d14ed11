/*
 * Keeps a flag, starting true, in a public state flow that callers may set directly; the getter
 * returns its current value.
 */
package com.dravelin.analytics.core.delta.storage

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShouldRemoveIrrelevantEventsFromStorage {
    val shouldRemoveIrrelevantEvents = MutableStateFlow(true)

    val getShouldRemoveIrrelevantEvents get() = shouldRemoveIrrelevantEvents.asStateFlow().value
}
