/*
 * On each child fragment attach, removes the child's tag from the navigator's e. Only when that
 * removal returns true does it pass f to the child lifecycle's a.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.navigation.fragment.DialogFragmentNavigator

class DialogFragmentAttachListener(private val navigator: DialogFragmentNavigator) : FragmentOnAttachListener {

    override fun a(manager: FragmentManager, childFragment: Fragment) {
        val navigator = navigator
        val match = navigator.e.remove(childFragment.tag)
        if (match) {
          childFragment.getLifecycle().a(navigator.f)
        }
    }
}
