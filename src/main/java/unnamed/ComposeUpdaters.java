package unnamed;

/** Closes the toString texts of the data classes. */
public final class ComposeUpdaters {
    private ComposeUpdaters() {}

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
