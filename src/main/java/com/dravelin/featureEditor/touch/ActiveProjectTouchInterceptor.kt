/*
 * Consumes gesture events while the project has no history: intercept returns null for every
 * input, and isEnabled is true only while hasHistory() is false.
 */
package com.dravelin.featureEditor.touch

import com.dravelin.gestures.GestureEvent
import com.dravelin.libIntercept.Interceptor
import com.dravelin.libState.ProjectState
import javax.inject.Inject

class ActiveProjectTouchInterceptor @Inject constructor(val projectState: ProjectState) :
    Interceptor<GestureEvent?> {
    override fun isEnabled(): Boolean = !projectState.hasHistory()

    override fun intercept(input: GestureEvent?): GestureEvent? {
        return null
    }
}
