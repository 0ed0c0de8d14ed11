/*
 * Coroutine block that, when run, passes the Uri given at construction to the use case's
 * onAddFaceResult.
 */
package com.dravelin.featureFaceSwitch.toolbar

import android.net.Uri

import kotlinx.coroutines.CoroutineScope

internal class FaceSwitchToolbarUseCaseOnFragmentResult111(
    private val useCase: FaceSwitchToolbarUseCase,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        useCase.onAddFaceResult(uri)
    }
}
