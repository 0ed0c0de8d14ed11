/*
 * Shows the bundled licenses text in a fragment by reading a raw resource as UTF-8 into the
 * layout's content TextView. If the read fails, it logs the error and pops the fragment off the
 * back stack.
 */
package com.dravelin.featureHome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.common.base.Charsets
import com.google.common.io.CharStreams
import java.io.IOException
import java.io.InputStreamReader
import timber.log.Timber

internal class LicensesFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.licenses_layout, container, false)
        val licenses = resources.openRawResource(R.raw.licenses)
        val textView = view.findViewById<TextView>(com.dravelin.common.view.R.id.content)
        try {
            // CharStreams reads the whole stream into one string before it is assigned, so a
            // failed read leaves the text unset.
            textView.text = CharStreams.toString(InputStreamReader(licenses, Charsets.UTF_8))
        } catch (e: IOException) {
            Timber.tag("LicensesFragment")
            Timber.e(e, "failed to load licences")
            // The view is still returned after the pop, since popBackStack only schedules the pop.
            parentFragmentManager.popBackStack()
        }
        return view
    }
}
