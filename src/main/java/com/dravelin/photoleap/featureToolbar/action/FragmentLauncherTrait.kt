/*
 * A contract pairing a channel of navigation directions, each tagged with a request key, with a
 * listener that takes a request key and a Bundle.
 */
package com.dravelin.photoleap.featureToolbar.action

import android.os.Bundle
import androidx.navigation.NavDirections
import kotlinx.coroutines.channels.Channel

interface FragmentLauncherTrait {
    val navigationEvents: Channel<FragmentNavigationDirections>
    val resultListener: (requestKey: String, Bundle) -> Unit

    data class FragmentNavigationDirections(val requestKey: String, val navDirections: NavDirections)
}
