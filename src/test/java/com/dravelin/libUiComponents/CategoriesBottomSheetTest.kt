package com.dravelin.libUiComponents

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.dravelin.libUiComponents.data.Category
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The category chips of the categories sheet: a selected chip's icon is drawn in its content colour. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CategoriesBottomSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun selectedChipShowsItsIcon() {
        compose.setContent {
            CategoryItem(Category("hats", R.drawable.ic_template_resize_dark, isSelected = true, index = 0), {})
        }

        val pixel = compose.runOnIdle {
            val chip: View = compose.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            val bitmap = Bitmap.createBitmap(chip.width, chip.height, Bitmap.Config.ARGB_8888)
            chip.draw(Canvas(bitmap))
            // The icon's middle: 16 dp chip padding, 2 dp icon padding, half of the 20 dp icon.
            bitmap.getPixel((28 * chip.resources.displayMetrics.density).toInt(), bitmap.height / 2)
        }
        assertEquals(Color.BLACK, pixel)
    }
}
