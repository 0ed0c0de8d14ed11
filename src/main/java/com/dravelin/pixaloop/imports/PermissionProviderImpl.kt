/*
 * Reports whether every permission in the PermissionProvider companion list is granted to the
 * given context. An empty list yields true, since all() is vacuously true.
 */
package com.dravelin.pixaloop.imports

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.PermissionChecker

class PermissionProviderImpl(
    val context: Context
) : PermissionProvider {

    fun hasAllPermissions(): Boolean {
        return PermissionProvider.Companion.permissions.all {
            PermissionChecker.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
