/*
 * Receives WeChat SDK callbacks and broadcasts the auth outcome inside the app. The IWXAPI is
 * created and registered with the shared appId on first use, and each launch intent is passed to
 * it. onResp always puts the error code in the broadcast, and adds the auth code only on ERR_OK
 * from a SendAuth.Resp. WeChatAuthenticationServiceReceiver maps that broadcast to a Status.
 */
package com.dravelin.auth.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import timber.log.Timber

class WXEntryActivity : Activity(), IWXAPIEventHandler {
  private lateinit var wxAPI: IWXAPI

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    handleAuthIntent(intent)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // Makes getIntent return the newest intent.
    setIntent(intent)
    handleAuthIntent(intent)
  }

  override fun onReq(baseReq: BaseReq) {
    Timber.tag(TAG).d("WXEntryActivity onReq: $baseReq")
  }

  override fun onResp(baseResp: BaseResp) {
    val intent = Intent().apply {
      action = AUTHENTICATION_RESULT_ACTION
      // Limits the broadcast to receivers in this app's own package.
      setPackage(packageName)
      if ((baseResp.errCode == BaseResp.ErrCode.ERR_OK) && (baseResp is SendAuth.Resp)) {
        putExtra(AUTHENTICATION_RESULT_CODE, baseResp.code)
      }
      putExtra(WE_CHAT_ERROR_CODE, baseResp.errCode)
    }
    sendBroadcast(intent)
    finish()
  }

  private fun handleAuthIntent(intent: Intent?) {
    if (!::wxAPI.isInitialized) {
      wxAPI = WXAPIFactory.createWXAPI(this, appId, false)
      wxAPI.registerApp(appId)
    }

    wxAPI.handleIntent(intent, this)
    // The activity shows nothing, so it finishes right after dispatching the intent.
    finish()
  }

  companion object {
    private const val TAG = "WXEntryActivity"
    const val AUTHENTICATION_RESULT_ACTION = "we_chat_auth_result"
    const val AUTHENTICATION_RESULT_CODE = "com.dravelin.login.wxapi.we_chat_auth_code"
    const val WE_CHAT_ERROR_CODE = "we_chat_error_code"

    var appId: String? = null
  }
}
