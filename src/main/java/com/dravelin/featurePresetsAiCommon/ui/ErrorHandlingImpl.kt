/*
 * Ties the view model's ErrorHandling interface to a view model and declares no members of its
 * own.
 */
package com.dravelin.featurePresetsAiCommon.ui

class ErrorHandlingImpl constructor(private val viewModel: PresetsAllAiViewModel) :
    PresetsAllAiViewModel.ErrorHandling
