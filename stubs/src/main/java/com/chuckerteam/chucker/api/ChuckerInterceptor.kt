// Stand-in for Chucker's interceptor (the in-app HTTP inspector, not served here): requests pass
// through unrecorded.
package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ChuckerInterceptor private constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder(context: Context) {
        fun collector(collector: ChuckerCollector): Builder = this

        fun build(): ChuckerInterceptor = ChuckerInterceptor()
    }
}
