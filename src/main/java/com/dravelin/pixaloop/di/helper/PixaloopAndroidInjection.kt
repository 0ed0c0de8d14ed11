package com.dravelin.pixaloop.di.helper

import dagger.android.HasAndroidInjector

/**
 * Injects an activity or fragment of the library through the given injector holder, the way
 * dagger-android's AndroidInjection does through the application.
 */
object PixaloopAndroidInjection {
    fun inject(target: Any, holder: HasAndroidInjector) {
        holder.androidInjector().inject(target)
    }
}
