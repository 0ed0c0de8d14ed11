/*
 * Acts as both the response callback and the error callback of a request. A JSON response goes to
 * FileTransferManager.b and an exception goes to FileTransferManager.a, each together with the
 * same completion runnable.
 */
package unnamed;

import com.leanplum.internal.FileTransferManager;
import com.leanplum.internal.Request;

import org.json.JSONObject;

public final class RequestCompletionCallbacks implements Request.ResponseCallback, Request.ErrorCallback {
    public final Runnable onComplete;

    public RequestCompletionCallbacks(Runnable runnable) {
        this.onComplete = runnable;
    }

    public final void error(Exception exc) {
        FileTransferManager.a(this.onComplete, exc);
    }

    public final void response(JSONObject jSONObject) {
        FileTransferManager.b(this.onComplete, jSONObject);
    }
}
