/*
 * Delegates (ImageItem) -> Unit to a lambda that throws NullPointerException on every call.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ImageItem

private class FixedRatioAction5 : (ImageItem) -> Unit by ({
    throw NullPointerException()
})
