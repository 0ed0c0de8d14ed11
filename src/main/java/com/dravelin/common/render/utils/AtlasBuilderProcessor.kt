/*
 * A DisposableResource with an empty companion object whose dispose() throws NullPointerException
 * when called.
 */
package com.dravelin.common.render.utils

import com.dravelin.common.render.DisposableResource

class AtlasBuilderProcessor : DisposableResource {

    override fun dispose() {
        throw NullPointerException()
    }

    companion object
}
