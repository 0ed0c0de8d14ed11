/*
 * Wraps a file descriptor, an offset and length within it, and the Closeable that owns the
 * underlying resource. Every close path delegates to that Closeable.
 */
package com.dravelin.common.utils.media.models;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Source for reading data from.
 */
public class ReadableSource implements Closeable {
  public final FileDescriptor fileDescriptor;
  public final long offset;
  public final long length;
  public final Closeable closeable;

  public ReadableSource(FileDescriptor fileDescriptor, long offset, long length,
                        Closeable closeable) {
    this.fileDescriptor = fileDescriptor;
    this.offset = offset;
    this.length = length;
    this.closeable = closeable;
  }

  /**
   * Closes the resource, wrapping an IOException in an unchecked exception.
   */
  public final void closeUnchecked() {
    try {
      closeable.close();
    } catch (IOException e) {
      // Lets callers close without handling a checked exception, keeping the IOException as the
      // cause.
      throw new RuntimeException(e);
    }
  }

  @Override
  public final void close() throws IOException {
    closeable.close();
  }

  @Override
  public final void finalize() throws Throwable {
    try {
      // super.finalize still runs if close throws, because of the finally block.
      close();
    } finally {
      super.finalize();
    }
  }
}
