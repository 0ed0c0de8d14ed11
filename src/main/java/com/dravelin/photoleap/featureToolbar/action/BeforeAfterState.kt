/*
 * Value pair of an enabled flag and a nullable bottom padding.
 */
package com.dravelin.photoleap.featureToolbar.action

data class BeforeAfterState(
    val enabled: Boolean,
    val bottomPadding: Int?
)
