/*
 * The closers append one value and an end marker and return the finished text; startBuilder opens
 * a builder with a start, a value and what follows it. totalWidth is plain multiply-and-add.
 */
package unnamed;

import java.util.List;

/** toString helpers of the generated value classes, and one width sum of the toolbar. */
public final class ToStringHelper {
    private ToStringHelper() {}

    public static String appendAndBuild(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndToString(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendBooleanAndClose(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendValueAndClose(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendTail(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }

    public static String finish(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * Returns the builder rather than a String, so more fields can be appended before a closer
     * finishes it.
     */
    public static StringBuilder startBuilder(String start, Object value, String next) {
        return new StringBuilder(start).append(value).append(next);
    }

    /** {@code size} items of {@code each} px, plus {@code extra} px. */
    public static int totalWidth(List<?> items, int each, int extra) {
        // Example: 3 items of 40 px plus 16 gives 136; an empty list gives just extra. Large
        // values overflow int silently.
        return items.size() * each + extra;
    }
}
