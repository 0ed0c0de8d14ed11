/*
 * A value-style class with no fields: equals treats any two ErrorMessage objects as equal,
 * hashCode uses only constant inputs, and toString returns one fixed text.
 */
package com.dravelin.featureAvatar.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Strings;

@StabilityInferred(parameters = 0)
public final class ErrorMessage {

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorMessage)) {
            return false;
        }
        // The instanceof test above already excludes null, so this check cannot fail.
        Objects.requireNonNull((ErrorMessage) obj);
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(0) is 0, so the middle argument is 0 * 31 = 0.
        int result = Strings.combineHash(0, Integer.hashCode(0) * 31, 31);
        return Integer.hashCode(0) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ErrorMessage(title=0, message=0, buttonText=0)";
    }
}
