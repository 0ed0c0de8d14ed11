/*
 * Callback bound to one request code. When a result is delivered, a calls ShareInternalUtility.e
 * with that request code, the result Intent and a new share result processor, and returns e's
 * boolean.
 */
package unnamed;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.internal.ShareInternalUtility;
import com.facebook.share.internal.ShareInternalUtility$getShareResultProcessor$1;

public final class ShareResultCallback implements CallbackManagerImpl.Callback {
    /**
     * Fixed at construction; every result delivered to this callback is handled under this request
     * code.
     */
    public final int requestCode;

    public ShareResultCallback(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public final boolean a(int resultCode, Intent data) {
        return ShareInternalUtility.e(this.requestCode, data, new ShareInternalUtility$getShareResultProcessor$1());
    }
}
