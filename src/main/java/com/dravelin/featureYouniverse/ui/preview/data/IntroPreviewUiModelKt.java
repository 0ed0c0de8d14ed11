package com.dravelin.featureYouniverse.ui.preview.data;

/**
 * Holds file-level declarations for this file and declares no members.
 */
public final class IntroPreviewUiModelKt {
}
