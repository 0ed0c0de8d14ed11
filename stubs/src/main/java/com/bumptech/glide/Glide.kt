// Stand-in for Glide (com.bumptech.glide), which this registry doesn't serve: the members the app
// calls, handing each load on to Coil (served), which fetches, decodes and caches the image.
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

class Glide private constructor() {
    companion object {
        @JvmStatic fun with(context: Context): RequestManager = RequestManager(context)
        @JvmStatic fun with(activity: Activity): RequestManager = RequestManager(activity)
        @JvmStatic fun with(fragment: Fragment): RequestManager = RequestManager(fragment.requireContext())
        @JvmStatic fun with(view: View): RequestManager = RequestManager(view.context)
    }
}
