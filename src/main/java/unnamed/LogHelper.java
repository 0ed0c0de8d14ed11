package unnamed;

import timber.log.Timber;

/** Sets the next log tag of a Timber forest and starts its message. */
public final class LogHelper {
    private LogHelper() {}

    public static StringBuilder taggedMessage(Timber.Forest forest, String tag, String start) {
        forest.tag(tag);
        return new StringBuilder(start);
    }

    public static StringBuilder taggedBuilder(Timber.Forest forest, String tag, String start) {
        forest.tag(tag);
        return new StringBuilder(start);
    }
}
