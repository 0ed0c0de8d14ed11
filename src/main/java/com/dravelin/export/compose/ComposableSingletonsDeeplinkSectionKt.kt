/*
 * Holds one reusable composable, run inside a Row, that draws a right-pointing arrow icon for a
 * link row.
 */
package com.dravelin.export.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dravelin.export.R
import com.dravelin.lighthouse.currentLighthouseColors

internal object ComposableSingletonsDeeplinkSectionKt {
    /**
     * The arrow is 10 by 20 dp with 16 dp padding on each side, so it takes 42 dp of row width,
     * and sits on the row's bottom edge; SrcIn tinting with contentPrimary keeps only the
     * drawable's shape, in that color, and a null description leaves it to accessibility as
     * decoration.
     */
    @JvmField
    var linkItemArrow: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .width(10.dp)
                .height(20.dp)
                .align(Alignment.Bottom),
            colorFilter = ColorFilter.tint(currentLighthouseColors().contentPrimary, BlendMode.SrcIn)
        )
    }
}
