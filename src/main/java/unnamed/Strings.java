package unnamed;

/** Joins the index into the message of an out-of-range field index. */
public final class Strings {
    private Strings() {}

    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
