package com.dravelin.featureCutout.ai

// Index callback that intentionally does nothing
object InitBottomPanelIgnoredIndex : (Int) -> Unit {
    /**
     * Any index, including negative ones, is accepted and discarded.
     */
    override fun invoke(index: Int) {}
}
