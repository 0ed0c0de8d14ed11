package com.dravelin.featureAvatar.ui.root

import com.dravelin.featureAvatar.packsSelection.AvatarCategory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Encapsulates the selected category logic.
 */
class AvatarSelectedCategoryUseCase @Inject constructor() {
    /**
     * A flow of the index of the selected category in the tab layout.
     * The index of a found category is 1-based; 0 is used initially and when the category is not found.
     */
    val selectedIndex = MutableStateFlow(0)

    fun selectCategory(remoteCategories: List<AvatarCategory>, category: String) {
        val index = remoteCategories.indexOfFirst { it.id == category }.takeIf { it >= 0 }
        // Shifts by one so 0 stays free for "not found"; duplicate ids resolve to the first match,
        // e.g. a third-place match yields 3.
        selectedIndex.value = index?.plus(1) ?: 0
    }
}
