/*
 * A Callable with two jobs chosen by kind. Kind 0 loads a WorkManager work spec by id and first
 * adds that spec's tags to the list passed in as source, so the caller gets the tags by side
 * effect and the spec as the result. Any other kind publishes an exported file to the device media
 * store. On Android Q and later it inserts a MediaStore row and streams the file's bytes into it.
 * On older versions it moves or copies the file into a public Movies or Pictures folder and
 * inserts a row pointing at that path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import com.google.common.io.ByteSource;
import com.google.common.io.ByteStreams;
import com.google.common.io.Closer;
import com.google.common.io.Files;
import com.dravelin.pixaloop.util.MediaType;
import com.dravelin.pixaloop.util.Storage;
import com.dravelin.pixaloop.video.ExportModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class ExportMediaCallable implements Callable {
   public final int kind;
   public final Object argument;
   public final Object source;
   public final Object target;


   public ExportMediaCallable(Object target, Object source, Object argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.source = source;
      this.argument = argument;
   }

   @Override
   public final Object call() throws Exception {
	      switch(this.kind) {
	      case 0: {
	         Processor processor = (Processor)this.target;
	         // The caller's list is changed in place, and the tags are added before the spec is
	         // read.
	         ArrayList list = (ArrayList)this.source;
	         String id = (String)this.argument;
	         // The Processor's own database field is private: it is its WorkManager's database.
	         WorkDatabase database = WorkManagerImpl.getInstance().getWorkDatabase();
	         list.addAll(database.workTagDao().getTagsForWorkSpecId(id));
	         return database.workSpecDao().getWorkSpec(id);
	      }
	      default: {
	         Context context = (Context)this.target;
	         File file = (File)this.source;
	         ExportModel model = (ExportModel)this.argument;
	         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
	            MediaType mediaType = model.getMediaType();
	            // toMillis truncates: 2,500,000,000 ns gives 2500 ms, and 999,999 ns gives 0.
	            long durationMs = TimeUnit.NANOSECONDS.toMillis(model.getTotalDurationNs());
	            // SSSSSSS zero-pads the millisecond count to seven digits, so 45 ms prints as
	            // 0000045. Two exports in the same millisecond get the same timestamp.
	            String timestamp = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss_SSSSSSS", Locale.ROOT).format(new Date());
	            String extension = Files.getFileExtension(file.getName());
	            // The source file's extension is kept, so a file named out.mp4 becomes
	            // Storage.appDirName + "_" + timestamp + ".mp4".
	            String displayName = Storage.appDirName + "_" + timestamp + "." + extension;
	            String albumName = Storage.appDirName;

	            ContentValues values = new ContentValues();
	            values.put("_display_name", displayName);
	            values.put("mime_type", mediaType.mimeType);
	            int ordinal = mediaType.ordinal();
	            // Ordinals 0 and 1 are stored as images under Pictures/album, and ordinal 2 as
	            // video under Movies/album with duration and album added. Any other ordinal gets
	            // only name and MIME type here and fails at the insert below.
	            if (ordinal != 0 && ordinal != 1) {
	               if (ordinal == 2) {
	                  values.put("duration", durationMs);
	                  values.put("album", albumName);
	                  values.put("datetaken", System.currentTimeMillis());
	                  values.put("date_added", System.currentTimeMillis());
	                  values.put("relative_path", Environment.DIRECTORY_MOVIES + File.separator + albumName);
	               }
	            } else {
	               values.put("datetaken", System.currentTimeMillis());
	               values.put("date_added", System.currentTimeMillis());
	               values.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + albumName);
	            }

	            ContentResolver resolver = context.getContentResolver();
	            Uri uri;
	            ordinal = mediaType.ordinal();
	            // The same ordinal split picks the image or video collection. An unknown ordinal
	            // throws UnsupportedOperationException before any row is inserted.
	            if (ordinal != 0 && ordinal != 1) {
	               if (ordinal != 2) {
	                  throw new UnsupportedOperationException();
	               }

	               uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	            } else {
	               uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	            }

	            try {
	               // A null Uri from insert throws NullPointerException. The IOException handler
	               // below does not catch it, so no cleanup runs; none is needed because no row
	               // exists.
	               Objects.requireNonNull(uri);
	               // Copy the exported file into the new media store entry
	               try (OutputStream outputStream = resolver.openOutputStream(uri)) {
	                  ByteSource byteSource = Files.asByteSource(file);
	                  Objects.requireNonNull(outputStream);
	                  // Closer closes the input stream when the copy ends or fails, before
	                  // try-with-resources closes the output stream.
	                  Closer closer = Closer.create();
	                  try {
	                     InputStream inputStream = byteSource.openStream();
	                     closer.register(inputStream);
	                     ByteStreams.copy(inputStream, outputStream);
	                  } catch (Throwable t) {
	                     // rethrow keeps t as the primary exception, so a failure while closing is
	                     // attached to it rather than replacing it.
	                     closer.rethrow(t);
	                     throw t;
	                  } finally {
	                     closer.close();
	                  }
	               }

	               return uri;
	            } catch (IOException e) {
	               // Drop the incomplete entry before reporting the failure
	               if (uri != null) {
	                  context.getContentResolver().delete(uri, null, null);
	               }

	               // The original IOException becomes the cause of the one thrown.
	               throw new IOException(e);
	            }
	         } else {
	            MediaType mediaType = model.getMediaType();
	            long durationMs = TimeUnit.NANOSECONDS.toMillis(model.getTotalDurationNs());
	            File directory;
	            // Only MediaType.VIDEO goes to Movies; every other type goes to Pictures.
	            if (mediaType.equals(MediaType.VIDEO)) {
	               directory = Storage.getPublicDirectory(Environment.DIRECTORY_MOVIES);
	            } else {
	               directory = Storage.getPublicDirectory(Environment.DIRECTORY_PICTURES);
	            }

	            String timestamp = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss_SSSSSSS", Locale.ROOT).format(new Date());
	            String extension = Files.getFileExtension(file.getName());
	            File destination = new File(directory, timestamp + "." + extension);
	            destination.setReadable(true, false);
	            destination.setWritable(true, false);
	            // renameTo moves the file when it can. When it returns false, for example across
	            // filesystems, the bytes are copied with Storage.copyFile instead.
	            if (!file.renameTo(destination)) {
	               Storage.copyFile(file, destination);
	            }

	            ContentValues values = new ContentValues();
	            int ordinal = mediaType.ordinal();
	            if (ordinal != 0 && ordinal != 1) {
	               if (ordinal != 2) {
	                  throw new UnsupportedOperationException();
	               }

	               values.put("mime_type", mediaType.mimeType);
	               // The _data column points the media store at the file's path, unlike the Q
	               // branch, which writes the bytes through the Uri.
	               values.put("_data", destination.getPath());
	               values.put("date_added", System.currentTimeMillis());
	               values.put("duration", durationMs);
	            } else {
	               values.put("mime_type", mediaType.mimeType);
	               values.put("_data", destination.getPath());
	               values.put("date_added", System.currentTimeMillis());
	            }

	            Uri uri;
	            ordinal = mediaType.ordinal();
	            if (ordinal != 0 && ordinal != 1) {
	               if (ordinal != 2) {
	                  throw new UnsupportedOperationException();
	               }

	               uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	            } else {
	               uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	            }

	            return uri;
	         }
	      }
	      }

	}
}
