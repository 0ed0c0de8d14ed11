/*
 * Holds an injected RemoteFeatureState but declares no members that use it.
 */
package com.dravelin.featureRemote.usecase

import com.dravelin.featureRemote.RemoteFeatureState
import javax.inject.Inject

class UpdateOriginalImageUseCase @Inject constructor(val state: RemoteFeatureState){
}
