/*
 * Either Leanplum's default app version or an explicit integer build number.
 */
package com.dravelin.common.leanplum

sealed class LeanplumAppVersion {

    class LeanplumDefault : LeanplumAppVersion()

    data class BuildNumber(val buildNumber: Int) : LeanplumAppVersion()
}
