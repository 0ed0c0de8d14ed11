/*
 * Says which sign-in method to run and what each one needs. Email carries a Fortress
 * configuration, Google a client ID, Facebook only a context, and Wechat nothing.
 */
package com.dravelin.auth

import android.content.Context
import com.dravelin.auth.fortress.FortressAuthenticationServiceConfiguration

internal sealed class AuthenticationServiceInstruction {
    class Email(val context: Context, val config: FortressAuthenticationServiceConfiguration) :
        AuthenticationServiceInstruction()

    class Google internal constructor(val context: Context, val clientId: String) :
        AuthenticationServiceInstruction()

    class Facebook(val context: Context) : AuthenticationServiceInstruction()
    class Wechat : AuthenticationServiceInstruction()
}
