/*
 * Pairs visible link text with the annotation value that identifies it on tap.
 */
package com.dravelin.libUiComponents

data class LinkText(val text: String, val annotation: String) {
    companion object
}
