package com.dravelin.featureEditor.touch

import com.dravelin.gestures.GestureEvent
import com.dravelin.libIntercept.InterceptChain
import com.dravelin.libIntercept.Interceptor

class TouchInterceptorChain : InterceptChain<GestureEvent?> {

    private val interceptors = mutableListOf<Interceptor<GestureEvent?>>()

    fun addInterceptor(interceptor: Interceptor<GestureEvent?>) {
        interceptors += interceptor
    }

    /**
     * A null event, or one an interceptor drops to null, is passed on as null.
     */
    override fun proceed(t: GestureEvent?): GestureEvent? {
        // Passes the event through every enabled interceptor in insertion order
        return interceptors.filter {
            // Enabled state is read for all interceptors before any of them runs.
            it.isEnabled()
        }.fold(t) { t, interceptor ->
            interceptor.intercept(t)
        }
    }

}
