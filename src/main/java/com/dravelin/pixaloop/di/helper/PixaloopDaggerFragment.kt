/*
 * Base fragment that injects itself on attach through the nearest available injector, then offers
 * its own injected DispatchingAndroidInjector to its child fragments.
 */
package com.dravelin.pixaloop.di.helper

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class PixaloopDaggerFragment : Fragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> =
        androidInjector

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the injected fields are set before any later
        // lifecycle step reads them.
        val injector = findInjector()
        PixaloopAndroidInjection.inject(this, injector)

        super.onAttach(context)
    }

    /**
     * The closest ancestor fragment implementing HasAndroidInjector wins, then the hosting
     * activity if it implements it, else the app-level holder. For example, a child of a
     * PixaloopDaggerFragment gets that parent.
     */
    private fun findInjector(): HasAndroidInjector {
        var fragment = parentFragment
        while (true) {
            when {
                fragment == null -> {
                    val activity = activity
                    return if (activity is HasAndroidInjector) {
                        activity
                    } else {
                        PixaloopAppComponentHolder
                    }
                }
                fragment is HasAndroidInjector -> return fragment
                else -> fragment = fragment.parentFragment
            }
        }
    }
}
