/*
 * Holds the immutable state of the prompt screen: whether the intro shows, the starting prompt
 * text, which tab panel is open, the icons of the three tab buttons and two loading flags. The
 * open panel's own sub-model travels inside VisibleTab, so None means no panel is shown, and each
 * tab icon may be a bitmap, a drawable resource or a remote image path.
 */
package com.dravelin.text2image.prompt

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import com.dravelin.text2image.R
import com.dravelin.text2image.aspects.AspectsUiModel
import com.dravelin.text2image.face.FacesUiModel
import com.dravelin.text2image.style.StylesUiModel

data class PromptUiModel(
	val showIntro: Boolean,
	val initialPrompt: String?,
	val visibleTab: VisibleTab,
	val tabIcons: TabIcons,
	val isButtonLoading: Boolean,
	val isTabLoading: Boolean,
) {
	companion object {
		/**
		 * Starting state: intro shown, no panel open, nothing loading, and all three icons as
		 * unselected drawables.
		 */
		val defaultState = PromptUiModel(
			showIntro = true,
			initialPrompt = null,
			visibleTab = VisibleTab.None,
			tabIcons = TabIcons(
				faceIcon = TabIcon.DrawableIcon(R.drawable.ic_text_to_image__face_selector_tab_icon),
				stylesIcon = TabIcon.DrawableIcon(R.drawable.ic_text_to_image__style_icon),
				aspectIcon = TabIcon.DrawableIcon(R.drawable.ic_text_2_image__aspects),
			),
			isButtonLoading = false,
			isTabLoading = false,
		)
	}

	data class TabIcons(
		val faceIcon: TabIcon,
		val stylesIcon: TabIcon,
		val aspectIcon: TabIcon,
	)

	sealed interface VisibleTab {
		object None: VisibleTab
		data class Faces(val model: FacesUiModel): VisibleTab
		data class Style(val model: StylesUiModel): VisibleTab
		data class Aspect(val model: AspectsUiModel): VisibleTab
	}

	sealed interface TabIcon{
		data class BitmapIcon(val bitmap: Bitmap) : TabIcon
		data class DrawableIcon(
			@DrawableRes val drawableRes: Int,
			val isSelected: Boolean = false,
		): TabIcon
		data class RemoteImageIcon(
			val path: String
		): TabIcon
	}
}
