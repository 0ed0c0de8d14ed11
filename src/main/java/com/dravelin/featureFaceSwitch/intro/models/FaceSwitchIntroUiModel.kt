/*
 * Models the two intro screens of the face switch flow as a sealed hierarchy of immutable bundles
 * of resource ids. Each subclass gives defaults for every string, raw video and drawable it needs,
 * so a bare constructor call yields a complete screen and callers pass only the values they
 * override. The intro composable branches on the subclass to choose which screen to render.
 */
package com.dravelin.featureFaceSwitch.intro.models

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.dravelin.featureFaceSwitch.R

/**
 * Being sealed, a when over these subclasses can be exhaustive with no else branch, so adding a
 * subclass forces every such when to handle it.
 */
sealed class FaceSwitchIntroUiModel {

    /**
     * Groups a title, a raw animation resource, a second label and the start button label.
     */
    data class Intro(
        @StringRes val titleRes: Int = R.string.faceswitch_intro_title,
        @RawRes val videoRes: Int = R.raw.android_faceswitch_intro_animation,
        @StringRes val labelRes: Int = R.string.faceswitch_intro_title_2,
        @StringRes val buttonLabelRes: Int = R.string.selectMedia_button,
    ) : FaceSwitchIntroUiModel()

    /**
     * The good and bad lists hold drawable ids in display order; nothing here requires the two
     * lists to match in length.
     */
    data class PhotoTips(
        @StringRes val titleRes: Int = R.string.aiTool_selectMedia_description_step_1_title,
        @StringRes val introGoodPhotosDescription: Int = R.string.aiTool_tips_photo_upload_message_step_1,
        @StringRes val introBadPhotosDescription: Int = R.string.aiTool_tips_photo_upload_message_step_2,
        val introGoodPhotos: List<Int> = listOf(
            R.drawable.ai_tool_selection_media_screen_good_1_image,
            R.drawable.ai_tool_selection_media_screen_good_2_image,
            R.drawable.ai_tool_selection_media_screen_good_3_image,
            R.drawable.ai_tool_selection_media_screen_good_4_image
        ),
        val introBadPhotos: List<Int> = listOf(
            R.drawable.ai_tool_selection_media_screen_bad_1_image,
            R.drawable.ai_tool_selection_media_screen_bad_2_image,
            R.drawable.ai_tool_selection_media_screen_bad_3_image,
            R.drawable.ai_tool_selection_media_screen_bad_4_image
        ),
        @StringRes val buttonLabelRes: Int = R.string.common_continue_label,
    ) : FaceSwitchIntroUiModel()
}
