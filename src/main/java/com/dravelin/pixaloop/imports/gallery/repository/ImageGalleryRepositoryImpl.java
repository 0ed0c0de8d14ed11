/*
 * Lists images from the device media store as paged gallery items and as folder albums,
 * re-emitting the albums whenever the image collection changes. The constructor registers a
 * content observer that feeds a shared change subject. getAlbums emits once when subscribed and
 * again on each change, both times through the helper. getItems runs a synchronous query sorted
 * newest first and wraps each file path in an image item.
 */
package com.dravelin.pixaloop.imports.gallery.repository;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.dravelin.pixaloop.imports.gallery.model.Album;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ImageGalleryRepositoryImpl implements GalleryRepository {
    public final PublishSubject<Object> changeSubject = PublishSubject.create();

    public final GalleryRepositoryHelper helper;

    /**
     * The helper's album query also uses this URI for both image and audio albums, with the media
     * type filter in the selection keeping them apart.
     */
    public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");

    public ImageGalleryRepositoryImpl(ContentResolver resolver) {
        helper = new GalleryRepositoryHelper(resolver);
        // With no handler, onChange is not posted to a looper and runs on the delivering thread,
        // which is where subscribers then receive the event.
        ContentObserver observer = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                changeSubject.onNext(new Object());
            }
        };
        // Registered with descendants included, so a change to a single image also fires.
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);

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
                // onSubscribe must come before the first emission, so it is called before the
                // initial album load.
                observer.onSubscribe(subscription);
                helper.emitAlbums(observer, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
                // Later reloads run on the thread that emits the change event, not necessarily the
                // io scheduler.
                subscription.add(changeSubject.subscribe(
                        (fileProviderChange) -> helper.emitAlbums(
                                observer, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)

                ));
            }
        }.subscribeOn(Schedulers.io());
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public Pair<List<GalleryItemInfo>, Integer> getItems(int offset,
                                                         int pageSize,
                                                         @Nullable String bucket) {
        // Rejects a negative offset or pageSize with IllegalArgumentException before querying; a
        // pageSize of 0 returns an empty list along with the full count.
        helper.validatePaging(offset, pageSize);

        List<GalleryItemInfo> images = new ArrayList<>();
        String[] projection = {
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE};
        String selection = helper.buildSelection(bucket);
        String[] selectionArgs = helper.buildSelectionArgs(bucket,
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);

        try (Cursor cursor = helper.resolver.query(
                FILES_URI, projection, selection, selectionArgs,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                Timber.Forest.tag("ImageGalleryRepositoryImpl");
                Timber.Forest.w("Unable to create cursor");
                return new Pair<>(images, 0);
            }
            int data = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            // The cursor starts before row 0, so moving by offset and then calling moveToNext
            // reads row offset first; for example, offset 30 with pageSize 30 reads rows 30 to 59.
            cursor.move(offset);
            // Unlike the audio listing, no file is opened here; each row costs only a path-to-Uri
            // conversion.
            while (cursor.moveToNext() && pageSize > 0) {
                String filePath = cursor.getString(data);
                Uri uri = Uri.fromFile(new File(filePath));
                GalleyImageInfo image = new AutoValue_GalleyImageInfo(uri);
                images.add(image);
                pageSize--;
            }
            // Total number of matching rows, independent of offset and pageSize.
            return new Pair<>(images, cursor.getCount());
        }
    }

}
