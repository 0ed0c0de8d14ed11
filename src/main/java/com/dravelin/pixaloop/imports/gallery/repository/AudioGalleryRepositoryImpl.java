/*
 * Lists audio files from the device media store as paged gallery items, and as albums grouped by
 * folder. It also pushes a fresh album list whenever the audio collection changes. A content
 * observer registered in the constructor feeds a shared change subject. getAlbums emits once on
 * subscribe and again on every change, both times through the shared helper. getItems runs a
 * synchronous query sorted newest first, skips to the offset and reads each file's tags, falling
 * back to the file name when a file cannot be read.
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

import com.google.common.base.Strings;
import com.dravelin.common.utils.media.MediaMetadataReader;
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

import timber.log.Timber;

public class AudioGalleryRepositoryImpl implements GalleryRepository {
    /**
     * Files table of external storage; the audio-only rows are picked out by the media type filter
     * in the selection.
     */
    public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
    /**
     * Shared by every getAlbums subscriber and observeChanges caller; it only relays change events
     * and replays nothing to late subscribers.
     */
    public final PublishSubject<Object> changeSubject = PublishSubject.create();
    public final GalleryRepositoryHelper helper;

    public AudioGalleryRepositoryImpl(ContentResolver resolver) {
        helper = new GalleryRepositoryHelper(resolver);

        // With no handler, onChange is not posted to a looper and runs on whatever thread delivers
        // the notification, so subject subscribers receive events there.
        ContentObserver observer = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                changeSubject.onNext(new Object());
            }
        };
        // Passing true also watches descendant URIs, so a change to a single audio item fires as
        // well as one to the whole collection.
        resolver.registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    @Override
    public Observable<Object> observeChanges() {
        return changeSubject;
    }

    @Override
    public Observable<List<Album>> getAlbums() {
        // Each subscription keeps its own change subscription in the disposable it hands to its
        // observer.
        return new Observable<List<Album>>() {
            @Override
            public final void subscribeActual(Observer<? super List<Album>> observer) {
                CompositeDisposable subscription = new CompositeDisposable();
                // RxJava requires onSubscribe before any onNext or onError, so this must come
                // before the first emitAlbums call.
                observer.onSubscribe(subscription);
                // Initial load, which runs on the io scheduler set by subscribeOn below; later
                // reloads run on the thread that emits the change event.
                helper.emitAlbums(observer, MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO);
                subscription.add(changeSubject.subscribe(
                        fileProviderChange -> helper.emitAlbums(
                                observer, MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)
                ));
            }
        }.subscribeOn(Schedulers.io());
    }

    @Override
    public Pair<List<GalleryItemInfo>, Integer> getItems(int offset,
                                                         int pageSize,
                                                         @Nullable String bucketId) {
        // Throws IllegalArgumentException for a negative offset or page size before any query is
        // made.
        helper.validatePaging(offset, pageSize);

        String[] projection = {
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE};
        // With a null bucketId the selection covers all folders and the args array has two entries
        // instead of three; every query also excludes the image/gif MIME type.
        String selection = helper.buildSelection(bucketId);
        String[] selectionArgs = helper.buildSelectionArgs(bucketId,
                MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO);
        List<GalleryItemInfo> videos = new ArrayList<>();
        try (Cursor cursor = helper.resolver.query(
                FILES_URI, projection, selection, selectionArgs,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                Timber.Forest.tag("AudioGalleryRepositoryImpl");
                Timber.Forest.w("Unable to create a cursor.");
                return new Pair<>(videos, 0);
            }
            int data = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            // The cursor starts before the first row, so move(offset) lands on row offset-1 and
            // the first moveToNext reads row offset. For example, offset 20 starts reading at
            // index 20, and an offset at or past the row count gives an empty page.
            cursor.move(offset);
            // One retriever is reused for every row, pointed at each file in turn by
            // setDataSource.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try (MediaMetadataRetrieverWrapper retrieverWrapper =
                         new MediaMetadataRetrieverWrapper(retriever)) {
                //noinspection ConstantConditions
                while (cursor.moveToNext() && pageSize > 0) {
                    String filePath = cursor.getString(data);
                    Uri uri = Uri.fromFile(new File(filePath));
                    // A failure reading one file's metadata is logged and a fallback item is still
                    // added, so the page keeps one item per row consumed.
                    try {
                        retriever.setDataSource(uri.getPath());
                        videos.add(createAudioInfo(uri, retriever));
                    } catch (Exception e) {
                        Timber.Forest.tag("AudioGalleryRepositoryImpl");
                        Timber.Forest.e(e,
                                "MediaMetadataRetriever failed to retrieve file data file: [%s].",
                                uri.getPath());
                        String audioFilename = new File(uri.getPath()).getName();
                        GalleryAudioInfo audioInfo =
                                new AutoValue_GalleryAudioInfo(uri, audioFilename, null, null, 0L, null);
                        videos.add(audioInfo);
                    }
                    pageSize--;
                }
            }
            // Returns the full number of matching rows, not the page length, so callers can tell
            // whether more pages exist.
            return new Pair<>(videos, cursor.getCount());
        }
    }

    /**
     * Reads whatever file the retriever currently points at, so setDataSource must already have
     * been called for this uri.
     */
    public static GalleryAudioInfo createAudioInfo(Uri uri,
                                                   MediaMetadataRetriever retriever) {
        long duration = MediaMetadataReader.getDuration(retriever);
        String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        // Only a missing title falls back to the file name; an empty title is kept as is, unlike
        // the artist check below.
        if (title == null) {
            String audioFilename = new File(uri.getPath()).getName();
            title = audioFilename;
        }
        String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        // A file with no artist tag, or an empty one, gets "Unknown"; album and MIME type stay
        // null when absent.
        if (Strings.isNullOrEmpty(artist)) {
            artist = "Unknown";
        }
        String songAlbum = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
        String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);

        GalleryAudioInfo songInfo = new AutoValue_GalleryAudioInfo(uri, title,
                artist, songAlbum, duration, mimeType);
        Timber.Forest.tag("AudioGalleryRepositoryImpl");
        Timber.Forest.d("GalleyAudioInfo created: [%s].", songInfo);

        return songInfo;
    }
}
