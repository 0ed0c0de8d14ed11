/*
 * Ordered render-model pipeline in which interceptors run in insertion order, each enabled one
 * receiving the previous one's output.
 */
package com.dravelin.featureEditor.intercept

import androidx.compose.runtime.internal.StabilityInferred
import com.dravelin.libIntercept.InterceptChain
import com.dravelin.libIntercept.Interceptor
import com.dravelin.libState.RenderModel

@StabilityInferred(parameters = 0)
class RenderInterceptChain : InterceptChain<RenderModel> {

    val interceptors = mutableListOf<Interceptor<RenderModel>>()

    fun addInterceptor(interceptor: Interceptor<RenderModel>) {
        interceptors.add(interceptor)
    }

    override fun proceed(input: RenderModel): RenderModel {
        var currentOutput = input
        // isEnabled is checked on every proceed call, so a step can switch on or off between
        // frames. With no step enabled, the input is returned as is.
        interceptors.filter { it.isEnabled() }.forEach {
            currentOutput = it.intercept(currentOutput)
        }
        return currentOutput
    }
}
