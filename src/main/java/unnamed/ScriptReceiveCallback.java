/*
 * Receives a WebView script result. The value is only cast to String, so a non-String value throws
 * ClassCastException; nothing else happens.
 */
package unnamed;

import android.webkit.ValueCallback;


public final class ScriptReceiveCallback implements ValueCallback {
    public static final ScriptReceiveCallback INSTANCE = new ScriptReceiveCallback();

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String result = (String) obj;
    }
}
