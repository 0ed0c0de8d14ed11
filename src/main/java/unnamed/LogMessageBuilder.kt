/*
 * Combines two unrelated listener roles with a set of static helpers. As an OnSuccessListener it
 * passes the result, cast to String, to FirebaseInAppMessaging.b. As an ExoMediaDrm.Provider it
 * tries a FrameworkMediaDrm for the UUID and otherwise returns a DummyExoMediaDrm. The companion
 * holds two shared instances and stateless @JvmStatic helpers for composer calls, hash mixing,
 * string building, Bundle lookups, Avro setup and logging. The helpers share no state, so call
 * order matters only inside each helper.
 */
package unnamed

import android.media.UnsupportedSchemeException
import android.os.Bundle
import android.util.Log
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.exoplayer.drm.DummyExoMediaDrm
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import java.util.UUID
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import org.apache.avro.Conversions
import org.apache.avro.Schema
import org.apache.avro.data.TimeConversions
import org.apache.avro.message.RawMessageEncoder
import org.apache.avro.specific.SpecificData
import timber.log.Timber

class LogMessageBuilder : OnSuccessListener<Any?>, ExoMediaDrm.Provider {

    override fun onSuccess(o: Any?) {
        // A result that is not a String throws ClassCastException, and null is passed on as is.
        FirebaseInAppMessaging.b(o as String?)
    }

    // Falls back to a dummy DRM when the framework one can't be created.
    override fun a(uuid: UUID): ExoMediaDrm {
        // Any exception from the constructor, UnsupportedSchemeException included, is caught here,
        // and control continues to the log call and the fallback below.
        try {
            return FrameworkMediaDrm(uuid)
        } catch (e: UnsupportedSchemeException) {
            UnsupportedDrmException(e)
        } catch (e: Exception) {
            UnsupportedDrmException(e)
        }

        // Reached only when FrameworkMediaDrm construction failed.
        androidx.media3.common.util.Log.c("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".")
        return DummyExoMediaDrm()
    }

    companion object {
        /**
         * The class has no fields, so this instance and ALT_INSTANCE behave the same for any
         * caller.
         */
        @JvmField
        val INSTANCE: LogMessageBuilder = LogMessageBuilder()

        @JvmStatic
        fun emitInts(composer: Composer, key1: Int, key2: Int, key3: Int) {
            composer.y(key1);
            composer.y(key2);
            composer.y(key3);
        }

        @JvmField
        val ALT_INSTANCE: LogMessageBuilder = LogMessageBuilder()

        @JvmStatic
        fun emitWithSegment(number: Number, property: Transition.Segment, name: String, composer: Composer, hash: Int) {
            number.toInt()
            composer.y(hash)
        }

        @JvmStatic
        fun bundleHasKey(bundle: Bundle, parameterName: String, clazz: Class<*>, key: String): Boolean {
            bundle.classLoader = clazz.classLoader
            return bundle.containsKey(key)
        }

        @JvmStatic
        fun scaleAndOffset(value: Float, start: Float, scale: Float, offset: Float): Float {
            return (value - start) * scale + offset;
        }

        @JvmStatic
        fun combineFloatHash(value: Float, hash: Int, mul: Int): Int {
            return (value.hashCode() + hash) * mul;
        }

        @JvmStatic
        fun combineColorHash(color: Long, hash: Int, mul: Int): Int {
            return (Color.i(color) + hash) * mul;
        }

        @JvmStatic
        fun combineStringLength(text: String?, length: Int): Int {
            return text.toString().length + length
        }

        @JvmStatic
        fun combineStringHash(text: String, hash: Int, mul: Int): Int {
            return (text.hashCode() + hash) * mul;
        }

        @JvmStatic
        fun combineFunctionHash(function: Function0<*>, hash: Int, mul: Int): Int {
            return (function.hashCode() + hash) * mul;
        }

        @JvmStatic
        fun endRestartGroup(composer: Composer): ScopeUpdateScope? {
            composer.O();
            composer.O();
            composer.s();
            composer.O();
            composer.O();
            return composer.k();
        }

        @JvmStatic
        fun createSkippableUpdater(composer: Composer, config: ViewConfiguration, block: Function2<*, *, *>, composer2: Composer, name: String, markerComposer: Composer
        ): SkippableUpdater<Composer>? {
            // Updater.b and c act on composer, while the returned updater wraps markerComposer,
            // which need not be the same object.
            Updater.b(composer, config, block);
            composer.c();
            return SkippableUpdater<Composer>(markerComposer);
        }

        @JvmStatic
        fun rememberColorState(color: Long, composer: Composer): State<Color> {
            // The packed Long is wrapped in a Color before SnapshotStateKt.j, and composer.O runs
            // only after the state has been obtained.
            val state = SnapshotStateKt.j(Color(color), composer)
            composer.O();
            return state
        }

        @JvmStatic
        fun resolveViewModelStore(lazy: Lazy<*>, name: String): ViewModelStore {
            // Reading lazy.value initializes the lazy on first access. A value that is not a
            // ViewModelStoreOwner throws ClassCastException.
            val viewModelStore = (lazy.value as ViewModelStoreOwner).viewModelStore
            return viewModelStore
        }

        @JvmStatic
        fun appendClassName(clazz: Class<*>, builder: StringBuilder, suffix: String): String {
            // Mutates the caller's builder and returns its whole content, including any text it
            // already held.
            builder.append(clazz.getName())
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun concatStringIntChar(text: String, number: Int, suffix: Char): String {
            // For example, ("id", 4, ';') gives "id4;".
            return text + number + suffix
        }

        @JvmStatic
        fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
            // The fragment appears through its toString().
            return prefix + fragment + suffix
        }

        @JvmStatic
        fun concatFour(first: String, second: String, third: String, fourth: String): String {
            return first + second + third + fourth
        }

        @JvmStatic
        fun appendFloatAndString(builder: StringBuilder, value: Float, suffix: String): String {
            // As in appendClassName, the builder keeps the appended text and the full content is
            // returned.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendLongAndChar(builder: StringBuilder, value: Long, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun buildStringBuilder(capacity: Int, first: String, second: String, third: String, fourth: String): StringBuilder {
            // capacity only presizes the buffer, and longer text still grows it.
            return java.lang.StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
        }

        @JvmStatic
        fun logAndStartBuilder(forest: Timber.Forest, message: String, suffix: String): StringBuilder {
            // message goes to forest.r first, and the returned builder starts with suffix for the
            // caller to extend.
            forest.r(message)
            return java.lang.StringBuilder().append(suffix)
        }

        @JvmStatic
        fun parseSchema(json: String): Schema {
            // A new Schema.Parser is created for each call, so nothing one parse records carries
            // into the next.
            return org.apache.avro.Schema.Parser().b(json)
        }

        @JvmStatic
        fun createRawMessageEncoder(dataModel: SpecificData, presetData: SpecificData, schema: Schema): RawMessageEncoder<Any?>? {
            // Both conversions are passed to dataModel.a, whereas the encoder is built from
            // presetData and schema.
            dataModel.a(Conversions.UUIDConversion())
            dataModel.a(TimeConversions.TimestampMillisConversion())
            return RawMessageEncoder<Any?>(presetData, schema)
        }

        @JvmStatic
        fun putDp(value: Float, sequence: ValueElementSequence, name: String) {
            // value is wrapped as a Dp and passed with name to sequence.b.
            sequence.b(name, Dp(value))
        }

        @JvmStatic
        fun logWarning(capacity: Int, message: String, value: Int, tag: String) {
            // The message text is message followed by value, for example "count=" and 3 give
            // "count=3".
            Log.w(tag, java.lang.StringBuilder(capacity).append(message).append(value).toString())
        }

        @JvmStatic
        fun putAllInts(value: Int, map: HashMap<String, Int>, key: String, value2: Int, key2: String, value3: Int, key3: String, value4: Int, key4: String,) {
            // Puts are applied in order, so a repeated key keeps the later value. For example, key
            // == key2 leaves value2.
            map.put(key, value);
            map.put(key2, value2);
            map.put(key3, value3);
            map.put(key4, value4);
        }

        // Only the null checks on the parameters run here.
        @JvmStatic
        fun validateApplierWriter(applier: Applier<*>, name: String, writer: SlotWriter, name2: String, manager: RememberManager, name3: String) {
        }

        @JvmStatic
        fun finishComposition(composer: Composer) {
            // Same O, O, s, O, O order as endRestartGroup.
            composer.O();
            composer.O();
            composer.s();
            composer.O();
            composer.O();
        }
    }
}
