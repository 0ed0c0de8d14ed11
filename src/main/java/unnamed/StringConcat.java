/*
 * Joins a prefix with an int, or appends a value and an end to a builder and returns its text.
 */
package unnamed;

/** Joins message parts. */
public final class StringConcat {
    private StringConcat() {}

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String appendAll(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
