/*
 * A no-op close callback for the bare action bar preview.
 */
package com.dravelin.libUiComponents

val previewActionbarOnClose = fun() {}
