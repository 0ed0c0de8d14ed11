/*
 * A no-op click callback for the single action in the preview.
 */
package com.dravelin.libUiComponents

val previewActionbarTitleActionOnClick = fun() {}
