/*
 * Holds an injected file handler and defines no operations of its own.
 */
package com.dravelin.text2image.ui.results

import com.dravelin.libUtil.files.FileHandler
import javax.inject.Inject

class TextToImageEditorUseCase @Inject constructor(val fileHandler: FileHandler) {

}
