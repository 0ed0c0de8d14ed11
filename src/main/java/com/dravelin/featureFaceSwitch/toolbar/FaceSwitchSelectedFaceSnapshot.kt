/*
 * Holds the selected Face as a UI snapshot value.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.libFaceDetection.usecase.Face
import com.dravelin.libState.UiSnapshot

data class FaceSwitchSelectedFaceSnapshot(val face: Face) : UiSnapshot
