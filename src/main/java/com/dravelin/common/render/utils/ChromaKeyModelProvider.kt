/*
 * A DisposableResource that holds no state and whose dispose() does nothing.
 */
package com.dravelin.common.render.utils

import com.dravelin.common.render.DisposableResource

class ChromaKeyModelProvider : DisposableResource {
    override fun dispose() {
    }

    companion object
}
