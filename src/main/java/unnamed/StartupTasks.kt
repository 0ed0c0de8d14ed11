package unnamed

import androidx.lifecycle.ProcessLifecycleOwner
import com.dravelin.analytics.core.delta.DeltaSessionManager

/**
 * Tasks posted to the main thread while the app starts.
 */
object StartupTasks {
    /**
     * Lets the Delta session manager follow the app going to the foreground and background.
     */
    @JvmField
    val sessionManagerInitTask = Runnable {
        DeltaSessionManager.instance?.let { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
    }
}
