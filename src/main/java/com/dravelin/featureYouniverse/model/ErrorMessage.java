/*
 * An immutable value of three int fields for an error's title, message and button text, with
 * equality, hashing and the text form all built from the three fields.
 */
package com.dravelin.featureYouniverse.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ErrorMessage {
    public final int buttonText;
    public final int message;
    public final int title;

    /**
     * The parameters run title, message, buttonText, which is the reverse of the order the fields
     * are declared in.
     */
    public ErrorMessage(int title, int message, int buttonText) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false for a null argument.
        if (!(other instanceof ErrorMessage)) {
            return false;
        }
        ErrorMessage errorMessage = (ErrorMessage) other;
        return this.title == errorMessage.title && this.message == errorMessage.message && this.buttonText == errorMessage.buttonText;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, and Integer.hashCode returns the int itself: for
        // title 1, message 2 and buttonText 3 this gives (1*31+2)*31+3 = 1026.
        return (((Integer.hashCode(this.title) * 31) + Integer.hashCode(this.message)) * 31) + Integer.hashCode(this.buttonText);
    }

    @Override
    @NotNull
    public final String toString() {
        return "ErrorMessage(title=" + this.title + ", message=" + this.message + ", buttonText=" + this.buttonText + ')';
    }
}
