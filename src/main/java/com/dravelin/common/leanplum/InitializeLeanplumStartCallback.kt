/*
 * Leanplum SDK start callback; onResponse reads the current time, then throws
 * NullPointerException.
 */
package com.dravelin.common.leanplum

import com.leanplum.callbacks.StartCallback

class InitializeLeanplumStartCallback : StartCallback() {

    override fun onResponse(success: Boolean) {
        System.currentTimeMillis()
        throw NullPointerException()
    }

}
