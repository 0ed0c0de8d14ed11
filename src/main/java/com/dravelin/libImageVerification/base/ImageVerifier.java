/*
 * Checks an Android Bitmap asynchronously under verifier-specific parameters of type P and reports
 * one of three outcomes. From Java, verify takes a Continuation and returns Object because it is a
 * Kotlin suspend function. That Object is either the finished VerificationResult or the coroutine
 * suspension marker. When it suspends, the result arrives later through the continuation.
 */
package com.dravelin.libImageVerification.base;

import android.graphics.Bitmap;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageVerifier<P extends Object> {
    /** Verifies the image under the given parameters (a suspend function). */
    @Nullable
    Object verify(@NotNull Bitmap bitmap, P params, @NotNull Continuation<? super @NotNull VerificationResult> continuation);

    /**
     * A closed set of outcomes: each variant holds no fields and offers one shared INSTANCE to
     * reuse.
     */
    public interface VerificationResult {
        @StabilityInferred(
            parameters = 0
        )
        public static final class Pass implements VerificationResult {
            @NotNull
            public static final VerificationResult.Pass INSTANCE = new VerificationResult.Pass();
        }

        @StabilityInferred(
            parameters = 0
        )
        public static final class Fail implements VerificationResult {
            @NotNull
            public static final VerificationResult.Fail INSTANCE = new VerificationResult.Fail();
        }

        @StabilityInferred(
            parameters = 0
        )
        public static final class Error implements VerificationResult {
            @NotNull
            public static final VerificationResult.Error INSTANCE = new VerificationResult.Error();
        }
    }
}
