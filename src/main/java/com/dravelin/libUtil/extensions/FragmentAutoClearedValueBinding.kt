package com.dravelin.libUtil.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A class that can be used to auto-clear a [binding] of a [ViewBinding] from a [Fragment].
 *
 * Used in Fragments so you don't have to explicitly handle the fragment views lifecycle,
 * i.e. instead of having a nullable binding,
 * you could use:
 *
 * ```
 * // Usual stuff
 * private var _binding : MyCoolExampleBinding? = null
 * private val binding get() = checkNotNull(_binding)
 *
 * override fun onViewCreated() {
 *     super.onViewCreated()
 *     _binding = MyCoolExampleBinding.bind(requireView())
 *     // We now have to destroy the binding in onDestroyView
 * }
 *
 * override fun onDestroyView() {
 *     _binding = null
 * }
 * ```
 *
 * In general it looks a lot better with:
 * ```
 * private val binding by FragmentAutoClearedValueBinding(MyCoolExampleBinding::bind)
 * ```
 */
class FragmentAutoClearedValueBinding<T : ViewBinding>(private val binder: (View) -> T) :
    ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
    /**
     * Cached until onDestroy clears it. The next access then binds the current view again.
     */
    private var binding: T? = null

    /**
     * Created lazily on first access. requireView throws if there is no view yet or the view is
     * already destroyed.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: kotlin.run {
            val viewBinding = binder(thisRef.requireView())
            thisRef.viewLifecycleOwner.lifecycle.removeObserver(this)
            binding = viewBinding
            thisRef.viewLifecycleOwner.lifecycle.addObserver(this)

            viewBinding
        }

    /**
     * Clearing here makes the next getValue bind a new view instead of returning a binding to a
     * destroyed one.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        binding = null
    }

}
