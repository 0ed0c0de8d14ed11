/*
 * Supplies VarCache with an input stream on demand. Each openStream() call returns the stored
 * ActionArg's defaultStream(), and openStream() never reads the stored kind.
 */
package unnamed;

import com.leanplum.internal.ActionArg;
import com.leanplum.internal.VarCache;

import java.io.InputStream;

public final class ActionArgStreamProvider implements VarCache.StreamProvider {
    public final int kind;
    public final ActionArg arg;

    public ActionArgStreamProvider(ActionArg actionArg, int i) {
        this.kind = i;
        this.arg = actionArg;
    }

    @Override // com.leanplum.internal.VarCache.StreamProvider
    public final InputStream openStream() {
        return this.arg.defaultStream();
    }
}
