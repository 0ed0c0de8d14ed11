package com.dravelin.auth

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional

/**
 * The credentials manager for RxJava 2 callers (the animation library): the members that
 * UserCredentialsManagerRx2Impl adapts from the coroutine manager.
 */
interface UserCredentialsManagerRx2 {
    fun logout(): Completable

    fun login(provider: AuthenticationService.Provider, token: String): Single<LoginResult>

    fun deleteUserData(userId: String): Single<DataDeletionResult>

    fun getCurrentLogin(): Single<LoginResult>

    fun observeCredentials(): Observable<Optional<UserCredentials>>
}
