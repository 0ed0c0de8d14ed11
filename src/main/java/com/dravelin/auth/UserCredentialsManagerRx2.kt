package com.dravelin.auth

/**
 * Declares no members, so implementing it adds no required methods.
 */
interface UserCredentialsManagerRx2
