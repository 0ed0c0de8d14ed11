/*
 * Lists the three display states of a variations button: disabled, enabled or loading.
 */
package com.dravelin.text2image.results;

public enum VariationsButton {
    DISABLED, ENABLED, LOADING
}
