/*
 * Declares a storage class taking a Context, with an empty companion object.
 */
package com.dravelin.common.experiments2

import android.content.Context

class LocalExperimentsStorageManager(context: Context) {
    companion object
}
