/*
 * Receives FeatureFlags by injection for export use in the editor.
 */
package com.dravelin.featureEditor.usecase

import com.dravelin.libFeatureFlag.FeatureFlags

import javax.inject.Inject

/**
 * Exposes the injected FeatureFlags as the public featureFlags property.
 */
class ExportUseCase @Inject constructor(val featureFlags: FeatureFlags) {

}
