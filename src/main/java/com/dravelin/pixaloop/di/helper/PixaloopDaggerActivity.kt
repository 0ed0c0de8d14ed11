/*
 * Base activity that injects itself through the app-level holder and then serves its own injected
 * DispatchingAndroidInjector to fragments that look it up.
 */
package com.dravelin.pixaloop.di.helper

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class PixaloopDaggerActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> =
        androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because fragments restored there attach and may ask
        // this activity for its injector, which needs the field already set.
        PixaloopAndroidInjection.inject(this, PixaloopAppComponentHolder)

        super.onCreate(savedInstanceState)
    }
}
