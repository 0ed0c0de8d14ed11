/*
 * RxJava consumer for the projects screen with two modes chosen by type. Mode 0 sends a project
 * action string to the view model's analytics event manager. Any other mode builds an email for a
 * project with two attachments: the current session step serialized into a temporary JSON file,
 * and a temporary copy of the project image. Both files are exposed through share URIs from the
 * app's sharing file provider, and the built email is posted to the given LiveData.
 */
package unnamed

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.google.common.base.Charsets
import com.google.common.io.CharStreams
import com.google.common.io.Closer
import com.google.common.io.Files
import com.dravelin.common.utils.android.models.Email
import com.dravelin.pixaloop.SecureSharingFileProvider
import com.dravelin.pixaloop.features.Project
import com.dravelin.pixaloop.di.helper.PixaloopAppComponentHolder
import com.dravelin.pixaloop.projects.db.TypeConverters
import com.dravelin.pixaloop.projects.view.ProjectInfoItem
import com.dravelin.pixaloop.projects.view.ProjectsViewModel
import com.dravelin.pixaloop.util.Storage

import io.reactivex.functions.Consumer

import java.io.File
import java.io.IOException
import java.io.StringReader
import java.util.Objects

import timber.log.Timber

class ProjectShareConsumer(
    @JvmField val viewModel: ProjectsViewModel,
    @JvmField val payload: Any?,
    @JvmField val type: Int
) : Consumer<Any> {

    override fun accept(obj: Any) {
        when (type) {
            0 -> {
                val projectInfoItem = payload as ProjectInfoItem
                // In mode 0, payload must be a ProjectInfoItem and the emitted value must be the
                // action string that is passed to sendProjectAction.
                val action = obj as String
                val eventManager = viewModel.analyticsEventManager
                projectInfoItem.type
                projectInfoItem.id
                eventManager.sendProjectAction(action)
                return
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val mutableLiveData = payload as MutableLiveData<Any?>
                val project = obj as Project
                Objects.requireNonNull(viewModel)
                val json = TypeConverters.sessionStepToString(project.currentStep)
                val appContext = viewModel.appContext
                // uri stays null if no temp file is created or writing it throws an IOException;
                // it is still passed to addAttachment.
                var uri: Uri? = null
                var createWritableTempFile: File? = null
                try {
                    val file = Storage.createWritableTempFile(appContext, "temp_prefix", ".json")
                    if (file != null) {
                        val sink = Files.asCharSink(file, Charsets.UTF_8)
                        val stringReader = StringReader(json)
                        // Closer closes the writer on every path; rethrow records the copy error,
                        // so a failing close is suppressed instead of replacing it.
                        val closer = Closer.create()
                        try {
                            val writer = sink.openStream()
                            closer.register(writer)
                            CharStreams.copy(stringReader, writer)
                            writer.flush()
                        } catch (copyError: Throwable) {
                            throw closer.rethrow(copyError)
                        } finally {
                            closer.close()
                        }
                        // Reached only when the copy and close succeed; an IOException skips this
                        // and is logged, while other exceptions leave accept.
                        createWritableTempFile = file
                    }
                } catch (e: IOException) {
                    // Timber.tag applies only to the next log call, so it must come right before
                    // Timber.e.
                    Timber.tag("Storage")
                    Timber.e(e, "Failed creating fileContent file")
                }

                if (createWritableTempFile != null) {
                    val provider: SecureSharingFileProvider =
                        PixaloopAppComponentHolder.appComponent.sharingFileProvider
                    uri = provider.getShareUri(appContext, createWritableTempFile)
                }
                // Unlike the JSON step, the image copy is not inside the try above.
                val file2 = Storage.createWritableTempFile(viewModel.appContext, "temp_prefix", ".jpg")
                Storage.copyFile(File(project.imagePath), file2)
                val sharingProvider: SecureSharingFileProvider =
                    PixaloopAppComponentHolder.appComponent.sharingFileProvider
                val context = viewModel.appContext
                Objects.requireNonNull(file2)
                val imageUri = sharingProvider.getShareUri(context, file2!!)
                // Attachments are added JSON first, then the image.
                val builder = Email.builder()
                builder.addAttachment(uri)
                builder.addAttachment(imageUri)
                // postValue hands the email to the main thread, so observers receive it whatever
                // thread this consumer runs on.
                mutableLiveData.postValue(builder.build())
                return
            }
        }
    }
}
