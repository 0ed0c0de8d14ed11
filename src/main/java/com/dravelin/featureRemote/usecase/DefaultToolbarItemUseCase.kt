/*
 * Injectable holder of the shared RemoteFeatureState, with no methods of its own.
 */
package com.dravelin.featureRemote.usecase

import com.dravelin.featureRemote.RemoteFeatureState
import javax.inject.Inject

class DefaultToolbarItemUseCase @Inject constructor(val featureState: RemoteFeatureState) {

}
