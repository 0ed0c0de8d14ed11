/*
 * Exercises the animation library's edit flow against a real database-backed project repository,
 * plus two small checks on toolbar navigation. The first test saves a 64 by 48 bitmap as a project
 * and opens it through ActiveProject, then waits for the view model's first edit model. It wires
 * an AnimateController to that model's session and navigation streams, selects the animate tools,
 * and feeds a synthetic one-finger drag to the active gesture listeners. The other tests check
 * that tapping the selected tool again keeps it selected, and that a second setItems before any
 * draw replaces the first list.
 */
package com.dravelin.pixaloop.edit

import android.app.Application
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.ltview.NavigationModel
import com.dravelin.pixaloop.analytics.AnalyticsEventManager
import com.dravelin.pixaloop.di.DatabaseModule
import com.dravelin.pixaloop.di.DatabaseModule_ProvideAppDatabaseFactory
import com.dravelin.pixaloop.di.DatabaseModule_ProvideProjectDaoFactory
import com.dravelin.pixaloop.di.ProjectsModule
import com.dravelin.pixaloop.di.ProjectsModule_ProvideProjectRepositoryFactory
import com.dravelin.pixaloop.edit.animate.AnimateController
import com.dravelin.pixaloop.features.ActiveProject
import com.dravelin.pixaloop.features.EditModel
import com.dravelin.pixaloop.features.FeatureItemsRepository
import com.dravelin.pixaloop.features.NavigationState
import com.dravelin.pixaloop.features.ProFeaturesConfigurationProvider
import com.dravelin.pixaloop.features.Project
import com.dravelin.pixaloop.features.SessionState
import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer
import com.dravelin.pixaloop.render.active_renderer.RendererFactory
import com.dravelin.pixaloop.toolbar.ToolbarItem
import com.dravelin.pixaloop.toolbar.ToolbarItemStyle
import com.dravelin.pixaloop.toolbar.ToolbarView
import dagger.internal.DoubleCheck
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.EditConsumer
import unnamed.ProjectSaveFunction

/**
 * The animation library's editing: a stored project opens in the edit view model, the toolbar (as its
 * generator shows it) leads to the animate path tool, and a one-finger drag on the photo becomes
 * the project's next step, with the drawn path in its session.
 */
@RunWith(RobolectricTestRunner::class)
class EditSessionTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    // Analytics only listen here.
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsEventManager::class.java)) { _, _, _ -> null }
        as AnalyticsEventManager

    @Test
    fun aDragWithThePathToolAddsAnAnimatePathStep() {
        // DoubleCheck wraps the factories so the database and the DAO are each made once and
        // shared; the repository's context provider is a lambda returning the test application.
        val databaseModule = DatabaseModule(context)
        val database = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory(databaseModule))
        val dao = DoubleCheck.provider(DatabaseModule_ProvideProjectDaoFactory(databaseModule, database))
        val repository = ProjectsModule_ProvideProjectRepositoryFactory(ProjectsModule(), database, dao) { context }.get()
        // ProjectSaveFunction's result is cast to Single<Project> and blocked on, so the project
        // is stored before the view model is built.
        @Suppress("UNCHECKED_CAST")
        val project = (ProjectSaveFunction(repository, Uri.parse("content://media/external/images/media/5"))
            .apply(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)) as Single<Project>).blockingGet()
        val activeRenderer = ActiveRenderer(RendererFactory(context, repository, null))
        val activeProject = ActiveProject(context, activeRenderer)
        val pro = ProFeaturesConfigurationProvider()
        // create builds the view model through its factory; nulls fill the factory's remaining
        // dependencies.
        val viewModel = EditViewModelFactory(context, repository, activeProject, analytics,
            FeatureItemsRepository(pro.configuration, null, null, context, analytics), null, null, null, pro,
            activeRenderer).create(EditViewModel::class.java)

        // Setting the project id starts the open, and the edit model arrives later, so the test
        // polls for it.
        activeProject.setProjectId(project.id)
        val opened = awaitEditModel(viewModel)
        assertEquals(project.id, opened.project.id)

        // The animate controller, wired to the view model as the edit screen wires it.
        val navigation = BehaviorSubject.createDefault(NavigationModel().setViewport(RectF(0f, 0f, 64f, 48f))
            .setContent(RectF(0f, 0f, 64f, 48f)).setContentViewport(RectF(0f, 0f, 64f, 48f)))
        // The controller gets session and navigation state as streams mapped from the view model's
        // edit model subject. Its viewport, content and content viewport all match the 64 by 48
        // photo, so screen and content coordinates coincide.
        val animate = AnimateController(context, viewModel.editModelSubject.map(EditModel::getSessionState),
            viewModel.editModelSubject.map(EditModel::getNavigationState), navigation)
        viewModel.editGestureListeners.add(animate)
        // Steps the controller emits flow back into the view model through EditConsumer.
        animate.stepSubject.subscribe(EditConsumer(viewModel, 1))

        // Selecting animate first and then animate_path walks the toolbar tree to the path tool;
        // first throws if either item is missing from the toolbar shown at that moment.
        for (id in listOf("animate", "animate_path")) {
            viewModel.selectToolbarItem(viewModel.toolbarItems.value!!.toolbarItems.first { it.id == id }, false)
        }
        // After that selection only the animate controller may report itself active; the assertion
        // fails if another listener would also take the gesture.
        val active = viewModel.editGestureListeners.filter { it.isActive() }
        assertEquals(listOf(animate), active)
        active.forEach { it.onDown() }
        // All four scroll events start at (5, 24) and move only in x, which gives the path points
        // 10, 20, 30 and 40 checked below; onTouchUp then ends the gesture.
        for (x in listOf(10f, 20f, 30f, 40f)) {
            val scroll = AutoValue_ScrollMotionData.Builder()
            scroll.initialPosition = PointF(5f, 24f)
            scroll.currentPosition = PointF(x, 24f)
            scroll.fingerCount = 1
            active.forEach { it.onScroll(scroll.build()) }
        }
        active.forEach { it.onTouchUp() }

        val edited = viewModel.editModelSubject.value!!
        // The finished drag moves the project to step index 1, and the session holds one arrow
        // whose points follow the four x positions in order.
        assertEquals(1, edited.project.currentStepIndex)
        val arrows = edited.sessionState.animateModel.pathArrows
        assertEquals(1, arrows.size)
        assertEquals(listOf(10f, 20f, 30f, 40f), arrows[0].arrowPoints.map { it.x })
    }

    @Test
    fun tappingTheSelectedToolAgainKeepsItSelected() {
        // Uses the feature tree on its own, without a view model: each onItemTapped returns the
        // next navigation state, which replaces the variable.
        val tree = FeatureItemsRepository(ProFeaturesConfigurationProvider().configuration, null, null, context, analytics)
            .createFeatureTree()
        val session = SessionState.builder().build()
        var navigation = NavigationState.initialState(tree)
        // The third tap repeats animate_path, and the selection must stay on it rather than turn
        // off.
        for (id in listOf("animate", "animate_path", "animate_path")) navigation = navigation.onItemTapped(id, session)
        assertEquals("animate_path", navigation.selectedItemId)
    }

    @Test
    fun theToolbarTakesNewItemsBeforeItIsFirstDrawn() {
        // Builds a plain icon item with every required flag set, so items differ only in their
        // ids.
        fun item(id: String) = ToolbarItem.builder().setId(id).setStyle(ToolbarItemStyle.ICON).setSelected(false)
            .setLoading(false).setPrimary(false).setEnabled(true).setDisplayDirtyDot(false).setDisplaySelectorFrame(false).build()
        val toolbar = ToolbarView(context, null)

        // The edit toolbar, then the animate tool's items, before any pre-draw made the list.
        toolbar.setItems(listOf(item("animate"), item("overlay")), null)
        toolbar.setItems(listOf(item("animate_path"), item("animate_anchor")), null)

        // Only the second list's ids remain, in their given order.
        assertEquals(listOf("animate_path", "animate_anchor"), toolbar.items.map { it.id })
    }

    /**
     * Up to 100 rounds of main-looper idling followed by 50 ms sleeps, about five seconds plus
     * idling time, before it fails with an AssertionError.
     */
    private fun awaitEditModel(viewModel: EditViewModel): EditModel {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.editModelSubject.value?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("the project did not open")
    }
}
