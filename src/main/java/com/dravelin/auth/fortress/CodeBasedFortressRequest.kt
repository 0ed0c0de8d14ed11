package com.dravelin.auth.fortress

/**
 * Contains parameters for code based login with fortress
 */
data class CodeBasedFortressRequest(var authorizationCode: String) : FortressRequest
