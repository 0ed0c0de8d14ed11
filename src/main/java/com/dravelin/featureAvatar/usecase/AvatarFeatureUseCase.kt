/*
 * Exposes the FeatureFlags instance supplied through constructor injection.
 */
package com.dravelin.featureAvatar.usecase

import com.dravelin.libFeatureFlag.FeatureFlags
import javax.inject.Inject

class AvatarFeatureUseCase @Inject constructor(val featureFlags: FeatureFlags) {

    companion object

}
