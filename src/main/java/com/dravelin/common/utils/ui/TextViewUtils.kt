package com.dravelin.common.utils.ui

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Kotlin extension method to add clickable links. If the text doesn't contain a string which the
 * user wants to be clickable, an [IllegalArgumentException] is thrown.
 *
 * @param links A list of [Pairs][Pair] specifying the string in the text to be linked (first part
 * of pair) and the onClickListener which activates when that string is clicked (second part of
 * pair).
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    // Spans go on a copy, so the view's text changes only at the end.
    val spannableString = SpannableString(text)
    // Create the link Span for each pair
    for (linkPair in links) {
        val linkString = linkPair.first
        // Only the first occurrence is linked. An empty string matches at 0 and gives an empty
        // span.
        val startIndexOfLink = text.toString().indexOf(linkString)
        // If this throws, the view is unchanged, because setText runs only after every link is
        // found.
        require(startIndexOfLink >= 0) {
            "The text ($text) doesn't contain requested string ($linkString)"
        }
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Prevent colors from the highlight or regular text from
                // being applied to linked text when pressing it
                with((view as TextView).text) {
                    // Setting the selection to 0 clears the pressed highlight. The cast relies on
                    // the SPANNABLE buffer type set below.
                    Selection.setSelection(
                        this as Spannable,
                        0
                    )
                }
                view.invalidate()
                linkPair.second.onClick(view)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                // Keep the regular text color, only underline the link
                textPaint.isUnderlineText = true
            }
        }
        // Set Clickable Span (with its onclick listener) to the linkString
        spannableString.setSpan(
            clickableSpan,
            startIndexOfLink,
            startIndexOfLink + linkString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without LinkMovementMethod, the ClickableSpans get no clicks.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}
