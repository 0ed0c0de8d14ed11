package com.dravelin.featureEditor.toolbar

import javax.inject.Inject

/**
 * Handed to the editor's view model by the component; the tool a deep link names is resolved by
 * EditorViewModel.resolveDeeplinkToolbarItem.
 */
class DeeplinkTools @Inject constructor()
