package com.dravelin.testing

import android.app.Application
import android.app.Instrumentation
import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Binding to a service that the manifest declares, as Android does it: the service is created on
 * the main thread and its onBind binder reaches the connection. Robolectric hands every connection
 * a null binder unless a test registers one; Firebase Sessions (started with Crashlytics) binds its
 * own service at the app's start and then failed on a background thread, which Crashlytics' crash
 * handler ended with System.exit. Registered in robolectric.properties. The application is created
 * on a device's answers ([Device]), and is the current application while its onCreate runs, as on a
 * device: Robolectric holds its application lock until onCreate returns, and Braze's background
 * start (ActivityThread.currentApplication) deadlocked with the app's onCreate waiting for Braze's
 * device id.
 */
@Implements(Instrumentation::class)
class ShadowManifestServices : ShadowInstrumentation() {
    @Implementation
    protected fun callApplicationOnCreate(app: Application) {
        RuntimeEnvironment.application = app
        Device.answer(app)
        app.onCreate()
    }

    override fun bindService(intent: Intent, connection: ServiceConnection, flags: Int): Boolean =
        bindDeclared(intent, connection) || super.bindService(intent, connection, flags)

    override fun bindService(intent: Intent, flags: Int, executor: Executor, connection: ServiceConnection): Boolean =
        bindDeclared(intent, connection) || super.bindService(intent, flags, executor, connection)

    private fun bindDeclared(intent: Intent, connection: ServiceConnection): Boolean {
        val component = intent.component ?: return false
        val app = RuntimeEnvironment.getApplication()
        if (getServiceConnectionDataWrapper(intent).binderForBindService != null ||
            app.packageManager.resolveService(intent, 0) == null) return false
        Handler(Looper.getMainLooper()).post {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Service>
            connection.onServiceConnected(component, Robolectric.buildService(type, intent).create().get().onBind(intent))
        }
        return true
    }
}
