/*
 * Holds a random session UUID created per instance, plus the application context.
 */
package com.dravelin.analytics.core.delta

import android.content.Context
import java.util.UUID

internal class SessionIdProvider(context: Context) {
    companion object

    var sessionId: UUID? = UUID.randomUUID()
    val appContext: Context = context.applicationContext
}
