/*
 * Renders fullText with each listed link substring underlined and tagged "LINK_TAG". A tap on a
 * tagged span becomes an onClick call with the LinkText whose annotation matches that tag.
 */
@file:JvmName("LinkTextKt")

package com.dravelin.libUiComponents

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun TextWithHyperlink(
    fullText: String,
    links: List<LinkText>,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    onClick: (LinkText) -> Unit

) {
    val annotatedString = buildAnnotatedString {
        append(fullText)
        var lastIndex = 0
        links.forEach { link ->
            val startIndex = fullText.indexOf(link.text, lastIndex)
            if (startIndex < 0) return@forEach
            val endIndex = startIndex + link.text.length
            lastIndex = endIndex

            addStyle(
                SpanStyle(color = color, textDecoration = TextDecoration.Underline),
                startIndex,
                endIndex
            )
            addStringAnnotation("LINK_TAG", link.annotation, startIndex, endIndex)
        }
    }

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = { offset ->
            val annotation = annotatedString.getStringAnnotations(
                tag = "LINK_TAG",
                start = offset,
                end = offset
            ).firstOrNull()

            annotation?.let {
                // Links that share an annotation resolve to the first one in the list, whichever
                // span was tapped.
                val link = links.find { link -> link.annotation == it.item }
                if (link != null) {
                    onClick(link)
                }
            }
        }
    )
}
