/*
 * Supplies a new value on each get. Variants 0 and 1 return a random 16-character URL-safe Base64
 * string made from 12 bytes, filled by nextBytes on a static field of the media3 or ExoPlayer 2
 * DefaultPlaybackSessionManager. Any other variant returns a new SimpleStatsCounter.
 */
package unnamed;

import android.util.Base64;

import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;
import com.google.common.cache.AbstractCache;

public final class RandomIdSupplier implements Supplier {
    public static final RandomIdSupplier TOKEN_GENERATOR = new RandomIdSupplier(0);
    public static final RandomIdSupplier LEGACY_TOKEN_GENERATOR = new RandomIdSupplier(1);
    public final int variant;

    public RandomIdSupplier(int i) {
        this.variant = i;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.variant) {
            case 0:
                // 12 bytes are 96 bits, which is exactly 16 Base64 characters of 6 bits each, so
                // no padding appears.
                byte[] bArr = new byte[12];
                DefaultPlaybackSessionManager.h.nextBytes(bArr);
                // 10 = URL_SAFE | NO_WRAP
                return Base64.encodeToString(bArr, 10);
            case 1:
                byte[] bArr2 = new byte[12];
                com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager.c.nextBytes(bArr2);
                return Base64.encodeToString(bArr2, 10);
            default:
                return new AbstractCache.SimpleStatsCounter();
        }
    }
}
