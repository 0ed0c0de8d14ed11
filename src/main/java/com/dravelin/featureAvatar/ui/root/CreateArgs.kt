/*
 * Groups the avatar category list, a callback that receives an AvatarPackGroup, and a Compose
 * State<Long> scroll key into one argument holder.
 */
package com.dravelin.featureAvatar.ui.root

import androidx.compose.runtime.State
import com.dravelin.featureAvatar.packsSelection.AvatarCategory
import com.dravelin.featureAvatar.packsSelection.AvatarPackGroup

data class CreateArgs(
    val categories: List<AvatarCategory>,
    val onCreatePackGroup: (AvatarPackGroup) -> Unit,
    val scrollToFirstTabKey: State<Long>,
)
