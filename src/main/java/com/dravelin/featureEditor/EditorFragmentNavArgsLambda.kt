/*
 * Provides the fragment's arguments Bundle as the source for its navigation arguments.
 */
package com.dravelin.featureEditor

import android.os.Bundle
import androidx.fragment.app.Fragment

class EditorFragmentNavArgsLambda(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        // Throws instead of returning an empty Bundle when the fragment was created without
        // arguments.
        throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
