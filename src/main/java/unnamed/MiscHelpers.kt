/*
 * Provides a splash-screen keep condition that never holds the screen and a transport schedule
 * callback that ignores failures. Its companion holds static helpers in a few groups. One group
 * combines hashes as (seed + hashCode) * mult. Another joins strings or appends to a caller's
 * StringBuilder. A third finishes a Firebase FieldDescriptor builder with a property value and
 * then returns the descriptor, returns nothing, or starts the next builder. The helpers keep no
 * state of their own, but the ones taking a StringBuilder change the caller's builder in place.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.Region
import com.google.android.gms.internal.mlkit_common.zzbh
import com.google.android.gms.internal.mlkit_vision_common.zzae
import com.google.android.gms.internal.mlkit_vision_face.zzcq
import com.dravelin.featureHome.StartFlowFor
import com.dravelin.featureHome.StartFlowSource
import com.dravelin.libUtil.uuid.UUIDProvider
import org.apache.avro.Schema

class MiscHelpers : androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition, com.google.android.datatransport.TransportScheduleCallback {

    override fun onSchedule(exception: java.lang.Exception) {
        // Scheduling failures are ignored.
    }

    /**
     * Returning false means this condition never keeps the splash screen up past its first check.
     */
    public override fun shouldKeepOnScreen(): Boolean {
        return false
    }

    companion object {
        /**
         * These are two separate instances with no fields, so either one behaves the same for both
         * interfaces.
         */
        @JvmField
        val DEFAULT = MiscHelpers()
        @JvmField
        val SECONDARY = MiscHelpers()

        @JvmStatic
        fun addStrings(out: java.util.HashSet<String>, first: String, second: String, third: String, fourth: String) {
            out.add(first)
            out.add(second)
            out.add(third)
            out.add(fourth)
        }

        @JvmStatic
        fun hashLong(l: Long, seed: Int, mult: Int): Int {
            return (((seed + l.hashCode()) * mult))
        }

        @JvmStatic
        fun hashTextStyle(ts: TextStyle, seed: Int, mult: Int): Int {
            return (((seed + ts.hashCode()) * mult))
        }

        @JvmStatic
        fun hashList(list: List<*>, seed: Int, mult: Int): Int {
            return (((seed + list.hashCode()) * mult))
        }

        @JvmStatic
        fun addRegion(code: String, registry: ArrayList<Region>): Region {
            val r: Region = Region(code)
            registry.add(r)
            return r
        }

        @JvmStatic
        fun nextFieldBuilderBh(type: zzbh, current: com.google.firebase.encoders.FieldDescriptor.Builder, nextName: String): com.google.firebase.encoders.FieldDescriptor.Builder {
            val m = type.a()
            current.withProperty(m).build()
            return com.google.firebase.encoders.FieldDescriptor.builder(nextName)
        }

        @JvmStatic
        fun nextFieldBuilderAe(property: zzae, builder: com.google.firebase.encoders.FieldDescriptor.Builder, name: String): com.google.firebase.encoders.FieldDescriptor.Builder {
            val a = property.a()
            builder.withProperty(a).build()
            val b = com.google.firebase.encoders.FieldDescriptor.builder(name)
            return b
        }

        @JvmStatic
        fun nextFieldBuilderCq(property: zzcq, builder: com.google.firebase.encoders.FieldDescriptor.Builder, name: String): com.google.firebase.encoders.FieldDescriptor.Builder {
            val a = property.a()
            builder.withProperty(a).build()
            val b = com.google.firebase.encoders.FieldDescriptor.builder(name)
            return b
        }

        @JvmStatic
        fun buildFieldBh(property: zzbh, builder: com.google.firebase.encoders.FieldDescriptor.Builder): com.google.firebase.encoders.FieldDescriptor {
            val idx = property.a()
            val fd = builder.withProperty(idx).build()
            return fd
        }

        @JvmStatic
        fun buildFieldAe(property: zzae, builder: com.google.firebase.encoders.FieldDescriptor.Builder): com.google.firebase.encoders.FieldDescriptor {
            val idx = property.a()
            val fd = builder.withProperty(idx).build()
            return fd
        }

        @JvmStatic
        fun buildFieldCq(property: zzcq, builder: com.google.firebase.encoders.FieldDescriptor.Builder): com.google.firebase.encoders.FieldDescriptor {
            val idx = property.a()
            val fd = builder.withProperty(idx).build()
            return fd
        }

        @JvmStatic
        fun appendRecyclerText(v: RecyclerView, full: java.lang.StringBuilder): String {
            // full is changed in place, so the caller's builder keeps the appended text as well as
            // the returned string.
            val extra = v.A()
            full.append(extra)
            return full.toString()
        }

        @JvmStatic
        fun appendFlowSource(companion: StartFlowFor.Companion, source: StartFlowSource, pre: java.lang.StringBuilder, sep: String): String {
            val prefix = companion.sourcePrefix(source)
            pre.append(prefix)
            pre.append(sep)
            return pre.toString()
        }

        @JvmStatic
        fun uuidToString(provider: UUIDProvider, prefix: String): String {
            val id = prefix + provider.provideUuid().toString()
            return id
        }

        @JvmStatic
        fun appendClassName(cls: java.lang.Class<*>, prefix: java.lang.StringBuilder): String {
            var name = cls.name
            prefix.append(name)
            name = prefix.toString()
            return name
        }

        @JvmStatic
        fun concatUri(text: String, uri: Uri): String {
            val r = text + uri
            return r
        }

        @JvmStatic
        fun concat2(first: String, second: String): String {
            val joined = first + second
            return joined
        }

        @JvmStatic
        fun concat3(a: String, b: String, c: String): String {
            val total = a + b + c
            return total
        }

        @JvmStatic
        fun concatSchema(a: String, schema: Schema): String {
            val r = a + schema
            return r
        }

        @JvmStatic
        fun appendUriChar(builder: java.lang.StringBuilder, prefix: Uri, suffix: Char): String {
            builder.append(prefix)
            builder.append(suffix)
            var result = builder.toString()
            return result
        }

        @JvmStatic
        fun newStringBuilder(first: String, number: Int, last: String): java.lang.StringBuilder {
            val a = StringBuilder()
            val b = a.append(first)
            val c = b.append(number)
            var result = c.append(last)
            return result
        }

        @JvmStatic
        fun closeComposerGroups(composer: Composer) {
            composer.O()
            composer.O()
            composer.s()
            composer.O()
            composer.O()
            composer.O()
            composer.O()
            composer.s()
            composer.O()
            composer.O()
        }

        @JvmStatic
        fun writeFieldBh(property: zzbh, builder: com.google.firebase.encoders.FieldDescriptor.Builder) {
            val w = property.a()
            builder.withProperty(w).build()
        }

        @JvmStatic
        fun writeFieldAe(property: zzae, builder: com.google.firebase.encoders.FieldDescriptor.Builder) {
            val w = property.a()
            builder.withProperty(w).build()
        }

        @JvmStatic
        fun writeFieldCq(property: zzcq, builder: com.google.firebase.encoders.FieldDescriptor.Builder) {
            val w = property.a()
            builder.withProperty(w).build()
        }
    }
}
