package unnamed;

/** Starts the toString texts of the data classes. */
public final class ResourceUriBuilder {
    private ResourceUriBuilder() {}

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }
}
