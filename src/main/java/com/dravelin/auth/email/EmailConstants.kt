/*
 * Gathers the intent, broadcast and preference keys for email login. EmailAuthenticationService
 * repeats the same strings as literals, so a change here must be matched there.
 */
package com.dravelin.auth.email

class EmailConstants {
    companion object {
        const val AUTH_RESPONSE_ACTION = "com.dravelin.auth.email.auth_res_action"
        const val SIGN_IN_ACTION = "com.dravelin.auth.email.SIGN_IN"
        const val SIGN_OUT_ACTION = "com.dravelin.auth.email.SIGN_OUT"
        const val BROADCAST_ACTION = "com.dravelin.auth.email.broadcast"
        const val EMAIL_FORTRESS_TOKEN_DATA = "com.dravelin.auth.email.fortress_token_data"
        const val EMAIL_META_STORE_FILENAME = "EmailMetaStore"
        const val EMAIL_META_STORE_EMAIL = "UserEmailMetadata"
        const val EMAIL_LOGIN_PARAMS = "com.dravelin.auth.email_login_params"
    }
}
