/*
 * A no-op close callback for the transparent top bar preview.
 */
package com.dravelin.libUiComponents

val transparentTopBarPreviewOnClose = fun() {}
