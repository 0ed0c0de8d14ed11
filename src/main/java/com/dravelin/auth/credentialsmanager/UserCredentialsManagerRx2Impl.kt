/*
 * Adapts a coroutine-based credentials manager to RxJava 2 by wrapping each suspending call in an
 * Rx source that runs once per subscription, and by converting its credentials flow into an
 * Observable of Optionals.
 */
package com.dravelin.auth.credentialsmanager

import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.LoginResult
import com.dravelin.auth.UserCredentials
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.auth.UserCredentialsManagerRx2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

class UserCredentialsManagerRx2Impl(
    private val manager: UserCredentialsManagerCoroutines
) : UserCredentialsManagerRx2 {

    // Wraps each credentials value in an Optional so that a missing user can pass through Rx.
    private val rx2Observable: Observable<Optional<UserCredentials>> =
        manager.observeCredentials().map { Optional.ofNullable(it) }
            .asObservable()

    override fun logout(): Completable {
        return rxCompletable { manager.logout() }
    }

    /**
     * Nothing runs until subscription, and each subscriber triggers a separate login call.
     */
    override fun login(provider: AuthenticationService.Provider, token: String) =
        rxSingle { manager.login(provider, token) }

    override fun deleteUserData(userId: String) =
        rxSingle { manager.deleteUserData(userId) }

    override fun getCurrentLogin(): Single<LoginResult> {
        // Defer fetches a new deferred from the manager for each subscriber, so the work starts at
        // subscription rather than when this method is called.
        return Single.defer {
            val deferred = manager.getCurrentLogin()
            rxSingle { deferred.await() }
        }
    }

    /**
     * Every call returns the same Observable, built at construction.
     */
    override fun observeCredentials(): Observable<Optional<UserCredentials>> {
        return rx2Observable
    }

}
