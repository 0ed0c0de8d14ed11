/*
 * Sets its content to the delta_sniffer_activity layout in onCreate and adds no other behaviour of
 * its own.
 */
package com.dravelin.analytics.core.delta.sniffer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DeltaSnifferActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.delta_sniffer_activity)
    }
}
