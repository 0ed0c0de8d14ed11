package org.tensorflow.lite;

/**
 * Stand-in for TensorFlow Lite's interpreter interface (its natives are Android-only): the members
 * the app calls. See {@link Interpreter}.
 */
public interface InterpreterApi extends AutoCloseable {
    void run(Object input, Object output);

    @Override
    void close();
}
