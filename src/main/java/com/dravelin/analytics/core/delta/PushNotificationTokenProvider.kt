/*
 * Stores the latest push notification token in a nullable-string DataStore, overwriting any
 * earlier value.
 */
package com.dravelin.analytics.core.delta

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

internal object PushNotificationTokenProvider {
    val Context.pushNotificationDataStore: DataStore<String?> by dataStore(
        fileName = "pn.delta",
        serializer = StringSerializer
    )

    suspend fun updateToken(context: Context, token: String) {
        // A null stored value becomes empty before the transform, which ignores it anyway.
        context.pushNotificationDataStore.updateData { PushNotificationTokenProviderUpdateToken2(token)(it.orEmpty()) }
    }
}
