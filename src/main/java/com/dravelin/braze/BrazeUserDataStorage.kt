/*
 * Opens the private "braze_user_data" SharedPreferences file once, at construction, and exposes it
 * for callers to read and write.
 */
package com.dravelin.braze

import android.content.Context
import android.content.SharedPreferences

class BrazeUserDataStorage(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("braze_user_data", Context.MODE_PRIVATE)

}
