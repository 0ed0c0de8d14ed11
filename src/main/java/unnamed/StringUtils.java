/*
 * Opens a StringBuilder with a first part under any of three names; appendAndClose appends a value
 * and one end character and returns the whole text.
 */
package unnamed;

/** toString helpers of the navigation arguments and data classes. */
public final class StringUtils {
    private StringUtils() {}

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder stringBuilderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
