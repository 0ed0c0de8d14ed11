package com.dravelin.photoleap

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Starts the app as Android does: the manifest's content providers are created before
 * Application.onCreate (Robolectric leaves them out unless asked). Tests on it name the manifest's
 * Application, PhotoleapApp, in @Config (the other tests run on a plain Application,
 * robolectric.properties).
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
