/*
 * Hosts the app's main screens in a single container, switching between a projects list and an
 * editor and launching an import activity whose result decides the next screen. Lifecycle
 * callbacks drive the flow: onCreate adds the first screens and subscribes to credentials, onStart
 * refreshes remote assets and projects and picks a launch screen, and onAttachFragment wires each
 * attached screen's callbacks back into this activity. The handleDeepLink flag is shared state: it
 * is set from the launch model, saved across recreation and read when the what's-new dialog
 * attaches. Rx subscriptions made here go into the activity's disposables, which are disposed in
 * onDestroy.
 */
package com.dravelin.pixaloop.mainActivity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.auth.credentialsmanager.UserCredentialsManagerRx2Impl
import com.dravelin.common.utils.android.FragmentUtils
import com.dravelin.pixaloop.ApplicationConfigProvider
import com.dravelin.pixaloop.ClientNavigator
import com.dravelin.pixaloop.R
import com.dravelin.pixaloop.analytics.AnalyticsEventManager
import com.dravelin.pixaloop.analytics.ExportsTracker
import com.dravelin.pixaloop.billing.PremiumStatusProvider
import com.dravelin.pixaloop.di.helper.PixaloopDaggerActivity
import com.dravelin.pixaloop.edit.EditFragment
import com.dravelin.pixaloop.edit.deeplink.NavigationStateDeepLinkConfig
import com.dravelin.pixaloop.export.ExportFragment
import com.dravelin.pixaloop.imports.ImportActivity
import com.dravelin.pixaloop.mainActivity.MainActivityScreenLauncherHelper.LaunchScreenUiModel
import com.dravelin.pixaloop.projects.view.AutomateDialog
import com.dravelin.pixaloop.projects.view.AutomateDialogUiModel
import com.dravelin.pixaloop.projects.view.ProjectsFragment
import com.dravelin.pixaloop.ui.screen_orientation.LockScreenOrientationListener
import com.dravelin.pixaloop.ui.screen_orientation.ScreenOrientationUtils
import com.dravelin.pixaloop.util.FragmentsVisibilityUtils
import com.dravelin.pixaloop.util.RuntimeUtil
import com.dravelin.pixaloop.whatsNew.WhatsNewDialog
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber
import unnamed.LiveDataPoster
import unnamed.MainActivityConsumer
import unnamed.MainActivityListener

class MainActivity : PixaloopDaggerActivity(), LockScreenOrientationListener {
    @Inject
    lateinit var premiumStatusProvider: PremiumStatusProvider
    @Inject
    lateinit var clientNavigator: ClientNavigator
    @Inject
    lateinit var viewModelFactory: MainActivityViewModelFactory
    lateinit var viewModel: MainActivityViewModel
    @Inject
    lateinit var analyticsEventManager: AnalyticsEventManager
    /**
     * Not injected: assigned in onCreate from ExportsTracker.getInstance, so it must not be read
     * before onCreate runs.
     */
    lateinit var exportsTracker: ExportsTracker

    @Inject
    lateinit var userCredentialsManager: UserCredentialsManagerCoroutines
    /**
     * Holds the delayed-work timer and the credentials subscription; disposed once in onDestroy so
     * neither callback reaches a destroyed activity.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Saved in onSaveInstanceState and restored in onCreate, so it survives recreation; a
     * what's-new dialog gets the primary click listener only while it is true.
     */
    var handleDeepLink: Boolean = false

    @SuppressLint("SourceLockedOrientationActivity")
    override fun lockScreenOrientation() {
        // USER_PORTRAIT keeps the screen in portrait but still allows reverse portrait, depending
        // on the sensor and the user's rotation setting.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
    }

    /**
     * Clears the focus from the focused EditText and hides the keyboard when the user taps
     * outside of it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so a drag that starts inside the field and ends outside
        // keeps the focus.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tap that dismissed the keyboard still reaches the
        // view under it.
        return super.dispatchTouchEvent(event)
    }

    override fun scheduleDelayedWork() {
        // Runs the delayed work on the main thread after a short delay.
        disposables.add(
            Observable.timer(Math.max(300, 0).toLong(), TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainActivityConsumer(this, 0))
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 2 comes from creating a project in the projects or edit screen, and code 42 from a
        // launch that imports shared media.
        if (requestCode == 2 || requestCode == 42) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                val mode =
                    data.getStringExtra("mode")
                // An OK result that asks for "edit_mode" opens the editor with no animation and
                // with replace set; any other mode leaves the current screen as it is.
                if ("edit_mode" == mode) {
                    openEditFragment(0, 0, true, null)
                }
            } else if (requestCode == 42) {
                // Import from an external share was not completed.
                finish()
            }
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // This runs on every attach, including fragments restored after recreation, so listeners
        // lost with the old activity are set again here.
        if (fragment is ProjectsFragment) {
            fragment.projectsListener = object : ProjectsFragment.ProjectsListener {
                override fun onCreateProject() {
                    startImport(2, null)
                }

                override fun onProjectsEmpty() {
                    // Uses the enter and hold animations, so the editor slides over the projects
                    // list, which stays in place beneath it.
                    openEditFragment(R.anim.pixaloop_screen_enter, R.anim.pixaloop_screen_hold, false, null)
                }

                override fun onAutomateUpdated(model: AutomateDialogUiModel) {
                    FragmentUtils.showDialog(
                        this@MainActivity.supportFragmentManager, AutomateDialog().apply {
                            this.arguments = Bundle().apply {
                                this.putParcelable("automate_model_key", model)
                            }
                        }, "automateDialog"
                    )
                }
            }
        } else if (fragment is ExportFragment) {
            // Export, what's-new and automate screens all call back through a MainActivityListener
            // bound to this activity.
            fragment.listener = MainActivityListener(this)
        } else if (fragment is EditFragment) {
            fragment.editListener = object : EditFragment.EditListener {
                override fun onEditAccepted() {
                    startImport(2, null)
                }

                override fun onEditCanceled() {
                    openClientHome()
                }
            }
        } else if (fragment is WhatsNewDialog) {
            if (handleDeepLink) {
                fragment.setPrimaryClickListener(MainActivityListener(this))
            }
        } else if (fragment is AutomateDialog) {
            fragment.clickListener = MainActivityListener(this)
        }
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        // While a blocking fragment is visible, back is swallowed and nothing is popped or
        // finished.
        if (FragmentsVisibilityUtils.isBlockingFragmentVisible(fragmentManager)) {
            return
        }
        val topFragment = FragmentsVisibilityUtils.getTopFragment(fragmentManager)
        // The default back handling runs only when the navigator returns false for the current top
        // fragment.
        if (clientNavigator.onMainScreenBack(this, topFragment)) {
            // Navigation was handled by the client navigator
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Read before super.onCreate because that call restores fragments and attaches them,
            // and a restored what's-new dialog checks this flag in onAttachFragment.
            handleDeepLink =
                savedInstanceState.getBoolean("handle_deep_link_key", false)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(
            MainActivityViewModel::class.java
        )
        // Defaults to true when the key is missing and is written false at once, so only the very
        // first onCreate on a device sees true.
        val isFirstLaunch: Boolean =
            getSharedPreferences("application_preferences_file", Context.MODE_PRIVATE)
                .getBoolean("is_first_launch", true)
        if (isFirstLaunch) {
            getSharedPreferences("application_preferences_file", Context.MODE_PRIVATE)
                .edit().putBoolean("is_first_launch", false).apply()
        }
        // On recreation the fragment manager restores the screens itself, so they are added only
        // on a fresh start.
        if (savedInstanceState == null) {
            if (ApplicationConfigProvider.instance.getConfig().isSharedImportLaunch) {
                // A shared-import launch skips the projects list; if that import does not return
                // OK, onActivityResult finishes the activity.
                startImport(
                    42,
                    intent.getParcelableExtra<Uri>("shared_uri")
                )
            } else {
                // The projects screen is added first so that the edit screen opens on top of it.
                FragmentUtils.replaceFragmentInternal(
                    supportFragmentManager, { ProjectsFragment() },
                    R.id.activity_main_root, "projectsFragment", false, null, null, false
                )

                if (isFirstLaunch) {
                    openEditFragment(0, 0, false, null)
                }

                // Commits the queued transactions at once, so the projects and edit screens are in
                // the manager before the orientation is updated.
                supportFragmentManager.executePendingTransactions()
            }
            ScreenOrientationUtils.updateOrientation(this)
        }

        exportsTracker = ExportsTracker.getInstance(this)

        // The coroutine-based credentials manager is wrapped in an Rx2 adapter so its updates can
        // be consumed on the main thread and disposed with the other subscriptions.
        disposables.add(UserCredentialsManagerRx2Impl(userCredentialsManager).observeCredentials()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainActivityConsumer(this, 1)))
    }


    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("handle_deep_link_key", handleDeepLink)
    }

    override fun onStart() {
        super.onStart()
        val remoteAssetsManager = viewModel.remoteAssetsManager
        // Single.concat subscribes in order, so updateAssets can run twice: first with the locally
        // loaded assets, then with the synced ones. If loadAssets itself fails, the chain stops
        // and only the warning is logged.
        viewModel.disposables.add(
            Single.concat(
                remoteAssetsManager.loadAssets(),
                remoteAssetsManager.syncAssets()
                    // RemoteAssetsHandler's case 0 (the saved configuration in place of a failed
                    // fetch) stands in syncAssets; the saved configuration's assets stand in here.
                    .onErrorResumeNext { _: Throwable -> remoteAssetsManager.loadAssets() }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { assets -> viewModel.featureItemsRepository.updateAssets(assets) },
                    {
                        Timber.tag("MainActivityViewModel")
                            .w("Failed download remote assets descriptor file or update feature items.")
                    })
        )
        val remoteProjectsManager = viewModel.remoteProjectsManager
        // Results are ignored; the empty error handler still has to be there, because an Rx2
        // subscription without one would raise the error as unhandled.
        viewModel.disposables.add(
            Single.concat(remoteProjectsManager.loadProjects(), remoteProjectsManager.syncProjects())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    Timber.tag("MainActivityViewModel")
                        .w("Error occurred while attempting to download rod projects descriptor")
                }
                .subscribe({ }, { })
        )
        // Under tests no launch screen is chosen, so no dialog or navigation starts during a test.
        if (RuntimeUtil.isRunningTests()) {
            return
        } else {
            val screenLauncherHelper = viewModel.screenLauncherHelper

            // A new LiveData is made on each onStart and observed with this activity as owner, so
            // a value is delivered only while the activity is started.
            val onboardingLaunchLiveData: MutableLiveData<LaunchScreenUiModel> = MutableLiveData()
            val sharedPreferences = screenLauncherHelper.context.getSharedPreferences(
                "onboarding_preferences_file",
                Context.MODE_PRIVATE
            )
            val onBoardingSeen =
                sharedPreferences.getBoolean("onboarding_shown", false)

            if (!onBoardingSeen) {
                Timber.tag("MainActivityScreenLauncherHelper")
                Timber.d("Should show onboarding")
                // If onboarding has not been shown, a model built from false is posted at once,
                // with no premium check.
                onboardingLaunchLiveData.postValue(LaunchScreenUiModel(false))
            } else {
                screenLauncherHelper.disposables.add(
                    screenLauncherHelper.premiumStatusProvider.getPremiumStatus()
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { status -> status.isPremium }
                        .first(false)
                        .map { isPremium -> screenLauncherHelper.shouldShowSubscription(isPremium) }
                        .onErrorReturnItem(false)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LiveDataPoster(onboardingLaunchLiveData, 8))
                )
            }
            onboardingLaunchLiveData.observe(this) { model -> onLaunchScreenModel(model) }
        }
    }


    private fun onLaunchScreenModel(model: LaunchScreenUiModel) {
        when (model.action()) {
            LaunchScreenUiModel.Action.OPEN_CLIENT_HOME -> openClientHome()
            LaunchScreenUiModel.Action.OPEN_EDIT_SCREEN -> {
                // With no deep-link config this action does nothing.
                model.deepLinkConfig?.let {
                    openEditFragment(R.anim.pixaloop_screen_enter, R.anim.pixaloop_screen_hold, true, it)
                }
            }
            // Both show the what's-new dialog after storing the deep-link flag on the activity.
            LaunchScreenUiModel.Action.START_DIALOG,
            LaunchScreenUiModel.Action.START_DIALOG_AND_SUBSCRIPTION_SCREEN -> {
                // Set before the dialog is shown, so the flag is already in place when
                // onAttachFragment sees the new dialog.
                handleDeepLink = model.handleDeepLink
                val whatsNewDialog = WhatsNewDialog()
                // The model travels in the fragment arguments, so the dialog reads it from there.
                whatsNewDialog.arguments =
                    Bundle().apply { putParcelable("whats_new_model_key", model.whatsNewModel) }
                FragmentUtils.showDialog(supportFragmentManager, whatsNewDialog, "whats_new")
                // The subscription screen opens right after the dialog is queued, so it appears
                // over the dialog.
                if (model.action() == LaunchScreenUiModel.Action.START_DIALOG_AND_SUBSCRIPTION_SCREEN) {
                    clientNavigator.openSubscription(this)
                }
            }
            else -> Unit
        }
    }

    // region ---- Navigation ----
    fun openClientHome() {
        clientNavigator.openHome(this)
    }

    /**
     * Replaces the current screen with the edit screen, using the given enter and exit animations.
     */
    fun openEditFragment(
        @AnimRes @AnimatorRes enter: Int, @AnimRes @AnimatorRes exit: Int,
        replace: Boolean, startDeepLinkConfig: NavigationStateDeepLinkConfig?
    ) {
        // Only the enter and exit animations vary; callers pass 0 and 0 on first launch and after
        // an import, and the screen-enter and hold pair from the projects list or a launch deep
        // link. Pop animations are always hold and exit.
        val builder = FragmentUtils.CustomAnimations.builder()
        builder.setEnter(enter)
        builder.setExit(exit)
        builder.setPopEnter(R.anim.pixaloop_screen_hold)
        builder.setPopExit(R.anim.pixaloop_screen_exit)
        val animations = builder.build()


        FragmentUtils.replaceFragmentInternal(
            supportFragmentManager,
            {
                // The config, which may be null, goes in through the arguments so it is kept if
                // the fragment is recreated.
                EditFragment().apply {
                    arguments = Bundle().apply { putParcelable("deep_link_config_key", startDeepLinkConfig) }
                }
            },
            R.id.activity_main_root, "editFragment",
            true, animations, null, replace
        )
        UUID.randomUUID().toString()
        analyticsEventManager.onEditorOpened()
    }


    /**
     * Starts the import activity for a result.
     *
     * @param requestCode    import request code.
     * @param uri            shared media to import, or null to let the user pick one.
     */
    fun startImport(requestCode: Int, uri: Uri?) {
        val intent = Intent(this, ImportActivity::class.java)
        // With a uri the intent looks like a share (ACTION_SEND with EXTRA_STREAM); without one it
        // is a plain launch of the import activity.
        if (uri != null) {
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, uri)
        }
        // The result comes back to onActivityResult with this same request code, which decides
        // whether the editor opens or the activity finishes.
        startActivityForResult(intent, requestCode)
    }
    // endregion

    companion object {
        const val NO_FLAG = 0
    }
}
