package com.dravelin.photoleap

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.work.impl.WorkManagerImpl
import com.braze.Braze
import com.dravelin.pixaloop.ApplicationConfigProvider
import com.dravelin.pixaloop.ApplicationContextProvider
import com.dravelin.pixaloop.PixaloopLib
import com.dravelin.pixaloop.di.helper.PixaloopAppComponentHolder
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.ContinuationInterceptor
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.TestEnvironment
import org.robolectric.internal.bytecode.Sandbox

/**
 * Starts the app as Android does: the manifest's content providers are created before
 * Application.onCreate (Robolectric leaves them out unless asked). Tests on it name the manifest's
 * Application, PhotoleapApp, in @Config (the other tests run on a plain Application,
 * robolectric.properties); they are named *StartTest and run in a JVM of their own (app/pom.xml),
 * away from what the started app leaves in static state. Each test is a new process start, but
 * classes outlive a test in Robolectric's sandbox: ML Kit's provider refuses a second start, so its
 * context is cleared first, as are Braze's instance, the animation library's once-only statics ([PixaloopStatics]) and
 * WorkManager's instance, made on the last test's app ([WorkManagerStatics]),
 * and Compose's main dispatcher asks again for a frame the Choreographer dropped ([ComposeFrames]);
 * after each test, the activities it left open are closed ([OpenActivities]).
 * An exception that escapes on another thread is printed, as Android's default handler logs it:
 * without a default handler, Crashlytics' handler (installed at the app's start) ends the test JVM
 * with System.exit.
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var environment: TestEnvironment? = null
    private var sandbox: Sandbox? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val mlKit = sandbox.robolectricClassLoader.loadClass("com.google.mlkit.common.sdkinternal.MlKitContext")
        mlKit.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == mlKit }
            .forEach { it.isAccessible = true; it.set(null, null) }
        // Braze's instance too: made on the last test's app, it would skip this app's configuration.
        // The SDK's own reset also cancels that instance's work: left running, it made a new instance
        // on the last app (a geofence refresh) while this app started.
        val braze = sandbox.robolectricClassLoader.loadClass("com.braze.Braze").getField("Companion").get(null)
        braze.javaClass.getMethod("clearInstance\$android_sdk_base_release").invoke(braze)
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("escaped on ${thread.name}: $error") }
        sandbox.robolectricClassLoader.loadClass(PixaloopStatics::class.java.name).getMethod("clear").invoke(null)
        sandbox.robolectricClassLoader.loadClass(WorkManagerStatics::class.java.name).getMethod("clear").invoke(null)
        this.sandbox = sandbox
        environment = (sandbox as AndroidSandbox).testEnvironment.also { install(it, true) }
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.robolectricClassLoader.loadClass(ComposeFrames::class.java.name).getMethod("resume").invoke(null)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        try {
            sandbox!!.robolectricClassLoader.loadClass(OpenActivities::class.java.name).getMethod("close").invoke(null)
        } finally {
            super.afterTest(method, bootstrappedMethod)
        }
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        try {
            super.finallyAfterTest(method)
        } finally {
            environment?.let { install(it, false) }
        }
    }

    private fun install(environment: TestEnvironment, providers: Boolean) {
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, providers)
    }
}

/**
 * An activity a test leaves open (a failed test's editor) keeps composing in every later frame of
 * this JVM: the next start test's main looper never idles. Run in the sandbox after each test: the
 * activities still alive are closed as Android closes them.
 */
object OpenActivities {
    @JvmStatic
    fun close() = with(InstrumentationRegistry.getInstrumentation()) {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        fun inStages(vararg stages: Stage) = stages.flatMap { monitor.getActivitiesInStage(it) }
        inStages(Stage.RESUMED).forEach(::callActivityOnPause)
        inStages(Stage.STARTED, Stage.PAUSED, Stage.RESTARTED).forEach(::callActivityOnStop)
        inStages(Stage.PRE_ON_CREATE, Stage.CREATED, Stage.STOPPED).forEach(::callActivityOnDestroy)
        // The last stop closes Braze's session, which writes its preferences on Braze's own thread; a write
        // that Robolectric's reset of them overtakes never ends, and Braze (the next app start's too) waits
        // for it for good. A call Braze answers on that thread waits until the write is done.
        Braze.getInstance(targetContext).deviceId
    }
}

/**
 * Compose's main dispatcher is a static (it outlives a test) that asks the Choreographer for a
 * frame once and waits for it, with recomposition and frame-timed work queued on it. Robolectric
 * empties the Choreographer's callbacks after each test: a frame asked for before the end of a
 * test never comes, and in the next tests in that JVM nothing recomposes. Run in the sandbox, on its
 * main thread, before each test: ask for that frame again.
 */
object ComposeFrames {
    @JvmStatic
    fun resume() {
        val type = AndroidUiDispatcher::class.java
        if (!(type.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>).isInitialized()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
        if (field("scheduledFrameDispatch") == true || field("scheduledTrampolineDispatch") == true) {
            dispatcher.choreographer.postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
        }
    }
}

/**
 * The app's start makes the animation library once per process (MotionleapModule), which refuses a
 * second start while these are set. Run in the sandbox before each test, before the app starts.
 */
object PixaloopStatics {
    @JvmStatic
    fun clear() {
        PixaloopLib.initialized.set(false)
        ApplicationContextProvider.applicationContext = null
        ApplicationConfigProvider.appConfigReference.set(null)
        PixaloopAppComponentHolder.appComponentRef.set(null)
    }
}

/**
 * WorkManager's instance is a static made on the first app that asks for it: a later test's app
 * would queue its work in the last test's database and run it on that app's files. Run in the
 * sandbox before each test: the next app makes its own.
 */
object WorkManagerStatics {
    @JvmStatic
    fun clear() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
