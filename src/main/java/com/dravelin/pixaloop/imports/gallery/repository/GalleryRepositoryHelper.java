package com.dravelin.pixaloop.imports.gallery.repository;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.dravelin.pixaloop.imports.gallery.model.Album;

import io.reactivex.Observer;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Query helpers shared by the image and audio repositories; every query goes through this
 * resolver.
 */
public class GalleryRepositoryHelper {
    public final ContentResolver resolver;

    public GalleryRepositoryHelper(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Creates a selection string that matches the format documented in
     * {@link android.content.ContentProvider#query(Uri, String[], String, String[], String)}.
     *
     * @param bucket if not null, add an 'AND' clause that will filter media from this bucket
     */
    @SuppressLint("InlinedApi")
    @SuppressWarnings("ConstantConditions")
    public final String buildSelection(@Nullable String bucket) {
        // With a bucket the selection reads "bucket_id = ? AND media_type = ? AND mime_type != ?";
        // without one the first clause is dropped, so the placeholder count goes from 3 to 2.
        String bucketClause = bucket == null ? "" : MediaStore.Files.FileColumns.BUCKET_ID + " = ? " + " AND ";
        String selection = bucketClause + MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?"
                + " AND " + MediaStore.Files.FileColumns.MIME_TYPE + " != ?";


        return  selection;
    }

    /**
     * Creates an argument array to be used with the selection string created by
     * {@link GalleryRepositoryHelper#buildSelection(String)}.
     *
     * @param bucket    folder id to filter media from (taken from {@link
     *                  MediaStore.Images.Media#BUCKET_ID} or null
     * @param mediaType mediaType to filter the media on (such as {@link
     *                  MediaStore.Files.FileColumns#MEDIA_TYPE_IMAGE} or {@link MediaStore.Files.FileColumns#MEDIA_TYPE_VIDEO}
     * @return argument array that matches the selection prepared by buildSelection().
     */
    public final String[] buildSelectionArgs(@Nullable String bucket, int mediaType) {
        String[] selectionArgs;
        if (bucket == null) {
            selectionArgs = new String[2];
        } else {
            selectionArgs = new String[3];
            selectionArgs[0] = bucket;
        }
        // Filled from the end, so the last two placeholders are always media type then the
        // excluded MIME type, with or without a bucket; this order must match buildSelection.
        selectionArgs[selectionArgs.length - 2] = String.valueOf(mediaType);
        // GIFs are left out of every query built with this selection.
        selectionArgs[selectionArgs.length - 1] = "image/gif";
        return selectionArgs;
    }


    /**
     * wrapper around loadAlbums that notifies any subscriber on failure.
     *
     * @param mediaType media type of the assets the albums are built from
     */
    public final void emitAlbums(Observer<? super List<Album>> observer, int mediaType) {
        try {
            List<Album> albums = loadAlbums(mediaType);
            observer.onNext(albums);
        } catch (Exception e) {
            observer.onError(e);
        }
    }

    @SuppressLint("InlinedApi")
    public final List<Album> loadAlbums(int mediaType) {
        String[] projection = {
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.BUCKET_ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE};
        String selection = buildSelection(null);
        String[] selectionArgs = buildSelectionArgs(null, mediaType);
        // Rows arrive newest first, so insertion order puts albums in the order of their most
        // recently modified item.
        Map<String, Album> albumMaps = new LinkedHashMap<>();
        try (Cursor cursor = resolver.query(ImageGalleryRepositoryImpl.FILES_URI, projection, selection, selectionArgs,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                Timber.Forest.tag("GalleryRepositoryImpl");
                Timber.Forest.w("Unable to create cursor");
                return Collections.emptyList();
            }
            int data = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            int bucketName = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME);
            int bucketId = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID);

            while (cursor.moveToNext()) {
                String id = cursor.getString(bucketId);
                Album album = albumMaps.get(id);
                if (album == null) {
                    album = new Album(id);
                    String display = cursor.getString(bucketName);
                    // Rows without a display name are skipped and not counted; a later named row
                    // of the same bucket starts the album at count 1.
                    if (display == null) {
                        continue;
                    }
                    album.displayName = display;
                    Uri path = Uri.fromFile(new File(cursor.getString(cursor.getInt(data))));
                    album.coverUri = path;
                    albumMaps.put(id, album);
                } else {
                    album.itemCount++;
                }
            }
        } catch (Exception e) {
            Timber.Forest.tag("GalleryRepositoryImpl");
            Timber.Forest.e(e, "Error while reading data from cursor.");
        }
        // Immutable copy, so callers cannot change the emitted list.
        return ImmutableList.copyOf(albumMaps.values());
    }

    /**
     * Checks that parameters used for paging are valid and throws exception if not.
     */
    public final void validatePaging(int offset, int pageSize) {
        // Zero is allowed for both; a zero page size yields an empty page.
        if (offset < 0) {
            throw new IllegalArgumentException("'offset' must be a none negative number");
        }
        if (pageSize < 0) {
            throw new IllegalArgumentException("'pageSize' must be a none negative number");
        }
    }
}
