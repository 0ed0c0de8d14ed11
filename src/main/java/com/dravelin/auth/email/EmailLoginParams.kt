/*
 * Parcelable launch arguments that EmailLoginActivity reads from its intent extras to configure
 * backend calls and the flow id.
 */
package com.dravelin.auth.email

import android.os.Parcelable
import com.dravelin.auth.fortress.FortressAuthenticationServiceConfiguration
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailLoginParams(
    val fortressConfig: FortressAuthenticationServiceConfiguration,
    val loginFlowId: String
) : Parcelable
