/*
 * Guava predicate with two shared instances: kind 0 accepts map entries whose key is non-null, and
 * any other kind accepts non-null strings.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Map;

public final class NonNullPredicate implements Predicate {
    public static final NonNullPredicate ENTRY_KEY_NOT_NULL = new NonNullPredicate(0);
    public static final NonNullPredicate STRING_NOT_NULL = new NonNullPredicate(1);
    public final int kind;

    public NonNullPredicate(int kind) {
        this.kind = kind;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        int kind = this.kind;
        boolean nonNull = true;
        if (kind == 0) {
            // A null entry throws NullPointerException here; only the key of a present entry is
            // checked.
            return ((Map.Entry) obj).getKey() != null;
        }
        // Casting null succeeds, so a null input returns false; a non-String input throws
        // ClassCastException.
        if (((String) obj) == null) {
            nonNull = false;
        }
        return nonNull;
    }
}
