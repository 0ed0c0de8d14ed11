/*
 * Reports a failed contact-form load: when the fragment is still attached, it shows a short error
 * toast on the UI thread and finishes the host activity.
 */
package com.dravelin.zendesk

import android.widget.Toast

internal class ZenDeskContactUsErrorHandler(private val fragment: ZenDeskContactUsFragment) :
    ErrorHandlerCallback {

    override fun onError() {
        if (fragment.activity != null && fragment.isAdded) {
            fragment.requireActivity()
                .runOnUiThread {
                    DataSafe.displayToast(R.string.zendesk_contact_error, Toast.LENGTH_SHORT)
                    fragment.requireActivity().finish()
                }
        }
    }
}
