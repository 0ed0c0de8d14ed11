/*
 * Hosts the Facebook login flow inside an Activity. onCreate gets a FacebookHostingViewModel from
 * a factory that passes in the LoginManager singleton. It finishes the activity when the view
 * model's state turns terminal and starts the email read-permission login only on a fresh start.
 * It then registers the view model's login callback with its callback manager, and
 * onActivityResult forwards every result to the view model.
 */
package com.dravelin.auth.facebook

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.facebook.login.LoginManager

/**
 * This Activity will host the Facebook SDK, which requires an android.app.Activity instance.
 */
internal class FacebookHostingActivity : AppCompatActivity() {

    private val viewModelFactory = lazy {
        ViewModelFactory(LoginManager.getInstance())
    }

    lateinit var viewModel: FacebookHostingViewModel

    /**
     * Returns a FacebookHostingViewModel whatever class is requested, through an unchecked cast.
     */
    private class ViewModelFactory(private val loginManager: LoginManager) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FacebookHostingViewModel(loginManager) as T
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory.value)
            .get(FacebookHostingViewModel::class.java)

        // A result, success or failure, closes this activity.
        viewModel.state.observe(this) { if (it.terminal) finish() }

        // Skipped on recreation, so a configuration change does not start a second login while the
        // view model survives.
        if (savedInstanceState == null) {
            viewModel.loginManager.logInWithReadPermissions(this, listOf("email"))
        }

        viewModel.loginManager.registerCallback(
            viewModel.callbackManager,
            viewModel.facebookLoginCallbackLazy.value
        )
    }

    private companion object
}
