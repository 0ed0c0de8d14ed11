/*
 * Supplies ViewModelProvider with an EmailLoginViewModel built from the four constructor values,
 * since the view model has no no-argument constructor. Any unrelated requested class raises
 * IllegalArgumentException.
 */
package com.dravelin.auth.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravelin.auth.backendApi.fortress.FortressAPI
import com.dravelin.auth.fortress.FortressAuthenticationServiceConfiguration

class EmailLoginViewModelFactory(
    private val fortressAPI: FortressAPI,
    private val fortressConfig: FortressAuthenticationServiceConfiguration,
    private val emailLoginAnalytics: EmailLoginAnalytics,
    private val loginFlowId: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel, and the unchecked cast below
        // relies on this check passing.
        if (modelClass.isAssignableFrom(EmailLoginViewModel::class.java)) {
            return EmailLoginViewModel(
                fortressAPI,
                fortressConfig,
                emailLoginAnalytics,
                loginFlowId
            ) as T
        }
        throw IllegalArgumentException("ViewModel class must be 'EmailLoginViewModel::class.java'")
    }
}
