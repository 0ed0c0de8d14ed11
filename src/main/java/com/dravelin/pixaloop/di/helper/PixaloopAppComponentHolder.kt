/*
 * Process-wide holder for the app component and the last-resort Android injector. Both must be set
 * before anything reads them, or the reads throw.
 */
package com.dravelin.pixaloop.di.helper

import com.dravelin.pixaloop.di.AppComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.concurrent.atomic.AtomicReference

object PixaloopAppComponentHolder : HasAndroidInjector {

    val appComponentRef = AtomicReference<AppComponent>()

    /**
     * Throws IllegalStateException with this message while the reference is still empty.
     */
    val appComponent: AppComponent
        get() = checkNotNull(appComponentRef.get()) { "Must be first initialized" }

    @Volatile
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }
}
