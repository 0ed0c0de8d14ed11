package com.dravelin.analytics.core.delta

import java.util.UUID

// Provides the run ID for the currently executed app
class RunIdProvider {
    /**
     * New random UUID per instance; it is a var, so callers may replace it.
     */
    var runId: UUID = UUID.randomUUID()
}
