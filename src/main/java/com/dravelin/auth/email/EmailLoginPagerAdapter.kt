/*
 * Supplies the two pager pages, creating a new fragment per request. Position 0 is email entry,
 * position 1 is verification-code entry, and any other position throws IndexOutOfBoundsException.
 */
package com.dravelin.auth.email

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class EmailLoginPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> InsertEmailFragment()
            1 -> InsertVerificationCodeFragment()
            else -> throw IndexOutOfBoundsException("Invalid position $position.")
        }
    }

    override fun getItemCount(): Int = 2 // this adapter holds 2 fragments
}
