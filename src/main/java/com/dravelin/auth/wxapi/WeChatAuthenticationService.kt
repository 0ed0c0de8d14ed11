/*
 * Starts a WeChat OAuth request and suspends until a Status arrives. An early failure is set
 * directly; otherwise WeChatAuthenticationServiceReceiver delivers the result later through
 * deliverStatus. wxApi must be assigned before authenticate is called.
 */
package com.dravelin.auth.wxapi

import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.AuthenticationService.FailureReason
import com.dravelin.auth.AuthenticationService.Provider
import com.dravelin.auth.AuthenticationService.Status
import com.dravelin.auth.UserMetaData
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeChatAuthenticationService: AuthenticationService {

  lateinit var wxApi: IWXAPI

  /**
   * Non-null only while a request awaits its result; deliverStatus completes it and then clears
   * it.
   */
  var currentRequest: CompletableDeferred<Status>? = null

  override fun getUserMetaData(): UserMetaData? {
    return null
  }

  fun deliverStatus(status: Status) {
    currentRequest!!.complete(status)
    currentRequest = null
  }

  /**
   * A call made while a request is pending reuses that deferred and awaits the same result, but
   * still sends a new SendAuth request.
   */
  override suspend fun authenticate(infoFields: String?): Status {
    return withContext(Dispatchers.Main) {
      (currentRequest ?: CompletableDeferred<Status>().also { currentRequest = it }).run {
        if (wxApi.isWXAppInstalled) {
          val req = SendAuth.Req().also {
            it.scope = "snsapi_userinfo"
            it.state = "none"
          }
          if (!wxApi.sendReq(req)) {
            deliverStatus(
              Status.Failure(
                FailureReason.OauthProviderSentFailed))
          }
        } else {
          deliverStatus(
            Status.Failure(
              FailureReason.OauthProviderApplicationNotInstalled))
        }
        // This still works after deliverStatus has cleared the field, because run keeps the
        // deferred as its receiver.
        await()
      }
    }
  }

  override suspend fun logout() {

  }

  override fun getProvider(): Provider {
    return Provider.WECHAT
  }
}
