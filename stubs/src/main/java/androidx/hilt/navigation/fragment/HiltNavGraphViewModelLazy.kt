// Stand-in for androidx.hilt:hilt-navigation-fragment (not served): hiltNavGraphViewModels, a view
// model scoped to a navigation graph on the back stack and made by Hilt's view model factory
// (androidx.hilt:hilt-navigation, served).
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )
}
