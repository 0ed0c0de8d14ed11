/*
 * Runs the email sign-in screen as a two-page pager. On creation it reads EmailLoginParams from
 * the launching intent, builds the backend APIs and the view model, and restores the email and
 * flow id that were saved across recreation. User swiping is disabled and the tabs serve only as
 * indicators, so page changes have to come through viewPager. Every finish, including the close
 * button, sends resultIntent as a local broadcast. If resultIntent is still null, a failed sign-in
 * result is sent instead with RESULT_CANCELED.
 */
package com.dravelin.auth.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravelin.auth.backendApi.BackendApiFactory
import com.dravelin.auth.normalizedclock.ServerTimeDifferenceStorageImpl

class EmailLoginActivity : AppCompatActivity() {

    companion object {
        const val EMAIL_LOGIN_PARAMS_KEY = "com.dravelin.auth.email_login_params"
        const val EMAIL_BUNDLE_KEY = "com.dravelin.auth.login.email_address"
        const val LOGIN_FLOW_ID_KEY = "com.dravelin.auth.login.flow_id"
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: EmailLoginViewModel
    lateinit var viewPager: ViewPager2
    private lateinit var pagerAdapter: EmailLoginPagerAdapter

    var resultIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The `!!` makes a launch without an EmailLoginParams extra under EMAIL_LOGIN_PARAMS_KEY
        // crash with a NullPointerException.
        val parcelableParams = intent.extras?.getParcelable<EmailLoginParams>(
            EMAIL_LOGIN_PARAMS_KEY
        )!!
        val fortressConfig = parcelableParams.fortressConfig

        val backendApis = BackendApiFactory.createBackendApis(
            fortressConfig.fortressApiConfig.url,
            fortressConfig.dsrApiConfig.url,
            ServerTimeDifferenceStorageImpl(this)
        )
        val analytics = AnalyticsContainer.analytics

        viewModelFactory =
            EmailLoginViewModelFactory(
                backendApis.fortress,
                fortressConfig,
                analytics,
                parcelableParams.loginFlowId
            )
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(EmailLoginViewModel::class.java)

        // This runs only on recreation. The saved flow id replaces the one passed to the factory,
        // and a missing key yields an empty string.
        savedInstanceState?.let {
            viewModel.emailState.value = it.getString(EMAIL_BUNDLE_KEY, "")
            viewModel.loginFlowId = it.getString(LOGIN_FLOW_ID_KEY, "")
        }

        setContentView(R.layout.email_login_pager_layout)

        pagerAdapter = EmailLoginPagerAdapter(this)
        viewPager = findViewById(R.id.email_login_view_pager)
        // With swiping off, moving between the email page and the code page happens only in code
        // through viewPager.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = pagerAdapter

        val tabLayout = findViewById<TabLayout>(R.id.email_login_tab_layout)
        // The empty lambda leaves the tabs without text, while the mediator keeps tab count and
        // selection tied to the pager.
        TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()

        // make all the tabs inactive, so they won't be clickable
        for (tab in (tabLayout.getChildAt(0) as ViewGroup).children) {
            tab.isEnabled = false
        }

        findViewById<AppCompatImageButton>(R.id.email_close_button).setOnClickListener {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys must match the ones read back in onCreate.
        outState.putString(EMAIL_BUNDLE_KEY, viewModel.emailState.value)
        outState.putString(LOGIN_FLOW_ID_KEY, viewModel.loginFlowId)
    }

    override fun finish() {
        // The finally block makes the activity close even if building or sending the broadcast
        // throws.
        try {
            sendResultBroadcast()
        } finally {
            super.finish()
        }
    }

    fun sendResultBroadcast() {
        if (resultIntent == null) {
            // No result was set, so report a failed sign in to the listeners of the email flow.
            resultIntent = Intent().apply {
                action = "com.dravelin.auth.email.broadcast"
                putExtra(
                    "com.dravelin.auth.email.auth_res_action",
                    "com.dravelin.auth.email.SIGN_IN"
                )
                putExtra(
                    "com.dravelin.auth.email.res_sign_in_result",
                    "failed"
                )
            }
            // A preset resultIntent gives RESULT_OK, and the generated failure gives
            // RESULT_CANCELED. The same intent is both returned and broadcast.
            setResult(Activity.RESULT_CANCELED, resultIntent)
        } else {
            setResult(Activity.RESULT_OK, resultIntent)
        }

        // LocalBroadcastManager delivers only to receivers registered in this app process.
        LocalBroadcastManager
            .getInstance(applicationContext)
            .sendBroadcast(resultIntent!!)
    }
}
