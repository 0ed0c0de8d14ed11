/*
 * Asks the project use case to clear its texture group, passing null.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal suspend fun FaceSwitchFeatureViewModel.pickAnotherPhoto() {
    updateProjectUseCase.clearTextureGroup(null)
}
