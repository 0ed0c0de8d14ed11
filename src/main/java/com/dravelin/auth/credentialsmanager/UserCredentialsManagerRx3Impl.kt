/*
 * Implements UserCredentialsManagerRx3 with an empty body and no members of its own.
 */
package com.dravelin.auth.credentialsmanager

import com.dravelin.auth.UserCredentialsManagerRx3

class UserCredentialsManagerRx3Impl: UserCredentialsManagerRx3
