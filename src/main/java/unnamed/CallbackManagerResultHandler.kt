/*
 * Forwards an activity result to a Facebook CallbackManager under the stored request code, then
 * releases the single-use launcher held in the shared reference.
 */
package unnamed

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import kotlin.jvm.internal.Ref

class CallbackManagerResultHandler(
    val callbackManager: CallbackManager?, val requestCode: Int,
    val launcherRef: Ref.ObjectRef<ActivityResultLauncher<*>?>
) : ActivityResultCallback<Pair<Int, Intent>> {
    override fun onActivityResult(result: Pair<Int, Intent>) {
        // With no manager supplied, a fresh CallbackManagerImpl receives the result instead.
        val manager = callbackManager ?: CallbackManagerImpl()
        manager.onActivityResult(requestCode, result.first, result.second)
        // The launcher serves a single result; release it once the result is delivered
        val launcher = launcherRef.element
        if (launcher != null) {
            // Locking on the launcher makes the call and the clearing of the reference one step,
            // so a second delivery finds the reference null and skips both.
            synchronized(launcher) {
                launcher.c()
                launcherRef.element = null
            }
        }
    }
}
