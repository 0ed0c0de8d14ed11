/*
 * Turns each editor view model event into a UI action. ShowToast shows its text as a long toast,
 * ReplaceImage opens the image picker under REPLACE_IMAGE_REQUEST_KEY, NavigateExport moves to
 * export with the event's parameters, and NavigateHome pops back toward home.
 */
package com.dravelin.featureEditor

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.dravelin.libUtil.extensions.exhaustive
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.libUtil.navigation.popUpIfOnDestination
import kotlinx.coroutines.flow.FlowCollector

internal class EditorFragmentObserveViewModelEventsCollector(
    private val fragment: EditorFragment
) : FlowCollector<EditorViewModel.Event> {

    override suspend fun emit(value: EditorViewModel.Event) {
        when (value) {
            is EditorViewModel.Event.ShowToast -> {
                Toast.makeText(fragment.context, value.text, Toast.LENGTH_LONG).show()
            }
            EditorViewModel.Event.ReplaceImage -> {
                // REPLACE_IMAGE_REQUEST_KEY is the key that the picked image's result comes back
                // under.
                fragment.openImagePicker(EditorFragment.REPLACE_IMAGE_REQUEST_KEY, null)
            }
            is EditorViewModel.Event.NavigateExport -> {
                val navController = fragment.findNavController()
                // Passes R.id.editor, this screen's destination, together with the export
                // direction built from value.exportParams.
                navController.navigateIfOnDestination(
                    R.id.editor,
                    EditorFragmentDirections.EditorToExport(value.exportParams)
                )
            }
            EditorViewModel.Event.NavigateHome -> {
                // Passes R.id.editor as the current destination and R.id.homeFragment as the one
                // to pop back to.
                fragment.findNavController().popUpIfOnDestination(R.id.editor, R.id.homeFragment)
            }
        }.exhaustive
    }
}
