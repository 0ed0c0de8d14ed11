/*
 * Each method is a one-line wrapper: joins of a prefix with an int or object, Gson adapter
 * lookups, StringBuilder starters, hash steps and builder closers. A toString is built by starting
 * a builder with its first part, appending fields, then a closer appends the last value and end
 * and returns the text. A hash is built by calling a hash step once per field, passing the
 * previous result in.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Joins the index into the message of an out-of-range field index. Also the string, hash and Gson
 * helpers shared by the generated value classes and Avro records.
 */
public final class Strings {
    private Strings() {}

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    /**
     * The Object overload: string concatenation writes a null value as the text null.
     */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatStringInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatStringAndInt(String prefix, int value) {
        return prefix + value;
    }

    public static String prepareStringConcat(String prefix, int value) {
        return prefix + value;
    }

    public static String buildIndexMessage(String prefix, int value) {
        return prefix + value;
    }

    public static <T> TypeAdapter<T> getAdapter(Gson gson, Class<T> type) {
        return gson.getAdapter(type);
    }

    public static <T> TypeAdapter<T> adapterFor(Gson gson, Class<T> type) {
        return gson.getAdapter(type);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder stringBuilderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /** One step of a data class hash: folds {@code value} into {@code result}, then multiplies. */
    public static int hashStep(int value, int result, int multiplier) {
        // Example: value 5, result 0, multiplier 31 gives (0 + 5) * 31 = 155, since an int's hash
        // is the int itself; large sums wrap around silently in int arithmetic.
        return (result + Integer.hashCode(value)) * multiplier;
    }

    public static int combineHash(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }

    public static String appendAndToString(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }
}
