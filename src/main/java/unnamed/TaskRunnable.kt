/*
 * Runs one of three jobs chosen by kind, with its inputs held in five untyped fields that run
 * casts back. Kind 0, set by the in-app message constructor, limits the height of a full in-app
 * message's text scroll view. Kind 1 fetches a JSON document, stores the value under a key id and
 * signals a waiting thread. Any other kind copies a stored project as a local project under a new
 * id.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.appboy.ui.R
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.support.ViewUtils
import com.facebook.internal.security.OidcSecurityUtil
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.dravelin.common.utils.ULID
import com.dravelin.pixaloop.projects.ProjectType
import com.dravelin.pixaloop.projects.db.AssetInfoEntity
import com.dravelin.pixaloop.projects.repository.ProjectRepository
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class TaskRunnable : Runnable {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(first: View, third: InAppMessageFullView, fourth: InAppMessageFull, fifth: Context, second: View) {
        this.kind = 0
        this.first = first
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.second = second
    }

    /**
     * Kind is passed in directly, and both kind 1 and the project-copy kind cast third to String,
     * as the key id and the new project id.
     */
    constructor(first: Any?, second: Any?, third: String?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    override fun run() { when(kind){ 0 -> {
        val imageView = first as View
        val v = third as InAppMessageFullView
        val inAppMessage = fourth as InAppMessageFull
        val context = fifth as Context
        val textScrollView = second as View
        val contentParams = v.findViewById<View>(R.id.com_braze_inappmessage_full_text_and_button_content_parent).layoutParams as ViewGroup.MarginLayoutParams
        // Caps the scroll view at half the image height, less the content margins
        val maxHeight = (imageView.height / 2)- (contentParams.bottomMargin + contentParams.topMargin)
        // For example, an image height of 800 with margins of 16 and 16 gives 400 − 32 = 368;
        // ViewUtils.a(context, 64.0) is also subtracted only when G is non-empty.
        val finaMax = if (inAppMessage.G.isEmpty()) maxHeight else (maxHeight - ViewUtils.a(context,
            64.0).toInt())
        val layoutParams = textScrollView.layoutParams
        // The cap only ever shrinks the view: a scroll view 300 tall under a cap of 368 keeps its
        // height of 300.
        layoutParams.height = finaMax.coerceAtMost(textScrollView.height)
        textScrollView.layoutParams = layoutParams
        textScrollView.requestLayout()
        v.messageImageView.requestLayout()
    }; 1 -> {
        // Fetches the key for the given kid, then wakes the waiting thread
        val url = first as URL
        @Suppress("UNCHECKED_CAST")
        val result = second as Ref.ObjectRef<String?>
        val kid = third as String
        val lock = fourth as ReentrantLock
        val condition = fifth as Condition
        val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        try
        {
            val response = urlConnection.getInputStream().bufferedReader().readText()
            urlConnection.getInputStream().close()
            result.element = JSONObject(response).optString(kid)
        } catch (ex: Exception) {
            Log.d(OidcSecurityUtil::class.java.getName(), ex.message ?: "Error getting public key")
        } finally {
            urlConnection.disconnect()
            // Signalling in finally wakes the waiter on success and failure alike, and withLock
            // holds the lock, which a ReentrantLock Condition requires for signal.
            lock.withLock { condition.signal() }
        }
    }; else -> {
        val repository = first as ProjectRepository
        val oldProjectId = second as String
        val newProjectId = third as String
        val exampleProjectPath = fourth as String
        val exampleProjectThumbnailPath = fifth as String
        // The old project's row is reused as the new record after its id, modification time and
        // type are replaced.
        val exampleProjectMetaData = repository.projectDao.getProject(oldProjectId)
        exampleProjectMetaData.id = newProjectId
        exampleProjectMetaData.lastModified = Date()
        exampleProjectMetaData.projectType = ProjectType.LOCAL_PROJECT
        // A fresh ULID on each run gives each copy its own asset id.
        val assetId = ULID.randomULID().toString()
        val assetInfoEntity = AssetInfoEntity(assetId, newProjectId, exampleProjectPath, exampleProjectThumbnailPath)
        // The project row is written first, then the asset row that names newProjectId, then
        // copyProjectData from oldProjectId to newProjectId.
        repository.projectDao.insertProject(exampleProjectMetaData)
        repository.projectDao.insertAssetInfo(assetInfoEntity)
        repository.projectDao.copyProjectData(oldProjectId, newProjectId)
    } } }
}
