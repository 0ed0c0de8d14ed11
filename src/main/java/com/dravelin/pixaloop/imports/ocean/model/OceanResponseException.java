/*
 * Carries a failed request's error category and message as a checked exception; getMessage returns
 * the stored message, and ErrorType separates connectivity failures from all others.
 */
package com.dravelin.pixaloop.imports.ocean.model;

import androidx.annotation.NonNull;

public class OceanResponseException extends Exception {

    @NonNull
    public final ErrorType errorType;
    @NonNull
    public final String message;

    public OceanResponseException(@NonNull ErrorType errorType, @NonNull String message) {
        super(message);
        this.errorType = errorType;
        this.message = message;
    }

    @NonNull
    @Override
    public final String getMessage() {
        return message;
    }

    public enum ErrorType {
        INTERNET_CONNECTION, OTHER
    }
}
