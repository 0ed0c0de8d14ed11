package com.dravelin.featureEditor.touch

import com.dravelin.gestures.GestureEvent
import com.dravelin.libIntercept.InterceptChain
import com.dravelin.libIntercept.Interceptor

class TouchInterceptorChain : InterceptChain<Any?> {

    private val interceptors = mutableListOf<Interceptor<GestureEvent>>()

    fun addInterceptor(interceptor: Interceptor<GestureEvent>) {
        interceptors += interceptor
    }

    /**
     * Throws ClassCastException if t is null or not a GestureEvent.
     */
    override fun proceed(t: Any?): Any? {
        // Passes the event through every enabled interceptor in insertion order
        return interceptors.filter {
            // Enabled state is read for all interceptors before any of them runs.
            it.isEnabled()
        }.fold(t as GestureEvent) { t, interceptor ->
            interceptor.intercept(t)
        }
    }

}
