package unnamed;

import android.os.Bundle;
import java.util.Objects;

/** Checks of the navigation arguments read from a Bundle. */
public final class ArgChecks {
    private ArgChecks() {}

    /** Lets {@code bundle} load the argument classes of {@code argsClass}, then looks for {@code key}. */
    public static boolean hasArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        Objects.requireNonNull(bundle, name);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    public static boolean containsArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        Objects.requireNonNull(bundle, name);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    /** The message of a navigation argument whose type can't be put in a Bundle. */
    public static String classNameMessage(Class<?> type, StringBuilder builder, String message) {
        return builder.append(type.getName()).append(message).toString();
    }
}
