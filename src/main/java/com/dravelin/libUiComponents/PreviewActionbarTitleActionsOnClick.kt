/*
 * A no-op click callback for the first of the two preview actions.
 */
package com.dravelin.libUiComponents

val previewActionbarTitleActionsOnClick = fun() {}
