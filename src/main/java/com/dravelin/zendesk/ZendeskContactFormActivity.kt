/*
 * Shows its contact-form layout and records the application context for shared use.
 */
package com.dravelin.zendesk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ZendeskContactFormActivity :
    AppCompatActivity(R.layout.zendesk_contact_us_activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that fragments created during it can already use it.
        DataSafe.applicationContext = applicationContext
        super.onCreate(savedInstanceState)
    }

    companion object {
        internal const val ZENDESK_PARAMETERS_KEY = "__ZendeskContactFormParameters"
    }
}
