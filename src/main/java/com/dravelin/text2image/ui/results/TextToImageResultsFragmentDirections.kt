/*
 * Builds the NavDirections that leave the results screen for the export screen or the editor. Each
 * companion function wraps its parameters in a private data class. That class exposes a fixed
 * action id and packs the values into a fresh Bundle each time arguments is read. Because they are
 * data classes, two directions with equal arguments compare equal.
 */
package com.dravelin.text2image.ui.results

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class TextToImageResultsFragmentDirections private constructor() {
    private data class ResultsToExport(val exportBitmapStoreArgs: Parcelable) :
            NavDirections {
        /**
         * The action id must match the navigation graph's results-to-export action for navigate to
         * resolve it.
         */
        override val actionId: Int = R.id.action_results_to_export
        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is assignable to itself, so this first branch is the one taken and
                // the value is stored with putParcelable under "exportBitmapStoreArgs".
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putParcelable("exportBitmapStoreArgs",
                            this.exportBitmapStoreArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putSerializable("exportBitmapStoreArgs",
                            this.exportBitmapStoreArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(Parcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    private data class ResultsToEditor(
        val keyUri: Uri? = null,
        val keySource: String? = null,
        val keyOpenTool: String? = null,
        val keyNavigationOrigin: String? = null
    ) :
            NavDirections {
        /**
         * The editor action needs only its id; every argument may be left out and then defaults to
         * null.
         */
        override val actionId: Int = R.id.action_results_to_editor
        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // android.net.Uri implements Parcelable, so the uri goes in through putParcelable
                // under "key_uri", and a null uri is stored as null.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("key_uri", this.keyUri as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("key_uri", this.keyUri as Serializable?)
                }
                // The Bundle keys use snake_case names that differ from the property names; the
                // receiving screen must read these exact keys.
                result.putString("key_source", this.keySource)
                result.putString("key_open_tool", this.keyOpenTool)
                result.putString("key_navigation_origin", this.keyNavigationOrigin)
                return result
            }
    }
    companion object {
        fun resultsToExport(exportBitmapStoreArgs: Parcelable): NavDirections =
                ResultsToExport(exportBitmapStoreArgs)
        /**
         * All parameters default to null, so resultsToEditor() with no arguments is valid and
         * yields a bundle of null entries.
         */
        fun resultsToEditor(
            uri: Uri? = null,
            source: String? = null,
            openTool: String? = null,
            navigationOrigin: String? = null
        ): NavDirections = ResultsToEditor(uri, source, openTool, navigationOrigin)
    }
}
