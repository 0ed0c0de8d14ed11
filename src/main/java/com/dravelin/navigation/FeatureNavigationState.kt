package com.dravelin.navigation

/** Where the feature now open in the editor was opened from, for its analytics. */
class FeatureNavigationState {
    var navigationOrigin: NavigationOrigin = NavigationOrigin.Editor
}
