/*
 * Injectable holder that exposes a RemoteFeatureState and a FileHandler as public properties.
 */
package com.dravelin.featureRemote.main

import com.dravelin.featureRemote.RemoteFeatureState
import com.dravelin.libUtil.files.FileHandler
import javax.inject.Inject

class BitmapToUriUseCase @Inject constructor(
        val state: RemoteFeatureState,
        val fileHandler: FileHandler
) {

}
