/*
 * Resumes the prerequisite steps and builds the UI model once they all pass.
 */
package com.dravelin.featureRemote.main

internal suspend fun RemoteFeatureViewModel.reloadAfterConsent() {
    loadFeatureAfterPrerequisitesCompleted()
}
