package com.dravelin.common.utils

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import com.google.common.base.MoreObjects
import com.google.common.io.ByteSource
import com.dravelin.common.storage.FilePath
import com.dravelin.common.storage.StorageType
import com.dravelin.common.utils.media.models.ReadableSource
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile

object FileUtil {
  @JvmStatic
  fun fromUri(uri: Uri, resolver: ContentResolver): ByteSource {
    return object : ByteSource() {
      @Throws(IOException::class)
      override fun openStream(): InputStream? {
        // Each call opens a new stream that the caller must close.
        return resolver.openInputStream(uri)
      }

      override fun toString(): String {
        return MoreObjects.toStringHelper("ByteSource").add("uri", uri).toString()
      }
    }
  }

  /**
   * Returns a [ByteSource] for getting input stream of the file from the passed [path].
   * The [fileDir] is the folder in which all files from the given [path] are located. It is
   * only used when the path is on the file disk.
   */
  @JvmStatic
  fun asByteSource(context: Context, path: FilePath, fileDir: File): ByteSource {
    // Nothing is opened here; each openStream call opens a fresh stream, so path errors appear
    // only then.
    return object : ByteSource() {
      @Throws(IOException::class)
      override fun openStream(): InputStream {
        return openInputStream(context, path, fileDir)
      }
    }
  }

  /**
   * Opens an [InputStream] for the given [path].
   * The [fileDir] is the folder in which all files from the given [path] are located. It is
   * only used when the path is on the file disk.
   */
  @JvmStatic
  @Throws(IOException::class)
  fun openInputStream(context: Context, path: FilePath, fileDir: File): InputStream {
    return try {
      when (path.storageType) {
        // Relative to the assets root; fileDir is ignored.
        StorageType.ASSETS -> context.assets.open(path.path, AssetManager.ACCESS_STREAMING)
        StorageType.FILE_DISK -> {
          // The path is resolved relative to fileDir.
          val fileToReadFrom = File(fileDir, path.path)
          FileInputStream(fileToReadFrom)
        }
        else -> {
          // Not an IOException, so it passes the catch below unwrapped.
          throw IllegalArgumentException(path.path + " is not supported storage type.")
        }
      }
    } catch (e: IOException) {
      // Keeps the original exception as cause and adds path, storage type and fileDir.
      throw IOException("Error while reading from assets with filePath: " + path +
          ", storage type: " + path.storageType + ", fileDir: " + fileDir, e)
    }
  }

  /**
   * Opens a [ReadableSource] for the given [path]. It is the responsibility of the caller
   * to close the underlying file descriptor objects once it is no longer required.
   * The [fileDir] is the folder in which all files from the given [path] are located. It is
   * only used when the path is on the file disk.
   */
  @JvmStatic
  fun openReadableSource(context: Context, path: FilePath, fileDir: File): ReadableSource {
    return try {
      when (path.storageType) {
        StorageType.ASSETS -> {
          // An asset may sit inside a larger shared file, so startOffset and length mark its
          // bytes; openFd throws IOException for compressed assets.
          val descriptor = context.assets.openFd(path.path)
          ReadableSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length,
                  descriptor)
        }
        StorageType.FILE_DISK -> {
          val fileToReadFrom = File(fileDir, path.path)
          val accessFile = RandomAccessFile(fileToReadFrom, "r")
          // A freshly opened file has filePointer 0, so the source covers the whole file; the
          // RandomAccessFile is handed over for the caller to close.
          ReadableSource(accessFile.fd, accessFile.filePointer, accessFile.length(), accessFile)
        }
        else -> {
          throw IllegalArgumentException(path.path + " is not supported storage type.")
        }
      }
    } catch (e: IOException) {
      // Unlike openInputStream, failures here surface as an unchecked RuntimeException.
      throw RuntimeException("Error while reading from assets with filePath: " + path +
          ", storage type: " + path.storageType + ", fileDir: " + fileDir, e)
    }
  }
}
