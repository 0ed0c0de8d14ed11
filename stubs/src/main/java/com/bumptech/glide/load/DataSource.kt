// Stand-in for Glide's DataSource (see Glide.kt): where a loaded image came from.
package com.bumptech.glide.load

enum class DataSource {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE;

    internal companion object {
        fun from(source: coil.decode.DataSource) = when (source) {
            coil.decode.DataSource.MEMORY_CACHE, coil.decode.DataSource.MEMORY -> MEMORY_CACHE
            coil.decode.DataSource.DISK -> LOCAL
            coil.decode.DataSource.NETWORK -> REMOTE
        }
    }
}
