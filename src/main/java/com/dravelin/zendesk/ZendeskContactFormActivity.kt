package com.dravelin.zendesk

import androidx.appcompat.app.AppCompatActivity

class ZendeskContactFormActivity :
    AppCompatActivity(R.layout.zendesk_contact_us_activity) {

    companion object {
        /**
         * Extras key the fragment reads its ZendeskContactFormParameters from.
         */
        internal const val ZENDESK_PARAMETERS_KEY = "__ZendeskContactFormParameters"
    }
}
