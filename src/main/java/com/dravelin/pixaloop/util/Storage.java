/*
 * Static file helpers for copying files, creating directories and writable temp files, reading
 * JSON with Gson, pruning stale files and writing bytes asynchronously with RxJava. extractAsync
 * chains createWritableTempFile into writeFileAsync, so a download becomes a temp file whose uri
 * is emitted only after the write completes. appDirName must be set before getPublicDirectory
 * runs, and the static lock serialises the listing and deleting done by deleteOldFiles.
 */
package com.dravelin.pixaloop.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import lombok.SneakyThrows;

import timber.log.Timber;

import unnamed.FileWriter;
import unnamed.StaleFileFilter;

public class Storage {
    public static final ImmutableSet<String> reservedNames = new ImmutableSet.Builder<String>()
            .add("log")
            .add("image")
            .add("pixaloop_export")
            .add("temp_prefix")
            .add("share_prefix")
            .build();
    public static final Object lock = new Object();
    /**
     * Folder name placed under each public directory; getPublicDirectory passes it to new
     * File(parent, child), which throws NullPointerException while it is still null.
     */
    public static String appDirName;

    public Storage() {
    }

    /**
     * The copy is named prefix plus the source's extension, so prefix "share_prefix" and source
     * a.png give share_prefix.png in destDir, overwriting any file already there.
     */
    public static File copyWithPrefix(File srcFile, File destDir, String prefix) {
        String extension = getExtension(srcFile);
        File destFile = new File(destDir, prefix + extension);
        copyFile(srcFile, destFile);
        return destFile;
    }

    @SneakyThrows
    public static void copyFile(File src, File dst) {
        try (FileChannel outChannel = new FileOutputStream(dst).getChannel();
             FileChannel inChannel = new FileInputStream(src).getChannel()) {
            inChannel.transferTo(0L, inChannel.size(), outChannel);
        }
    }

    /**
     * mkdir creates one level only, so parent must already exist; a failed mkdir is ignored and
     * the File is returned anyway.
     */
    public static File getOrCreateSubdir(File parent, String dirName) {
        File subdir = new File(parent, dirName);
        if(!subdir.exists()) {
            subdir.mkdir();
        }

        return subdir;
    }

    public static File getPublicDirectory(String dirName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(dirName), appDirName);
        if(!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    @Nullable
    public static File createWritableTempFile(@NonNull Context context, @NonNull String prefix, @Nullable String suffix) {
        ArrayList<File> privateTempDirs = Lists.newArrayList(ContextCompat.getExternalCacheDirs(context));
        privateTempDirs.add(context.getCacheDir());

        for (File tempDir : privateTempDirs) {
            try {
                // External cache dirs are tried before the internal cache dir, a null suffix makes
                // createTempFile use ".tmp", and a directory failing with IOException is skipped,
                // so null comes back only when every directory fails.
                File tempTempFile = File.createTempFile(prefix, suffix, tempDir);
                if(tempTempFile.canWrite()) {
                    return tempTempFile;
                }
            } catch (IOException ignored) {
                // Try the next directory.
            }
        }

        return null;
    }

    public static String getExtension(File file) {
        String extension = Files.getFileExtension(file.getName());
        // Puts the dot back: "clip.mp4" gives ".mp4", while a name with no extension gives an
        // empty string.
        return Strings.isNullOrEmpty(extension)?"":"." + extension;
    }

    @Nullable
    public static <T> T readJsonFromFile(File file, Gson gson, Class<T> classOfT) {
        try (Reader reader = new FileReader(file)) {
            Objects.requireNonNull(gson);
            Object json = gson.fromJson(reader, TypeToken.get(classOfT));
            // Primitives.wrap lets a primitive class such as int.class cast the parsed Integer;
            // only IOException is caught, so Gson parse errors still propagate.
            return Primitives.wrap(classOfT).cast(json);
        } catch (IOException exception) {
            Timber.Forest.tag("Storage");
            Timber.Forest.e(exception, "Failed getting object from file.\n");
            return null;
        }
    }

    public static void deleteOldFiles(@Nullable File dir) {
        if(dir == null) {
            Timber.Forest.tag("Storage");
            Timber.Forest.e("app cache dir is null");
        } else if(!dir.isDirectory()) {
            Timber.Forest.tag("Storage");
            Timber.Forest.e(dir + " is not a directory");
        } else {
            // Every file is tested by StaleFileFilter against this one timestamp; delete results
            // are ignored, and a null listing from an I/O error deletes nothing.
            long now = (new Date()).getTime();
            synchronized (lock) {
                @Nullable
                File[] oldFiles = dir.listFiles(new StaleFileFilter(now));
                if(oldFiles != null) {
                    for (File file : oldFiles) {
                        file.delete();
                    }
                }

            }
        }
    }

    public static Completable writeFileAsync(File destination, byte[] content) {
        // The null check runs when this method is called, not on subscription, while the write
        // itself runs each time the returned Completable is subscribed.
        if(content == null) {
            throw new IllegalArgumentException("Can't save null as file content.");
        } else {
            FileWriter writer = new FileWriter(destination, content);
            return Completable.create(writer);
        }
    }

    /**
     * Writes downloaded content to a new temp file named image<random>.jpg (a random UUID, so
     * repeated imports never overwrite each other) and emits the file's uri once it is written.
     */
    public static Single<String> extractAsync(Context context, byte[] content) {
        // Deferring creates the temp file per subscription, so each subscriber gets its own file,
        // and an exception thrown inside reaches the subscriber as an error.
        return Single.defer(() -> {
            File file = createWritableTempFile(context, "image" + UUID.randomUUID(), ".jpg");
            if (file == null) {
                return Single.error(new IOException("No writable directory for the download"));
            }
            return writeFileAsync(file, content).toSingleDefault(Uri.fromFile(file).toString());
        });
    }
}
