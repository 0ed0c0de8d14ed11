package unnamed;

/** Starts and closes the messages and toString texts built with a StringBuilder. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {}

    public static StringBuilder begin(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndClose(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
