/*
 * Writes data to a file as the subscribe body of an RxJava source. As a Single it compresses the
 * payload Bitmap to JPEG and emits the file; as a Completable it writes the payload bytes and
 * completes. Each subscribe casts payload without a check, so it must match the source type in
 * use. Both paths skip signalling once the subscriber has disposed.
 */
package unnamed;

import android.graphics.Bitmap;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriter implements CompletableOnSubscribe, SingleOnSubscribe {
    public final File file;
    public final Object payload;

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter singleEmitter) throws IOException {
        File file = this.file;
        Bitmap bitmap = (Bitmap) this.payload;
        // Try-with-resources closes the stream before success is signalled, so the emitted file is
        // fully written. 100 is the highest JPEG quality. An IOException leaves subscribe instead
        // of being sent to onError here.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        }
        if (!singleEmitter.isDisposed()) {
            singleEmitter.onSuccess(file);
        }
    }

    public FileWriter(File file, Object payload) {
        this.file = file;
        this.payload = payload;
    }

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter completableEmitter) {
        File file = this.file;
        byte[] bArr = (byte[]) this.payload;
        try {
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)) {
                    // The flush pushes buffered bytes to the file stream. onComplete is signalled
                    // inside the try blocks, before both streams are closed.
                    bufferedOutputStream.write(bArr);
                    bufferedOutputStream.flush();
                    if (!completableEmitter.isDisposed()) {
                        completableEmitter.onComplete();
                    }
                }
            }
        } catch (Exception e) {
            if (!completableEmitter.isDisposed()) {
                completableEmitter.onError(e);
            }
        }
    }
}
