/*
 * A no-op close callback for the title and single action preview.
 */
package com.dravelin.libUiComponents

val previewActionbarTitleActionOnClose = fun() {}
