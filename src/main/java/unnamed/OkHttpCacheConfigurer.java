/*
 * A builder callback for an OkHttp client that sets a disk cache in the app's cache directory,
 * limited to the stored size in bytes, and returns Unit.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpCacheConfigurer implements Function1 {
    public final Context context;
    public final int cacheSize;

    public OkHttpCacheConfigurer(Context context, int cacheSize) {
        this.context = context;
        this.cacheSize = cacheSize;
    }

    @Override
    public final Object invoke(Object obj) {
        ((OkHttpClient.Builder) obj).cache = new Cache(this.context.getCacheDir(), this.cacheSize);
        return Unit.INSTANCE;
    }
}
