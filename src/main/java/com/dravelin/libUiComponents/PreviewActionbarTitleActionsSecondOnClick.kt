/*
 * A no-op click callback for the second of the two preview actions.
 */
package com.dravelin.libUiComponents

val previewActionbarTitleActionsSecondOnClick = fun() {}
