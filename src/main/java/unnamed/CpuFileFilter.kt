/*
 * Filters file names by kind through three shared instances: kind 0 accepts names where P with
 * "buffer" is false, kind 1 where it is true, and other kinds names such as cpu0 or cpu12.
 */
package unnamed

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

class CpuFileFilter(val kind: Int) : FilenameFilter {
    override fun accept(file: File?, name: String?) = when(kind) { 0 -> !name!!.P("buffer", false); 1 -> name!!.P("buffer", false); else -> Pattern.matches("cpu[0-9]+", name) }

    companion object
    {
        @JvmField
        val nonBufferFilter = CpuFileFilter(0)
        @JvmField
        val bufferFilter = CpuFileFilter(1)
        @JvmField
        val cpuFilter = CpuFileFilter(2)
    }
}
