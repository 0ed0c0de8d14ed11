/*
 * A no-op close callback for the title and two actions preview.
 */
package com.dravelin.libUiComponents

val previewActionbarTitleActionsOnClose = fun() {}
