/*
 * Lists the device's videos for the gallery page by page and signals when the video media changes.
 * A content observer on the video table feeds changeSubject; getAlbums has the helper emit the
 * albums at once and again on each signal, and observeChanges hands the same signal to callers so
 * they can reload. getItems queries the files table with the video media type in its selection,
 * newest first, and reads each video's duration and audio flag from the file with one retriever
 * per page.
 */
package com.dravelin.pixaloop.imports.gallery.repository;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.dravelin.pixaloop.imports.gallery.model.Album;
import com.dravelin.pixaloop.util.MediaMetadataRetrieverWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Video gallery over the files table, limited to the video media type; each video carries its
 * duration and whether it has an audio track (the music import takes a video's sound).
 */
public class VideoGalleryRepositoryImpl implements GalleryRepository {
    public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
    /**
     * A PublishSubject keeps no past events: a subscriber only sees changes made after it
     * subscribed.
     */
    public final PublishSubject<Object> changeSubject = PublishSubject.create();
    public final GalleryRepositoryHelper helper;

    public VideoGalleryRepositoryImpl(ContentResolver resolver) {
        helper = new GalleryRepositoryHelper(resolver);
        // With no handler given, onChange runs on the thread the notification arrives on, and that
        // thread carries the signal into every subscriber.
        ContentObserver observer = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                changeSubject.onNext(new Object());
            }
        };
        // Descendant URIs notify too, so a change to any single video sends a signal.
        resolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    @Override
    public Observable<Object> observeChanges() {
        return changeSubject;
    }

    @Override
    public Observable<List<Album>> getAlbums() {
        return new Observable<List<Album>>() {
            @Override
            public final void subscribeActual(Observer<? super List<Album>> observer) {
                CompositeDisposable subscription = new CompositeDisposable();
                // Disposing downstream disposes this CompositeDisposable, which ends the change
                // subscription added below; the stream itself never completes.
                observer.onSubscribe(subscription);
                // The first list goes out at once on the io thread; later lists are built on the
                // thread that sends the change.
                helper.emitAlbums(observer, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
                subscription.add(changeSubject.subscribe(
                        change -> helper.emitAlbums(observer, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)));
            }
        }.subscribeOn(Schedulers.io());
    }

    @Override
    public Pair<List<GalleryItemInfo>, Integer> getItems(int offset, int pageSize,
                                                         @Nullable String bucketId) {
        helper.validatePaging(offset, pageSize);

        String[] projection = {
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE};
        String selection = helper.buildSelection(bucketId);
        String[] selectionArgs = helper.buildSelectionArgs(bucketId,
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        List<GalleryItemInfo> videos = new ArrayList<>();
        try (Cursor cursor = helper.resolver.query(FILES_URI, projection, selection, selectionArgs,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                // A null cursor gives an empty page with a total of 0.
                return new Pair<>(videos, 0);
            }
            int data = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            // The cursor starts before the first row, so move(offset) leaves it on row offset - 1
            // and the first moveToNext reads row offset; with offset 20, move lands on 19 and the
            // page starts at 20.
            cursor.move(offset);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try (MediaMetadataRetrieverWrapper retrieverWrapper =
                         new MediaMetadataRetrieverWrapper(retriever)) {
                // pageSize counts the rows still to take; the loop also stops after the last row,
                // so the final page can be short.
                while (cursor.moveToNext() && pageSize > 0) {
                    Uri uri = Uri.fromFile(new File(cursor.getString(data)));
                    long duration = 0;
                    boolean hasAudio = false;
                    try {
                        retriever.setDataSource(uri.getPath());
                        String durationMs = retriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_DURATION);
                        duration = durationMs == null ? 0 : Long.parseLong(durationMs);
                        hasAudio = "yes".equals(retriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
                    } catch (RuntimeException e) {
                        // An unreadable video stays in the list, with no duration and no sound.
                    }
                    videos.add(new AutoValue_GalleyVideoInfo(uri, duration, hasAudio));
                    pageSize--;
                }
            }
            // The total counts every matching row, not just this page, so the caller can size the
            // whole list.
            return new Pair<>(videos, cursor.getCount());
        }
    }
}
