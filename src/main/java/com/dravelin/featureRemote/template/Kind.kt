/*
 * A closed set of parameter kinds: Text accepts only Textual preset lists, while Image accepts a
 * list of any type.
 */
package com.dravelin.featureRemote.template

sealed class Kind {
    data class Text(
        val presetList: PresetList<Textual>,
    ) : Kind()
    data class Image(
        val presetList: PresetList<*>,
    ) : Kind()
}
