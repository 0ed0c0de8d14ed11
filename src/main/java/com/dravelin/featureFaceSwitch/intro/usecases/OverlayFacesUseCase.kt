/*
 * Holds mutable face-overlay selections, a start/end time pair, a clock flow and an untyped event
 * channel in one injected singleton, so every injection point shares these values.
 */
package com.dravelin.featureFaceSwitch.intro.usecases

import com.dravelin.libFaceDetection.usecase.Face
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class OverlayFacesUseCase @Inject constructor(
  val projectState: ProjectState
) {
  var selectedLayer: Layer? = null
  var selectedAssetId: String? = null
  var faces: List<Face>? = null
  var selectedFace: Face? = null

  var startTime: Long? = null
  var endTime: Long? = null

  /**
   * Starts at the construction-time clock reading.
   */
  val currentTimeFlow = MutableStateFlow(System.currentTimeMillis())
  /**
   * A rendezvous channel: each send suspends until a receiver takes it.
   */
  val eventChannel = Channel<Any>()
}
