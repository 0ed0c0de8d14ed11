package com.dravelin.testing

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * The current destination's fragment, once the navigation's fragment transaction has run: read
 * earlier, the host's primary fragment is still the previous destination's, and a view model
 * asked of it is a new one in the wrong store.
 */
fun NavHostFragment.destinationFragment(): Fragment =
    childFragmentManager.run { executePendingTransactions(); primaryNavigationFragment!! }
