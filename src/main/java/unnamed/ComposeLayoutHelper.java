/*
 * Both methods append a value and one closing character to a builder, then return the builder's
 * whole text.
 */
package unnamed;

/** Closes the toString texts of the data classes. */
public final class ComposeLayoutHelper {
    private ComposeLayoutHelper() {}

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
