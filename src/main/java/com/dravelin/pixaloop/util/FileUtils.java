/*
 * Opens a path read-only and wraps its descriptor into a ReadableSource; openSource only delegates
 * to openReadableSource.
 */
package com.dravelin.pixaloop.util;

import android.os.ParcelFileDescriptor;

import com.dravelin.common.utils.media.models.ReadableSource;

import java.io.File;
import java.io.IOException;

/**
 * Opens a local file as a source the media classes can read from.
 */
public final class FileUtils {
  private FileUtils() {}

  public static ReadableSource openReadableSource(String path) throws IOException {
    ParcelFileDescriptor descriptor =
        ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    // The source spans from offset 0 for getStatSize bytes; the descriptor is not closed here,
    // since closing it would invalidate the raw descriptor handed over.
    return new ReadableSource(descriptor.getFileDescriptor(), 0, descriptor.getStatSize(),
        descriptor);
  }

  public static ReadableSource openSource(String path) throws IOException {
    return openReadableSource(path);
  }
}
