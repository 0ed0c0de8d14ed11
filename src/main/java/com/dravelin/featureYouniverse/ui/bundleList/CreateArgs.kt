/*
 * Groups the avatar categories with a callback that receives one AvatarPackGroup, passed together
 * as one constructor argument set.
 */
package com.dravelin.featureYouniverse.ui.bundleList

import com.dravelin.featureYouniverse.packsSelection.AvatarCategory
import com.dravelin.featureYouniverse.packsSelection.AvatarPackGroup

data class CreateArgs(val categories: List<AvatarCategory>,
                      val onCreatePackGroup: (packGroup: AvatarPackGroup) -> Unit)
