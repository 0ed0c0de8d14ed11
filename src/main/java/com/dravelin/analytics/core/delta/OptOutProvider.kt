/*
 * Keeps one boolean flag in a DataStore file reached through a Context extension property,
 * replacing the whole value on each write.
 */
package com.dravelin.analytics.core.delta

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

internal object OptOutProvider {
    val Context.optOutDataStore: DataStore<Boolean> by dataStore(
        fileName = "optout.delta",
        serializer = BooleanSerializer
    )

    suspend fun set(context: Context, optedIn: Boolean) {
        // The current value passed in by updateData is ignored, so the stored flag becomes optedIn
        // whatever it was.
        context.optOutDataStore.updateData(OptOutProviderSet2(optedIn)::invoke)
    }

    /** Back to the default: opted in. */
    suspend fun clean(context: Context) {
        context.optOutDataStore.updateData(OptOutProviderClean2()::invoke)
    }
}
