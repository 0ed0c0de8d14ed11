package com.dravelin.libSkyReplacement.nn;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.InterpreterApi;

/**
 * Handles nn models and their loading.
 */
public interface NeuralNetFactory {
    /**
     * Returns the model as a byte buffer.
     */
    @NotNull
    ByteBuffer getModelBuffer();

    /**
     * Uses the nn buffer and its options to create an interpreter.
     */
    @NotNull
    InterpreterApi createInterpreter(@NotNull ByteBuffer modelBuffer, @NotNull Interpreter.Options options);
}
