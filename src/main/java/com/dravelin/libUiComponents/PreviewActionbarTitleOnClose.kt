/*
 * A no-op close callback for the title-only action bar preview.
 */
package com.dravelin.libUiComponents

val previewActionbarTitleOnClose = fun() {}
