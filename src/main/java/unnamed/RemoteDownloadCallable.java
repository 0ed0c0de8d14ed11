/*
 * Runs a download through RemoteDownloader when called and returns the response body: a String for
 * kind 0 and a byte array for any other kind. Both branches read the body and then close the
 * response. If reading throws, the response is closed before the error is rethrown, and any
 * failure in close is attached as suppressed. Errors from downloadResponse itself propagate
 * directly, since no response exists yet.
 */
package unnamed;

import android.content.Context;

import com.dravelin.pixaloop.remote_resources.DownloadFileException;
import com.dravelin.pixaloop.remote_resources.RemoteDownloader;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Response;

public final class RemoteDownloadCallable implements Callable {
    public final int kind;
    public final RemoteDownloader downloader;
    public final String url;
    /**
     * Passed to downloadResponse unchanged; its unit is set there.
     */
    public final int timeout;
    public final Context context;

    public RemoteDownloadCallable(RemoteDownloader downloader, String url, int timeout, Context context, int kind) {
        this.kind = kind;
        this.downloader = downloader;
        this.url = url;
        this.timeout = timeout;
        this.context = context;
    }

    @Override
    public final Object call() throws DownloadFileException, IOException {
        switch (this.kind) {
            case 0: {
                Response response = this.downloader.downloadResponse(this.url, this.timeout, this.context);
                String body;
                try {
                    // OkHttp's string() reads the whole body into memory and decodes it with the
                    // charset the response declares, falling back to UTF-8.
                    body = response.body().string();
                } catch (Throwable error) {
                    try {
                        response.close();
                    } catch (Throwable closeError) {
                        // The read failure stays the thrown exception, and the close failure is
                        // attached to it rather than replacing it.
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                response.close();
                return body;
            }
            default: {
                Response response = this.downloader.downloadResponse(this.url, this.timeout, this.context);
                byte[] bytes;
                try {
                    // bytes() also buffers the whole body in memory before returning.
                    bytes = response.body().bytes();
                } catch (Throwable error) {
                    try {
                        response.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                response.close();
                return bytes;
            }
        }
    }
}
