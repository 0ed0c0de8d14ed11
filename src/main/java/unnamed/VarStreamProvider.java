/*
 * Leanplum VarCache stream provider that returns, on each openStream() call, the InputStream that
 * Var.a gives for the stored variable.
 */
package unnamed;

import com.leanplum.Var;
import com.leanplum.internal.VarCache;

import java.io.InputStream;

public final class VarStreamProvider implements VarCache.StreamProvider {
    public final int kind;
    public final Var variable;

    public VarStreamProvider(Var var, int i) {
        this.kind = i;
        this.variable = var;
    }

    @Override // com.leanplum.internal.VarCache.StreamProvider
    public final InputStream openStream() {
        return Var.a(this.variable);
    }
}
