/*
 * Describes the buttons an alert can show, as a sealed set of four variants, so a `when` over it
 * must handle Single, Multiple, Destructive and ConfirmOnly. In the first three, every label and
 * callback is nullable and defaults to null.
 */
package com.dravelin.lighthouse_app

sealed interface AlertActionType {
    data class Single(
        val actionButtonText: String? = null,
        val actionButtonOnClick: (() -> Unit)? = null,
        val cancelButtonText: String? = null,
        val cancelButtonOnClick: (() -> Unit)? = null
    ) : AlertActionType

    data class Multiple(
        val primaryButtonText: String? = null,
        val primaryButtonOnClick: (() -> Unit)? = null,
        val secondaryButtonText: String? = null,
        val secondaryButtonOnClick: (() -> Unit)? = null,
        val cancelButtonText: String? = null,
        val cancelButtonOnClick: (() -> Unit)? = null
    ) : AlertActionType
    data class Destructive(
        val destructiveButtonText: String? = null,
        val destructiveButtonOnClick: (() -> Unit)? = null,
        val cancelButtonText: String? = null,
        val cancelButtonOnClick: (() -> Unit)? = null
    ) : AlertActionType
    /**
     * This is the only variant whose callback is required, and its label falls back to
     * "Subscribe".
     */
    data class ConfirmOnly(
        val actionButtonText: String = "Subscribe",
        val actionButtonOnClick: () -> Unit
    ) : AlertActionType
}
