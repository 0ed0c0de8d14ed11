/*
 * Drives an email one-time-code login, in which sendCode asks the backend to issue a code and
 * login submits the email plus code, each running its request in viewModelScope. Outcomes are
 * published through loginEventFlow, which starts at LoginEvent.Init and becomes Success carrying
 * FortressTokenData or Error carrying an EmailLoginException. Each step is tagged with loginFlowId
 * and a sub-process id so the analytics start and end records pair up. sendCode generates that id
 * itself, while login takes it from the caller.
 */
package com.dravelin.auth.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.auth.backendApi.fortress.FortressAPI
import com.dravelin.auth.backendApi.fortress.FortressEmailLoginRequestBody
import com.dravelin.auth.backendApi.fortress.FortressGenerateOtpRequestBody
import com.dravelin.auth.backendApi.fortress.FortressUtils
import com.dravelin.auth.fortress.FortressAuthenticationServiceConfiguration
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber

/** An internal class that bridges UI layer and email auth request handling. */
class EmailLoginViewModel(
    private val fortressAPI: FortressAPI,
    private val fortressConfig: FortressAuthenticationServiceConfiguration,
    val analytics: EmailLoginAnalytics,
    var loginFlowId: String
) : ViewModel() {

    /**
     * Public and mutable; sendCode writes the submitted email here synchronously so the UI can
     * read it back through emailFlow.
     */
    val emailState = MutableStateFlow("")
    val emailFlow = emailState.asStateFlow()
    /**
     * Holds only the latest outcome and is overwritten by every success or failure, so collectors
     * see the most recent event, starting from Init.
     */
    private val loginEventState = MutableStateFlow<LoginEvent>(LoginEvent.Init)
    val loginEventFlow = loginEventState.asStateFlow()

    /**
     * Any exception thrown by the call or while reading the response propagates to login's catch;
     * only non-2xx responses are handled here.
     */
    private suspend fun performEmailLoginRequest(
        email: String,
        otp: String,
        loginSubProcessId: String
    ) {
        val response =
            fortressAPI.emailLogin(
                fortressConfig.appPackage,
                fortressConfig.buildVersionCode,
                fortressConfig.platform,
                fortressConfig.osVersion,
                fortressConfig.environment,
                FortressEmailLoginRequestBody(email, "email", otp)
            )

        if (response.isSuccessful) {
            // A successful response is expected to carry a body; a null body throws here, and
            // login's catch then reports NetworkErrorException.
            val responseBody = response.body()!!
            val credentials =
                FortressTokenData(
                    email,
                    responseBody.token,
                    responseBody.refreshToken,
                    responseBody.refreshTokenExpirationS,
                    responseBody.isNew
                )
            // Success is recorded through logError with Reason.SUCCESS and a null error, closing
            // the sub-process that logRequest opened.
            analytics.logError(loginFlowId, Reason.SUCCESS, null, loginSubProcessId)
            loginEventState.value = LoginEvent.Success(credentials)
        } else {
            Timber.tag("ELVM").d("email login failed")
            handleFailure(mapResponseToException(response), loginSubProcessId)
        }
    }

    /**
     * On success this only records analytics and leaves loginEventState unchanged, so sending a
     * code produces no new UI event.
     */
    private suspend fun performGenerateOtpRequest(email: String, loginSubProcessId: String) {
        val response =
            fortressAPI.generateOtp(
                fortressConfig.appPackage,
                fortressConfig.buildVersionCode,
                fortressConfig.platform,
                fortressConfig.osVersion,
                fortressConfig.environment,
                FortressGenerateOtpRequestBody("email", email)
            )

        if (!response.isSuccessful) {
            Timber.tag("ELVM").d("generate otp failed")
            handleFailure(mapResponseToException(response), loginSubProcessId)
        } else {
            analytics.logError(loginFlowId, Reason.SUCCESS, null, loginSubProcessId)
        }
    }

    /**
     * Status 500 wins regardless of the body. Otherwise the parsed errorCode chooses the type. For
     * example, 400 with errorCode 3002 gives IncorrectCodeException, but 500 with the same code
     * gives ServerErrorException.
     */
    private fun mapResponseToException(response: Response<*>): EmailLoginException {
        val adapter = FortressUtils.errorAdapter
        // errorBody().string() consumes the OkHttp body, so it can be read only once; a missing
        // body yields null and then GeneralErrorException.
        val apiError = response.errorBody()?.string()?.let { adapter.fromJson(it) }
        val responseCode = response.code()

        return when {
            responseCode == 500 -> ServerErrorException()
            apiError == null -> GeneralErrorException()
            else -> {
                Timber.tag("ELVM")
                    .d("response code: %d, response body: %s", responseCode, apiError.toString())
                when (apiError.errorCode) {
                    1000 -> GeneralErrorException()
                    2001 -> TooManyTriesException()
                    3001 -> CodeExpiredException()
                    3002 -> IncorrectCodeException()
                    else -> GeneralErrorException()
                }
            }
        }
    }

    /**
     * Shared by the HTTP-error and thrown-exception paths. It logs the exception message before
     * emitting Error.
     */
    private fun handleFailure(e: EmailLoginException, loginSubProcessId: String) {
        analytics.logError(loginFlowId, Reason.FAILURE, e.message, loginSubProcessId)
        loginEventState.value = LoginEvent.Error(e)
    }

    // Analytics methods
    fun reportScreenPresented(loginScreenName: LoginScreenName) {
        // A fresh id is made for each call, so repeated presentations of the same screen are
        // logged as distinct events.
        val presentationId = UUID.randomUUID().toString()
        analytics.logScreenEvent(loginFlowId, loginScreenName, presentationId)
    }

    /**
     * The order is to log the request, store the email, then launch the network call, so analytics
     * and emailState are updated before any response.
     */
    fun sendCode(email: String) {
        val loginSubProcessId = UUID.randomUUID().toString()
        analytics.logRequest(loginFlowId, email, RequestType.SEND_OTP, loginSubProcessId)
        emailState.update { email }
        viewModelScope.launch {
            try {
                performGenerateOtpRequest(email, loginSubProcessId)
            } catch (e: Exception) {
                // Any exception, including parsing failures, is reported as NetworkErrorException
                // and the original is discarded.
                handleFailure(NetworkErrorException(), loginSubProcessId)
            }
        }
    }

    /**
     * Unlike sendCode, this neither calls logRequest nor generates an id; the caller's
     * loginSubProcessId is used for the outcome record.
     */
    fun login(email: String, otp: String, loginSubProcessId: String) {
        viewModelScope.launch {
            try {
                performEmailLoginRequest(email, otp, loginSubProcessId)
            } catch (ex: Exception) {
                handleFailure(NetworkErrorException(), loginSubProcessId)
            }
        }
    }
}
