/*
 * Carries an authorization code as a mutable FortressRequest value.
 */
package com.dravelin.auth.backendApi.fortress

data class CodeBasedFortressRequest(
    var authorizationCode: String
) : FortressRequest
