/*
 * Two-value visibility flag for an alert dialog: shown or hidden.
 */
package com.dravelin.lighthouse_app

enum class AlertDialogState {
    SHOW,
    HIDE
}
