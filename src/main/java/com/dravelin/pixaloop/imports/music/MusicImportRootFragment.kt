/*
 * Root screen of the music import flow: it hosts a two-tab pager of video and audio galleries,
 * asks for the import permissions, and reacts to an activity-scoped view model. The base onAttach
 * injects the view-model factory used in onCreate, and onAttach here builds the permission
 * provider read in onViewCreated, so that lifecycle order is required. The view-state observer
 * drives a progress indicator, an error toast and the exit path. Both the back button and a
 * finished import leave through exitImport, which resets the state and pops this fragment.
 */
package com.dravelin.pixaloop.imports.music

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.dravelin.common.ui.ProgressController
import com.dravelin.common.ui.ProgressViewPresenter
import com.dravelin.common.utils.android.FragmentUtils
import com.dravelin.common.utils.android.MainThreadUtils
import com.dravelin.common.utils.android.OnSingleClickListener
import com.dravelin.pixaloop.R
import com.dravelin.pixaloop.analytics.ScreenAnalyticsObserver
import com.dravelin.pixaloop.di.helper.PixaloopDaggerFragment
import com.dravelin.pixaloop.imports.PermissionProvider
import com.dravelin.pixaloop.imports.PermissionProviderImpl
import com.dravelin.pixaloop.ui.screen_orientation.LockScreenOrientationListener
import com.dravelin.pixaloop.util.AnimationHelper
import com.dravelin.pixaloop.util.BackPressListener
import com.dravelin.pixaloop.util.FragmentsVisibilityUtils
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber
import unnamed.MusicImportClickListener

class MusicImportRootFragment : PixaloopDaggerFragment(), BackPressListener {
    lateinit var viewModel: MusicImportViewModel
    lateinit var progressController: ProgressController
    lateinit var viewPager: ViewPager
    lateinit var viewPagerAdapter: ViewPagerAdapter
    lateinit var permissionProvider: PermissionProviderImpl
    /**
     * Set to true when onViewCreated requests permissions; this class never sets it back to false.
     */
    var permissionsRequested = false

    @Inject
    lateinit var viewModelFactory: MusicImportViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to the activity, so its state outlives this fragment; that is
        // why exitImport and the error branch reset it to NONE.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(MusicImportViewModel::class.java)

        ScreenAnalyticsObserver.register(
            this,
            viewModel.analyticsManager,
            "music_import"
        )
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return AnimationHelper.createAnimation(enter, nextAnim, this, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_media_import_root, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, which arrives when the permission dialog is interrupted, is
        // ignored.
        if (grantResults.isEmpty())
            return
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is checked. On a grant the pager is built again with fresh
            // gallery fragments, replacing the adapter made in onViewCreated.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupViewPager(requireView())
            } else {
                if (isDetached)
                    return
                Snackbar.make(
                    requireView().findViewById(R.id.snack_bar_view),
                    getString(R.string.editor_text_warning_permissions),
                    Snackbar.LENGTH_LONG
                ).setAction(
                    getString(R.string.editor_text_warning_permissions),
                    MusicImportClickListener(
                        this,
                        1
                    )
                ).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar turns black while this screen is shown; exitImport sets it back to
        // transparent.
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(
                requireActivity(),
                R.color.black
            )
        // Missing permissions are requested, but setup goes on, so the pager is built now and
        // built again in onRequestPermissionsResult if the grant arrives.
        if (!permissionProvider.hasAllPermissions()) {
            permissionsRequested = true
            // The permission collection is copied into an Array<String?> for the framework call,
            // and the answer comes back under PERMISSION_REQUEST_CODE.
            requestPermissions(
                PermissionProvider.Companion.permissions.stream().toArray { arrayOfNulls<String>(it) },
                PERMISSION_REQUEST_CODE
            )
            if (permissionsRequested) {
                // The generated id is discarded
                UUID.randomUUID().toString()
                viewModel.analyticsManager.trackPermissionsRequested()
            }
        }

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        // The ok button's listener is wrapped in OnSingleClickListener. The snackbar action in
        // onRequestPermissionsResult uses the same listener class with 1 instead of 0.
        toolbar.findViewById<View>(R.id.ok)
            .setOnClickListener(
                OnSingleClickListener.wrap(
                    MusicImportClickListener(
                        this,
                        0
                    )
                )
            )
        setupViewPager(view)
        // This is created only after the view exists, because the presenter is bound to
        // viewLifecycleOwner and to the loading view inside this layout.
        progressController = ProgressController(
            ProgressViewPresenter(
                viewLifecycleOwner,
                MusicImportProgressHolder(view.findViewById(R.id.loading_media_import))
            )
        )
        // LiveData hands its latest value to the new observer each time the view is recreated, so
        // one-shot actions are reset after they are handled.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState.uiAction) {
                MusicImportViewModel.ImportViewState.UiAction.SHOW_PROGRESS_BAR ->
                    progressController.show(100, 1000)
                MusicImportViewModel.ImportViewState.UiAction.SHOW_ERROR_MESSAGE -> {
                    Toast.makeText(context, R.string.music_import_export_error, Toast.LENGTH_LONG).show()
                    // Resetting to NONE keeps the toast from coming back on that replay. The
                    // observer then runs again with NONE, falls into the else branch and schedules
                    // a hide.
                    viewModel.viewState.value = MusicImportViewModel.ImportViewState(
                        MusicImportViewModel.ImportViewState.UiAction.NONE
                    )
                }
                MusicImportViewModel.ImportViewState.UiAction.IMPORT_FINISHED -> exitImport()
                else -> ProgressController.scheduleHide(progressController)
            }
        }
    }

    /**
     * A current page that is not both added and visible is replaced by null before
     * canHandleBackPress decides. If that check fails, the whole import is exited. True is always
     * returned, so the back press counts as consumed here.
     */
    override fun onBackPressed(): Boolean {
        val viewPager = viewPager
        val adapter = viewPagerAdapter
        MainThreadUtils.assertMainThread()
        var target: Fragment? =
            adapter.getItem(viewPager.currentItem)
        if (FragmentsVisibilityUtils.isFragmentAdded(target) && FragmentsVisibilityUtils.isFragmentVisible(
                target
            )
        ) {
            Timber.tag("FragmentsVisibilityUtils")
                .d("ViewPager's current fragment is visible. Its tag is [%s].", target?.tag)
        } else {
            Timber.tag("FragmentsVisibilityUtils")
                .w("ViewPager's current fragment can't handle back press.")
            target = null
        }
        if (!FragmentsVisibilityUtils.canHandleBackPress(target)) {
            exitImport()
        }
        return true
    }

    override fun onAttach(context: Context) {
        // super.onAttach performs the injection. The provider is built right after it, so it
        // exists before onViewCreated calls hasAllPermissions.
        super.onAttach(context)
        permissionProvider = PermissionProviderImpl(
            requireContext()
        )
        // The host activity locks the screen orientation here; exitImport later calls
        // scheduleDelayedWork on the same interface.
        if (context is LockScreenOrientationListener) {
            context.lockScreenOrientation()
        } else {
            Timber.tag("MusicImportRootFragment")
                .e("onAttach: context isn't LockScreenOrientationListener. This should never happen!")
        }
    }

    /**
     * Shared exit path for back presses and IMPORT_FINISHED. Because the view model lives in the
     * activity, the state is reset to NONE; otherwise, reopening the screen would replay
     * IMPORT_FINISHED and close it at once.
     */
    fun exitImport() {
        if (requireActivity() is LockScreenOrientationListener) {
            (requireActivity() as LockScreenOrientationListener).scheduleDelayedWork()
        } else {
            Timber.tag("MusicImportRootFragment")
                .e(
                    "onBackPressed: activity isn't LockScreenOrientationListener. This should never happen!"
                )
        }
        viewModel.viewState.value = MusicImportViewModel.ImportViewState(
            MusicImportViewModel.ImportViewState.UiAction.NONE
        )
        // Undoes the black status bar set in onViewCreated.
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        FragmentUtils.popBackStackSafely(requireFragmentManager())
    }

    /**
     * Builds a new adapter on every call, which happens in onViewCreated and after a permission
     * grant. Fragments and titles are appended in step, so position 0 is video and position 1 is
     * audio in both lists.
     */
    fun setupViewPager(view: View) {
        viewPager = view.findViewById(R.id.viewpager)
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        viewPagerAdapter.fragments.add(VideoGalleryFragment())
        viewPagerAdapter.titles.add(getString(R.string.video))
        viewPagerAdapter.fragments.add(AudioGalleryFragment())
        viewPagerAdapter.titles.add(getString(R.string.audio))
        viewPager.adapter = viewPagerAdapter
        // Clearing first keeps a second call from leaving the old listener registered alongside
        // the new one.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(
            MusicImportPageChangeListener(
                this
            )
        )
        view.findViewById<TabLayout>(R.id.sliding_tabs)
            .setupWithViewPager(viewPager)
    }

    /**
     * Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page reaches RESUMED, and the
     * other pages stop at STARTED. The two lists must stay the same length, since getCount reads
     * fragments while getPageTitle indexes titles.
     */
    class ViewPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    companion object {
        /**
         * Matched against requestCode in onRequestPermissionsResult.
         */
        const val PERMISSION_REQUEST_CODE = 0
    }
}
