package com.dravelin.featureRemote.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dravelin.featureRemote.R

/**
 * The remote feature screen's action bar buttons: the side each stands on, its icon and its
 * description. Home leaves the feature, ReplaceFace picks another photo, Save takes the result to
 * the editor.
 */
enum class ActionBarItemType(val position: Position, @DrawableRes val iconRes: Int, @StringRes val descriptionRes: Int) {
    Home(Position.LEFT, R.drawable.ic_action_bar_home, R.string.home_screen_close_button_a11y),
    ReplaceFace(Position.RIGHT, R.drawable.ic_add_face, R.string.remote_feature_replace_face),
    Save(Position.RIGHT, R.drawable.ic_action_bar_download, R.string.save),
}
