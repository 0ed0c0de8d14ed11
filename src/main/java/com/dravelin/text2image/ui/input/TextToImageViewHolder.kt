/*
 * Looks up each input-screen view by ID on the given root and keeps it in a field. All lookups run
 * in the constructor, so the root must already be inflated with these IDs. A missing ID yields
 * null, and Kotlin then throws when assigning it to the non-null field.
 */
package com.dravelin.text2image.ui.input

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.dravelin.text2image.R

/** Views of the text-to-image input screen. */
internal class TextToImageViewHolder(view: View) {
    val composeView: ComposeView = view.findViewById(R.id.dark_action_bar)
    val editText: EditText = view.findViewById(R.id.text_to_image_edit_text)
    val termsView: TextView = view.findViewById(R.id.text_to_image_button_terms)
    val generateButton: Button = view.findViewById(R.id.text_to_image_button_generate)
    /**
     * The chip group is a RecyclerView rather than a chip widget, so its chips come from an
     * adapter.
     */
    val chipGroup: RecyclerView = view.findViewById(R.id.text_to_image_button_chip_group)
    val stylesProgressGroup: View = view.findViewById(R.id.styles_progress_group)
    val stylesRecyclerView: RecyclerView = view.findViewById(R.id.styles_recycler_view)
    val clearButton: ImageView = view.findViewById(R.id.text_to_image_edit_clear)
}
