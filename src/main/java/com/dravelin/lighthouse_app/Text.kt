package com.dravelin.lighthouse_app

/**
 * Represents a text provided by a designer to an implementation. this type assists in setting the
 * text of the alert.
 */
sealed interface Text {
    /**
     * Contains simple text with no customizations
     */
    data class Simple(val text: String = "You can cancel anytime") : Text

    /**
     * Contains text that supports annotations. This will allow clickable parts of the text.
     * The [onClick] parameter defines what happens when the user clicks on the text.
     */
    data class Annotated(
        val text: String = "By continuing you to our Terms of use and Privacy Policy",
        val annotations: List<Annotation>,
        val onClick: (Annotation) -> Unit
    ) : Text
}
