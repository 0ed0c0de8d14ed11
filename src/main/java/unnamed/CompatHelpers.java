package unnamed;

import android.os.Bundle;
import java.util.Objects;
import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.avro.message.RawMessageEncoder;
import timber.log.Timber;

/**
 * Helpers shared by the Avro records (schema parsing, raw message encoders), the generated value
 * and navigation-argument classes (hash, toString, bundle checks) and a few interpolations.
 */
public final class CompatHelpers {
    private CompatHelpers() {}

    public static Schema parseSchema(String json) {
        return new Schema.Parser().parse(json);
    }

    /**
     * A raw (header-less) binary encoder of records of {@code schema}. The model is passed twice by
     * every caller, as writer and reader model; the encoder needs it once.
     */
    public static <D> RawMessageEncoder<D> createRawMessageEncoder(GenericData model, GenericData readerModel, Schema schema) {
        return new RawMessageEncoder<>(model, schema);
    }

    public static <D> RawMessageEncoder<D> newRawMessageEncoder(GenericData model, GenericData readerModel, Schema schema) {
        return new RawMessageEncoder<>(model, schema);
    }

    public static <D> RawMessageEncoder<D> createRawEncoder(GenericData model, GenericData readerModel, Schema schema) {
        return new RawMessageEncoder<>(model, schema);
    }

    public static <D> RawMessageEncoder<D> createBinaryMessageEncoder(GenericData model, GenericData readerModel, Schema schema) {
        return new RawMessageEncoder<>(model, schema);
    }

    public static <D> RawMessageEncoder<D> newEncoder(GenericData model, GenericData readerModel, Schema schema) {
        return new RawMessageEncoder<>(model, schema);
    }

    /** {@code (end - start) * fraction + offset}: a linear interpolation when offset is start. */
    public static float mix(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }

    public static float interpolate(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }

    public static float scaleAndOffset(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }

    /** One step of a data class hash: folds the value's hash into {@code result}, then multiplies. */
    public static int combineFloatHash(float value, int result, int multiplier) {
        return (result + Float.hashCode(value)) * multiplier;
    }

    public static int combineStringHash(String value, int result, int multiplier) {
        return (result + Objects.hashCode(value)) * multiplier;
    }

    public static String appendAndBuild(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** Sets the next log tag of {@code forest} and starts the message. */
    public static StringBuilder taggedMessageBuilder(Timber.Forest forest, String tag, String start) {
        forest.tag(tag);
        return new StringBuilder(start);
    }

    public static StringBuilder tagAndStartMessage(Timber.Forest forest, String tag, String start) {
        forest.tag(tag);
        return new StringBuilder(start);
    }

    public static StringBuilder logAndStartBuilder(Timber.Forest forest, String tag, String start) {
        forest.tag(tag);
        return new StringBuilder(start);
    }

    /** The message of a navigation argument whose type can't be put in a Bundle. */
    public static String buildClassMessage(Class<?> type, StringBuilder builder, String message) {
        return builder.append(type.getName()).append(message).toString();
    }

    /** Lets {@code bundle} load the argument classes of {@code argsClass}, then looks for {@code key}. */
    public static boolean bundleHasKey(Bundle bundle, String name, Class<?> argsClass, String key) {
        Objects.requireNonNull(bundle, name);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
