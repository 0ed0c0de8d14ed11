/*
 * Turns the error-code and auth-code extras broadcast by WXEntryActivity into a Status and hands
 * it to WeChatAuthenticationService.deliverStatus, which resumes the suspended authenticate call.
 * service must be assigned before the first broadcast arrives. A broadcast that arrives with no
 * pending request is logged and dropped.
 */
package com.dravelin.auth.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dravelin.auth.AuthenticationService.DeniedReason
import com.dravelin.auth.AuthenticationService.FailureReason
import com.dravelin.auth.AuthenticationService.Status
import com.dravelin.auth.wxapi.WXEntryActivity.Companion.AUTHENTICATION_RESULT_CODE
import com.dravelin.auth.wxapi.WXEntryActivity.Companion.WE_CHAT_ERROR_CODE
import com.tencent.mm.opensdk.modelbase.BaseResp
import timber.log.Timber

private const val TAG = "WeChatAuthenticationService"

/**
 * Maps the result broadcast by [WXEntryActivity] to a [Status] delivered to [service].
 */
class WeChatAuthenticationServiceReceiver: BroadcastReceiver() {

  lateinit var service: WeChatAuthenticationService

  override fun onReceive(context: Context, intent: Intent) {
    // deliverStatus needs a pending request, so a late or repeated broadcast stops here.
    if (service.currentRequest == null) {
      Timber.tag(TAG).e(IllegalStateException("currentRequest must not be null"))
      return
    }

    val code = intent.getStringExtra(AUTHENTICATION_RESULT_CODE)
    when (val errCode = intent.getIntExtra(WE_CHAT_ERROR_CODE, 0)) {
      // ERR_OK without a code extra counts as a failure, not a success.
      BaseResp.ErrCode.ERR_OK -> service.deliverStatus(if (code != null) Status.Success(code)
      else Status.Failure(FailureReason.OauthProviderEmptyToken))
      // Denied carries no specific reason here.
      BaseResp.ErrCode.ERR_AUTH_DENIED -> service.deliverStatus(
        Status.Denied(DeniedReason.UNKNOWN))
      BaseResp.ErrCode.ERR_USER_CANCEL -> service.deliverStatus(Status.UserCancelled)
      BaseResp.ErrCode.ERR_SENT_FAILED -> service.deliverStatus(
        Status.Failure(FailureReason.OauthProviderSentFailed))
      BaseResp.ErrCode.ERR_UNSUPPORT -> service.deliverStatus(
        Status.Failure(FailureReason.OauthProviderServiceNotSupported))
      BaseResp.ErrCode.ERR_BAN -> service.deliverStatus(
        Status.Failure(FailureReason.DeveloperError))
      BaseResp.ErrCode.ERR_COMM -> service.deliverStatus(
        Status.Failure(FailureReason.OauthProviderNetworkError))
      else -> {
        // Any code not listed above is logged and reported as OauthProviderUnknown, so the waiting
        // caller still resumes.
        Timber.tag(TAG).e(IllegalArgumentException("WeChat error code: $errCode is not mapped"))
        service.deliverStatus(Status.Failure(FailureReason.OauthProviderUnknown))
      }
    }
  }
}
