/*
 * Returns the fragment itself as the owner of its view models.
 */
package com.dravelin.featureEditor

import androidx.fragment.app.Fragment

class EditorFragmentViewModelOwnerLambda(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
