/*
 * The tests build the project repository through the same DI factories the app uses, over
 * Robolectric's Room database. They save 64 × 48 bitmaps as projects and check what each stored
 * project keeps: its id, a non-empty thumbnail, step index 0 and its current step. Further tests
 * cover deletion, duplication, and a projects view model asked about an id that was never stored.
 * Every repository() call makes new providers, so a new repository reads whatever earlier ones
 * wrote.
 */
package com.dravelin.pixaloop.projects.repository

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dravelin.pixaloop.di.DatabaseModule
import com.dravelin.pixaloop.di.DatabaseModule_ProvideAppDatabaseFactory
import com.dravelin.pixaloop.di.DatabaseModule_ProvideProjectDaoFactory
import com.dravelin.pixaloop.di.ProjectsModule
import com.dravelin.pixaloop.di.ProjectsModule_ProvideProjectRepositoryFactory
import com.dravelin.pixaloop.billing.PremiumStatus
import com.dravelin.pixaloop.billing.PremiumStatusProvider
import com.dravelin.pixaloop.features.Project
import com.dravelin.pixaloop.projects.ProjectType
import com.dravelin.pixaloop.projects.view.ProjectsViewModel
import com.dravelin.pixaloop.remote_resources.RemoteProjectsManager
import com.dravelin.pixaloop.remote_resources.RemoteResourcesManagerConfiguration
import dagger.internal.DoubleCheck
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ProjectRenameDeleteHandler
import unnamed.ProjectSaveFunction

/**
 * The animation library's import saves a picked photo as a new project: the repository (wired as
 * pixaloop's AppComponent wires it) writes the thumbnail and stores the project, its first step and
 * its asset in the projects database (Room, SQLite).
 */
@RunWith(RobolectricTestRunner::class)
class ProjectCreationTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each call builds a fresh module and fresh memoized database and DAO providers, so two calls
     * give two repositories that share no objects.
     */
    private fun repository(): ProjectRepository {
        val databaseModule = DatabaseModule(context)
        val database = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory(databaseModule))
        val dao = DoubleCheck.provider(DatabaseModule_ProvideProjectDaoFactory(databaseModule, database))
        return ProjectsModule_ProvideProjectRepositoryFactory(ProjectsModule(), database, dao) { context }.get()
    }

    /**
     * Every import uses the same 64 × 48 bitmap; only the uri differs between projects.
     */
    private fun importPhoto(repository: ProjectRepository, uri: Uri): Project {
        val photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        @Suppress("UNCHECKED_CAST")
        val save = ProjectSaveFunction(repository, uri).apply(photo) as Single<Project>
        // blockingGet waits until the project is stored, so later queries see it.
        return save.blockingGet()
    }

    @Test
    fun importedPhotoBecomesAStoredProject() {
        val repository = repository()
        val uri = Uri.parse("content://media/external/images/media/7")

        val project = importPhoto(repository, uri)

        // A new repository over the same database file finds it.
        val stored = repository().allProjects.blockingFirst()
        assertEquals(listOf(project.id), stored.map { it.id })
        // A length above 0 shows that the thumbnail file was written, not merely named.
        assertTrue(File(stored[0].thumbnailPath).length() > 0)
        val loaded = repository().loadProject(project.id).blockingGet()
        // A freshly stored project starts at step index 0.
        assertEquals(0, loaded.currentStepIndex)
        assertEquals(project.currentStep, loaded.currentStep)
    }

    @Test
    fun deletingAProjectRemovesItsStepsAndFiles() {
        val repository = repository()
        val kept = importPhoto(repository, Uri.parse("content://media/external/images/media/1"))
        val deleted = importPhoto(repository, Uri.parse("content://media/external/images/media/2"))

        // blockingAwait returns only after the deletion has finished.
        repository.deleteProject(deleted.id).blockingAwait()

        assertEquals(listOf(kept.id), repository.allProjects.blockingFirst().map { it.id })
        // The DAO query runs on the io scheduler, because Room rejects queries on the main thread,
        // which is the test thread here.
        val stepsLeft = Single.fromCallable { repository.projectDao.getStepChunkCount(deleted.id, 0) }
            .subscribeOn(Schedulers.io()).blockingGet()
        // A chunk count of 0 means no step rows are left for the deleted id.
        assertEquals(0, stepsLeft)
        // listFiles returns null when the directory is gone, and orEmpty turns that into an empty
        // array. So the check passes whether the directory is empty or was removed.
        assertTrue(!repository.getProjectDir(deleted.id).listFiles().orEmpty().any())
    }

    @Test
    fun duplicatingAProjectStoresACopyWithItsSteps() {
        val repository = repository()
        val original = importPhoto(repository, Uri.parse("content://media/external/images/media/3"))

        // The projects screen's duplicate action: the handler copies the project and emits the copy's id.
        @Suppress("UNCHECKED_CAST")
        val copyId = (ProjectRenameDeleteHandler(repository, 2).apply(original.id) as Single<String>).blockingGet()

        // The assertion compares sets because the order of allProjects is not under test; it
        // passes only if exactly the original and the copy are stored.
        assertEquals(setOf(original.id, copyId), repository.allProjects.blockingFirst().map { it.id }.toSet())
        // The copy must carry the same current step as the original.
        assertEquals(original.currentStep, repository.loadProject(copyId).blockingGet().currentStep)
    }

    @Test
    fun openingALocalProjectThatCannotBeLoadedReportsFailure() {
        // The premium status provider never emits or completes, so premium state plays no part in
        // the result.
        val premium = object : PremiumStatusProvider {
            override fun getPremiumStatus() = Observable.never<PremiumStatus>()
            override fun refreshPremiumStatus() = Single.never<PremiumStatus>()
            override fun dispose() {}
        }
        val remoteProjects = RemoteProjectsManager(null, RemoteResourcesManagerConfiguration(context), null, null, null, context, null)
        // Most collaborators are null, so this test only exercises paths that do not reach them.
        val viewModel = ProjectsViewModel(repository(), null, context, premium, null, null, remoteProjects, null)

        // The projects screen's tap on a local project, on the main thread; no such project is stored.
        val opened = viewModel.removeProject("missing", ProjectType.LOCAL_PROJECT)
        // The loop waits up to 100 × 20 ms, about 2 seconds, idling the main looper each round
        // until the live data has a value.
        for (i in 0 until 100) if (opened.value == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

        // The test compares against false rather than null, so it fails both on a timeout and on a
        // success result.
        assertEquals(false, opened.value)
    }
}
