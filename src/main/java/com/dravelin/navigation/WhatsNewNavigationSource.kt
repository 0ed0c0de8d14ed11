package com.dravelin.navigation

/** Where the What's New screen was opened from: at app launch, or from the settings. */
enum class WhatsNewNavigationSource {
    Launch,
    Settings,
}
