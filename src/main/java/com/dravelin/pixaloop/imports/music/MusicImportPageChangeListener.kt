/*
 * Pager listener that clears the view model's selected asset on every scroll-state change, so one
 * swipe can clear it several times. Page selection and scroll offsets are ignored.
 */
package com.dravelin.pixaloop.imports.music

import androidx.viewpager.widget.ViewPager

class MusicImportPageChangeListener(
    private val fragment: MusicImportRootFragment
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {
        fragment.viewModel.selectAsset(null)
    }
}
