/*
 * Logs which of the two given annotations was clicked, checking terms first; any other annotation
 * is ignored.
 */
package com.dravelin.lighthouse_app

import android.util.Log

class AnnotationClickHandler(
    private val terms: Annotation,
    private val privacy: Annotation
) : (clicked: Annotation) -> Unit {
    override fun invoke(annotation: Annotation) {
        when (annotation) {
            terms -> Log.d("test", "terms")
            privacy-> Log.d("test", "privacy")
        }
    }
}
